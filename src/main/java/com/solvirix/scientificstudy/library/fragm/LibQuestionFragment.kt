/*
 * Shows the user's library questions for the grade and subject stored in UserPreference, with
 * share, edit and view actions on each row. onActivityCreated sets up the preference, the Retrofit
 * service, the adapter's click routing and the first empty-state message, so it must run before
 * any load. Loads are started by onResume and by grade or subject EventBus events, and go through
 * callGetAllQuestion, which checks the ids before getAllQuestion sends the filter as JSON. A
 * successful response refills both questionItemList and the adapter, while the empty-state panel
 * is switched by setEmptyMessage.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentLibQuestionBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.LibListAdapterQuestionsAdapter
import com.solvirix.scientificstudy.library.LibQuestionsAdapter
import com.solvirix.scientificstudy.library.model.FilterQuestion
import com.solvirix.scientificstudy.library.model.MyLibCommonModel
import com.solvirix.scientificstudy.library.model.question.QuestionBean
import com.solvirix.scientificstudy.library.model.question.QuestionModel
import com.solvirix.scientificstudy.question.EditQuestionActivity
import com.solvirix.scientificstudy.webservice.IService
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LibQuestionFragment : Fragment() {

    private var libQuestionsAdapter: LibQuestionsAdapter? = null
    private lateinit var customProgressDialog: CustomProgressDialog
    lateinit var userPreference: UserPreference
    lateinit var binding : FragmentLibQuestionBinding
    lateinit var userData: UserModel
    /**
     * Last grade and subject ids read from UserPreference; a null preference leaves the previous
     * value in place, but getAllQuestion checks the preferences again before calling the service.
     */
    private var cId: Int = 0
    private var sId: Int = 0
    private lateinit var iService: IService
    /**
     * Mirrors the list last given to the adapter on success and is cleared when grade or subject
     * is missing; the adapter itself receives lists separately through submitList.
     */
    val questionItemList: ArrayList<QuestionModel> = ArrayList()
    val myLibraryList: ArrayList<MyLibCommonModel> = ArrayList()
    private lateinit var adapter: LibListAdapterQuestionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_lib_question,container,false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The relative layout is hidden from the start and nothing in this fragment shows it
        // again.
        binding.relativeLayout.visibility = View.GONE
        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData

        val retrofit = DataRepo<IService>(IService::class.java, context)
        iService = retrofit.service

        adapter = LibListAdapterQuestionsAdapter(context)
        // Row clicks are routed by the id of the tapped child view; clicks on any other view are
        // ignored.
        adapter.setOnItemClickListener(object : LibListAdapterQuestionsAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, view: View) {
                when(view.id){
                    R.id.relShare -> {
                        // The !! throws if the row's question has no id.
                        val quizId = adapter.getItemData(position).id!!
                        BSQueShareWithClass.newInstance(quizId).show(parentFragmentManager,"")
                    }
                    R.id.relEdit -> {
                        val intent = Intent(context, EditQuestionActivity::class.java)
                        // Edit and view open the same activity; only the IS_EDIT flag differs, and
                        // the question id is passed as a string.
                        intent.putExtra("IS_EDIT", true)
                        intent.putExtra(Constants.EXTRA_SELECTED_QUE_ID, "${adapter.getItemData(position).id}")
                        startActivity(intent)
                    }
                    R.id.relView -> {
                        val intent = Intent(context, EditQuestionActivity::class.java)
                        intent.putExtra("IS_EDIT", false)
                        intent.putExtra(Constants.EXTRA_SELECTED_QUE_ID, "${adapter.getItemData(position).id}")
                        startActivity(intent)
                    }
                }
            }

        })

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Before any load this shows the select-grade message, or the no-record message when grade
        // and subject are already set.
        setEmptyMessage(true)
    }

    /**
     * Each call dismisses the previous dialog, then builds a new one and replaces the reference.
     */
    private fun showCustomProgressDialog(cancelable: Boolean) {
        // The old dialog is dismissed before the reference is replaced, so it is not left on
        // screen with nothing able to close it.
        hideCustomProgressDialog()
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(cancelable)
    }

    fun hideCustomProgressDialog() {
        // The isInitialized check lets this run before any dialog has been created, for example
        // from a callback.
        if (::customProgressDialog.isInitialized && customProgressDialog.isShowing) {
            customProgressDialog.dismiss()
        }
    }

    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    private fun getAllQuestion() {
        // Without a grade or subject no request is made and the empty state with its prompt is
        // shown instead.
        if(userPreference.masterGradeData==null){
            setEmptyMessage(true)
            return
        }
        if(userPreference.masterSubjectData==null){
            setEmptyMessage(true)
            return
        }
        showCustomProgressDialog(false)
        val filter = FilterQuestion()
        filter.grade = userPreference.masterGradeData.Id.toString()
        filter.subjectId = userPreference.masterSubjectData.id.toString()

        val userId = userData.userId
        val schoolId = userData.schoolId
        val studentId = userData.studentId
        // The filter travels as a JSON string argument, built from the grade Id and subject id,
        // both converted to strings.
        val filterq = Gson().toJson(filter)

        val call = iService.getAllQuestion(userId, schoolId, studentId,filterq)
        call.enqueue(object : Callback<QuestionBean> {
            override fun onResponse(call: Call<QuestionBean>, response: Response<QuestionBean>) {
                val sResponse = response.body()
                // The dialog is hidden before the isAdded check, so it is dismissed even if the
                // fragment was detached while waiting.
                hideCustomProgressDialog()
                if (!isAdded) return
                if (sResponse != null) {
                    // rcode 100 fills the list; 502 clears it and shows the empty state; any other
                    // code only shows a toast and keeps the current list. A null body does nothing
                    // beyond hiding the dialog.
                    if (sResponse.rcode != null && sResponse.rcode == 100) {
                        setEmptyMessage(false)
                        questionItemList.clear()
                        // The !! throws if a successful response carries no data.
                        questionItemList.addAll(sResponse.data!!)
                        adapter.submitList(sResponse.data)
                    } else if (sResponse.rcode != null && sResponse.rcode == 502) {
                        hideCustomProgressDialog()
                        adapter.submitList(ArrayList())
                        setEmptyMessage(true)
                    } else {
                        Utility.showToast(context, getString(R.string.msg_no_record_found))
                    }

                }
            }
            override fun onFailure(call: Call<QuestionBean>, t: Throwable) {
                hideCustomProgressDialog()
                if (!isAdded) return
                // A failed call only logs and toasts; the list keeps its previous contents.
                Log.d("classList", getString(R.string.msg_server_call_error))
                Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
            }
        })
    }

    /**
     * MAIN thread mode lets the handler touch views and start dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(event: MasterGradeEvent?) {
        callGetAllQuestion()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
        callGetAllQuestion()
    }

    /**
     * Loads only when both ids are set and neither is 0 or -1; for example, grade Id 5 with
     * subject id -1 makes no request.
     */
    private fun callGetAllQuestion(){
        if (userPreference.masterGradeData != null)
            cId = userPreference.masterGradeData.Id
        if (userPreference.masterSubjectData != null)
            sId  = userPreference.masterSubjectData.id
        if ((cId != 0 && cId != -1) && (sId != 0 && sId != -1))
            getAllQuestion()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so grade and subject events arrive
        // only while the fragment is started; onResume reloads after that window reopens.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With true, a missing grade or subject shows the msg_select_grade text and clears the list,
     * otherwise msg_no_record_found is shown; with false the panel is hidden and its text emptied.
     */
    private fun setEmptyMessage(isVisible:Boolean){
        if (isVisible){
            if(userPreference.masterGradeData==null){
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_grade)
                questionItemList.clear()
                adapter.submitList(ArrayList())
                return
            }
            if(userPreference.masterSubjectData==null){
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_grade)
                questionItemList.clear()
                adapter.submitList(ArrayList())
                return
            }

            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_no_record_found)
        }
        else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in EditQuestionActivity or while events were
        // not received show up on return.
        callGetAllQuestion()
    }
}
