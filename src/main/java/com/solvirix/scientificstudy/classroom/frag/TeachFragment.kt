/*
 * Shows a classroom screen whose tabs list today's online classes, an exam tab, teach items and
 * members, and refreshes the class list from the server. onCreate reads the user and role and
 * builds the service. onCreateView inflates the binding, and onActivityCreated builds the adapters
 * from those values and hands them to the binding. onResume then fetches today's classes into
 * onlineClassList, the one list the online-class adapter also holds, and notifies that adapter.
 * Because of this order, role, userData and binding must exist before the adapters are built or
 * the fetch runs.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Dashboard.adapter.ExamAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.MemberAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.OnlineClassesAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSTechFilter
import com.solvirix.scientificstudy.Dashboard.fragment.BottomSheetStudentMoreOption
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FrTeachBinding
import com.solvirix.scientificstudy.discussion.DiscussionActivity
import com.solvirix.scientificstudy.discussion.QuestionDiscussionActivity
import com.solvirix.scientificstudy.model.TodayClassBean
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.webservice.IService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bundle keys that newInstance writes and onCreate reads back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TeachFragment : Fragment() {
    lateinit var binding:FrTeachBinding
    private var param1: String? = null
    private var param2: String? = null

    lateinit var iService:IService
    lateinit var userPreference : UserPreference
    lateinit var userData : UserModel
    private lateinit var role: String
    /**
     * The same instance is given to onlineClassAdapter, so getTodayClasses refills it in place;
     * reassigning this field would leave the adapter showing the old list.
     */
    private lateinit var onlineClassList: ArrayList<TodayClassesModel>

    private var examAdapter : ExamAdapter? = null

    private lateinit var onlineClassAdapter : OnlineClassesAdapter
    private lateinit var memberAdapter : MemberAdapter
    private lateinit var teachAdapter : TeachAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        iService = DataRepo(IService::class.java, context).getService()

        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData
        // The role selects the layout changes in visibilitySettings and is also passed to
        // onlineClassAdapter.
        role = userData.roleTitle

        onlineClassList = ArrayList()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_teach, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The range 0..50 is inclusive, so this list holds 51 default-constructed StudentModel
        // items, shared by memberAdapter and teachAdapter.
        var list = ArrayList<StudentModel>()
        for (i in 0..50){
            list.add(StudentModel())
        }

        // requireContext throws if the fragment is not attached, which cannot happen at this point
        // in the lifecycle.
        onlineClassAdapter = OnlineClassesAdapter(requireContext(), role, userData, onlineClassList)
        memberAdapter = MemberAdapter(context, list)
        teachAdapter = TeachAdapter(requireContext(), list)


        memberAdapter.setOnItemClickListener(object : MemberAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // Only a click on the more-option icon opens the sheet; clicks on any other part
                // of a row are ignored.
                if(view.id == R.id.imgMoreOption){
                    BottomSheetStudentMoreOption.newInstance().show(requireFragmentManager(), "")
                }
            }
        })

        teachAdapter.setOnItemClickListener(object : TeachAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Position 3 opens the question discussion; every other position, for example 0 or
                // 4, opens the general discussion.
                if(position == 3){
                    val intent = Intent(activity, QuestionDiscussionActivity::class.java)
                    startActivity(intent)
                }
                else{
                    val intent = Intent(activity, DiscussionActivity::class.java)
                    startActivity(intent)
                }

            }

        })


        binding.rvClassRoom.layoutManager = LinearLayoutManager(context)
        // Titles and adapters pair up by position: "Online Classes" with onlineClassAdapter,
        // "Exam" with examAdapter, and so on.
        binding.showTabs(arrayOf("Online Classes", "Exam", "Teach", "Members"), onlineClassAdapter, examAdapter, teachAdapter, memberAdapter)

        attachClickListener()
        visibilitySettings()
    }

    /** Today's classes are loaded again on each return, so a class edited meanwhile shows as saved. */
    override fun onResume() {
        super.onResume()
        getTodayClasses()
    }

    private fun visibilitySettings(){
        // Only "Teacher" changes the layout, hiding the grade text and showing the filter icon;
        // any other role keeps the layout defaults.
        when(role){
            "Teacher" -> {
                binding.txtGrade.visibility = GONE
                binding.imgFilter.visibility = VISIBLE
            }

        }
    }

    /**
     * The fragment must be hosted by MainActivity, or the cast on the fab below throws; the fab
     * listener is replaced on each call, so the last fragment to call this owns it.
     */
    fun attachClickListener(){
        binding.imgFilter.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                BSTechFilter.newInstance().show(parentFragmentManager,"")
            }

        })

        (context as MainActivity).fab.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                BSMaterialOptionForTeach.newInstance().show(parentFragmentManager,"")
            }

        })
    }

    companion object {

        /**
         * Lets Java callers use TeachFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TeachFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }



    private fun getTodayClasses(){
        binding.progressBar.visibility = VISIBLE

        // userData.classId must be non-null here, or the !! throws before the request is made.
        val call = iService.getTodayClasses(
            1,
            userData.classId!!,
            0,
            userData.schoolId,
            1
        )
        call?.enqueue(object : Callback<TodayClassBean> {
            override fun onResponse(
                call: Call<TodayClassBean>,
                response: Response<TodayClassBean>
            ) {
                // The response can arrive after the fragment is detached, when getString and
                // context would fail; returning early also skips touching the view.
                if (!isAdded) return
                val stateModel = response.body()!!
                // Three outcomes: rcode 100 with data replaces the list, so 3 returned classes
                // give an adapter of 3; rcode 502 shows the no-record panel; any other code, or a
                // missing rcode, shows a toast.
                if (stateModel.rcode != null && stateModel.rcode == 100 && stateModel.data != null) {
                    onlineClassList.clear()
                    onlineClassList.addAll(stateModel.data!!)
                    onlineClassAdapter.notifyDataSetChanged()
                }
                else if (stateModel.rcode != null && stateModel.rcode == 502){

                    binding.includeBinding!!.noRecord.visibility = VISIBLE
                    binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_no_record_found)
                } else {
                    Utility.showToast(
                        context,
                        getString(R.string.msg_class_list_not_loaded)
                    )
                }

                // Reached after every branch above, so the spinner started in getTodayClasses is
                // always hidden once a response is handled.
                binding.progressBar.visibility = GONE
            }

            override fun onFailure(call: Call<TodayClassBean>, t: Throwable) {
                // The same attach check as in onResponse applies to network failures, which skip
                // the view work when the fragment is gone.
                if (!isAdded) return
                // The failure is logged under the "classList" tag, and the user sees a separate
                // toast.
                Log.d("classList",getString(R.string.msg_server_call_error))
                binding.progressBar.visibility = GONE
                Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
            }
        })

    }
}
