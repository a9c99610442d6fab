/*
 * Lists the user's question collections for the master grade and subject stored in UserPreference.
 * setUpUI, called from onActivityCreated, loads the user data, builds the web service, attaches
 * the adapter, and then either fetches or shows a select-grade prompt. getAllQuestionCollection
 * runs an enqueued Retrofit call behind a non-cancelable progress dialog, and the response code
 * decides what the list and empty view show. The fragment is registered with EventBus from
 * onCreate to onDestroy, and grade, subject and question events each trigger a new fetch. Row taps
 * open the edit or discussion activity and pass the tapped collection as JSON under
 * ARG_COLLECTION_DETAIL.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentLibQueCollectionBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.CollQueDiscussionActivity
import com.solvirix.scientificstudy.library.CreateQueCollectionActivity
import com.solvirix.scientificstudy.library.adapter.CollectionAdapter
import com.solvirix.scientificstudy.library.model.CollectionListBean
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.webservice.IService
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The intents below use a literal with this same value, so both must change together.
 */
const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"
/**
 * File-private, so it does not clash with the same-named constant in the other file of this
 * package.
 */
private const val COLLECTION_ID = "COLLECTION_ID"

class LibCollectionFragment : Fragment() {

    lateinit var binding: FragmentLibQueCollectionBinding

    private lateinit var iService: IService

    private lateinit var collectionAdapter: CollectionAdapter
    lateinit var userPref: UserPreference
    private lateinit var customProgressDialog: CustomProgressDialog

    /**
     * Copied from preferences in setUpUI; its ids are sent with every collection request.
     */
    lateinit var userData: UserModel

    private fun showCustomProgressDialog(canCancelable: Boolean) {
        // The previous dialog is dismissed, then a new one is built and replaces the stored one,
        // so hide only reaches the most recent dialog.
        hideCustomProgressDialog()
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        // The fetch passes false, so the user cannot dismiss the dialog with back while the
        // request is pending.
        customProgressDialog.setCancelable(canCancelable)
    }

    fun hideCustomProgressDialog() {
        // isInitialized is needed because showCustomProgressDialog calls this before the first
        // dialog has ever been created.
        if (this::customProgressDialog.isInitialized && customProgressDialog.isShowing) customProgressDialog.dismiss()
    }

    fun showMessage(title: String, message: String) {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        alertDialog.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This registration pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_lib_que_collection, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because setUpUI needs the binding from onCreateView and an attached activity
        // for the preferences.
        setUpUI()
    }

    override fun onResume() {
        super.onResume()
    }

    fun setUpUI(){
        userPref = UserPreference.getInstance(activity)
        userData = userPref.userData

        iService = DataRepo(IService::class.java, context).getService()

        // The adapter is attached before any fetch because the response handler and
        // setEmptyMessage both read collectionAdapter.
        attachAdapter()
        if (userPref.masterGradeData == null || userPref.masterSubjectData == null) {
            setEmptyMessage()
        } else {
            getAllQuestionCollection()
        }
    }

    private fun attachAdapter() {
        collectionAdapter = CollectionAdapter()
        collectionAdapter.setOnItemClickListener(object : CollectionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // The clicked child view's id picks the action; any other id does nothing.
                when(v!!.id) {
                    R.id.mainRow -> if(isGradeAndSubjectSelect()) {
                        val intent = Intent(requireContext(), CreateQueCollectionActivity::class.java)
                        // Serialized with Gson so the whole collection row travels in the intent
                        // as a single string.
                        intent.putExtra("ARG_COLLECTION_DETAIL", Gson().toJson(collectionAdapter.getItemData(position)))
                        startActivity(intent)
                    }
                    // Unlike the row tap, Launch opens the discussion screen without the grade and
                    // subject check.
                    R.id.btnLaunch -> {
                        val intent = Intent(requireContext(), CollQueDiscussionActivity::class.java)
                        intent.putExtra("ARG_COLLECTION_DETAIL", Gson().toJson(collectionAdapter.getItemData(position)))
                        startActivity(intent)
                    }
                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Assigning Adapter to RecyclerView
        binding.recyclerView.adapter = collectionAdapter
    }

    private fun isGradeAndSubjectSelect(): Boolean {
        // Either value being null gives the combined message and false; true is returned only when
        // both are set.
        if (userPref.masterGradeData == null || userPref.masterSubjectData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master grade and subject")
            return false
        } else if (userPref.masterGradeData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master grade")
            return false
        } else if (userPref.masterSubjectData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master subject")
            return false
        }
        return true
    }

    private fun getAllQuestionCollection() {
        // Checked again because the event handlers call this directly, without going through
        // setUpUI.
        if (userPref.masterGradeData == null || userPref.masterSubjectData == null) {
            setEmptyMessage()
        } else {
            showCustomProgressDialog(false)
            iService.getAllQuestionCollection(
                userData.userId, userData.schoolId, userData.studentId, userPref.masterGradeData.Id, userPref.masterSubjectData.id
            )
                .enqueue(object : Callback<CollectionListBean> {
                    override fun onResponse(
                        call: Call<CollectionListBean>,
                        response: Response<CollectionListBean>
                    ) {
                        // body() is null for non-success HTTP codes; then only the progress dialog
                        // is hidden and the list stays as it was.
                        val restResponse = response.body()
                        hideCustomProgressDialog()
                        if (restResponse != null) {
                            when (restResponse.rcode) {
                                // Code 100 with a non-empty list replaces the rows and hides the
                                // empty view; an empty or null list leaves both unchanged, and the
                                // server message is toasted in either case.
                                100 -> {
                                    val collectionList = restResponse.data
                                    if (collectionList != null && collectionList.isNotEmpty()) {
                                        collectionAdapter.submitList(collectionList)
                                        hideEmptyView()
                                    }
                                    Utility.showToast(requireContext(), restResponse.msg)
                                }
                                // Code 502 clears the rows, shows the no-record view, and toasts
                                // the server message.
                                502 -> {
                                    collectionAdapter.submitList(ArrayList())
                                    setEmptyMessage()
                                    Utility.showToast(requireContext(), restResponse.msg)
                                }
                                else -> {
                                    // Any other code clears the rows and shows the empty view
                                    // without a toast.
                                    collectionAdapter.submitList(ArrayList())
                                    setEmptyMessage()
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<CollectionListBean>, t: Throwable) {
                        // A network failure only hides the progress dialog; no message is shown
                        // and the list is kept.
                        hideCustomProgressDialog()
                    }
                })
        }
    }

    private fun setEmptyMessage() {
        // Missing preferences show the select-grade prompt; otherwise the no-record message
        // follows the adapter's current list, e.g. an empty list shows it and one or more rows
        // hide it.
        if (userPref.masterGradeData == null || userPref.masterSubjectData == null) {
            manageEmptyView()
        } else {
            if (collectionAdapter.currentList.isEmpty()) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_no_record_found)
            } else {
                binding.includeBinding!!.noRecord.visibility = View.GONE
                binding.includeBinding!!.noRecordMsg.text = ""
            }
        }
    }


    private fun manageEmptyView() {
        binding.includeBinding!!.noRecord.visibility = View.VISIBLE
        binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_grade)
        // Also clears the rows, so collections from an earlier grade or subject are not left on
        // screen under the prompt.
        collectionAdapter.submitList(ArrayList())
    }

    private fun hideEmptyView() {
        binding.includeBinding!!.noRecord.visibility = View.GONE
        binding.includeBinding!!.noRecordMsg.text = ""
    }

    /**
     * MAIN delivery is required because every handler ends up touching views and showing a dialog;
     * event payloads are ignored and each event just refetches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(masterGradeEvent: MasterGradeEvent?) {
        getAllQuestionCollection()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(masterSubjectEvent: MasterSubjectEvent?) {
        getAllQuestionCollection()
    }

    /**
     * EventBus dispatches by parameter type, so this handler runs for posted QueDetailRes events,
     * separately from the MasterSubjectEvent handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionEvent(qouestionEvent: QueDetailRes?) {
        // A posted question detail also triggers a reload of the collection list.
        getAllQuestionCollection()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, none of the three handlers above receive events.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LibCollectionFragment {
            // Takes no arguments, and the fragment reads none.
            return LibCollectionFragment()
        }
    }
}
