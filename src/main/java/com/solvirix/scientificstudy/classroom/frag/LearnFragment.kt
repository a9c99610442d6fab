/*
 * Shows a classroom screen whose tab titles depend on the stored user's role, and fills its list
 * adapters with placeholder student rows. Setup is split across lifecycle callbacks in a fixed
 * order: onCreate loads the service, preferences and role, onCreateView inflates the binding, and
 * onActivityCreated builds adapters and click handlers before handing everything to the binding's
 * tab setup. Row taps open discussion screens or a bottom sheet, and the filter icon opens a
 * filter sheet.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Dashboard.adapter.ExamAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.MemberAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.OnlineClassesAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSTechFilter
import com.solvirix.scientificstudy.Dashboard.fragment.BottomSheetStudentMoreOption
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.databinding.FrTeachBinding
import com.solvirix.scientificstudy.discussion.DiscussionActivity
import com.solvirix.scientificstudy.discussion.QuestionDiscussionActivity
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.webservice.IService
import java.util.ArrayList

/**
 * Bundle keys written by newInstance and read back in onCreate; changing one side only leaves
 * param1 and param2 null.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LearnFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set from the stored user in onCreate and read in onActivityCreated and setupViewPager;
     * lateinit, so reading it earlier throws.
     */
    private lateinit var role:String
    private lateinit var teachAdapter: TeachAdapter
    /**
     * Created empty in onCreate and given to OnlineClassesAdapter by reference, so later additions
     * to this list reach that adapter's data.
     */
    private lateinit var onlineClassList:ArrayList<TodayClassesModel>
    private var onlineClassAdapter:OnlineClassesAdapter?=null
    private var examAdapter:ExamAdapter?=null
    /**
     * Assigned in onCreateView; onActivityCreated and setupViewPager touch it, so they must run
     * after inflation.
     */
    lateinit var binding:FrTeachBinding
    private lateinit var memberAdapter: MemberAdapter
    lateinit var userPreference: UserPreference
    lateinit var userData: UserModel
    lateinit var iService: IService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        iService=DataRepo(IService::class.java, context).service
        userPreference=UserPreference.getInstance(activity)
        userData=userPreference.userData
        role=userData.roleTitle
        onlineClassList= arrayListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_teach, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Placeholder students for the member and teach lists
        var andList = ArrayList<StudentModel>()
        // 0..50 is inclusive, giving 51 blank StudentModel entries, and this one list instance
        // backs both MemberAdapter and TeachAdapter.
        for (i in 0..50){
            andList.add(StudentModel())
        }


        // Depends on role and userData from onCreate, which the lifecycle runs before this
        // callback.
        onlineClassAdapter=OnlineClassesAdapter(requireContext(),role,userData,onlineClassList)
        memberAdapter=MemberAdapter(context,andList)
        teachAdapter = TeachAdapter(requireContext(),andList)

        memberAdapter.setOnItemClickListener(object : MemberAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // Only taps on the more-option image open the sheet; taps on other views of the
                // row do nothing.
                if (view.id==R.id.imgMoreOption){
                    val bsStudentLoadMore = BottomSheetStudentMoreOption.newInstance()
                    bsStudentLoadMore.show(requireFragmentManager(), "")
                }
            }

        })

        teachAdapter.setOnItemClickListener(object : TeachAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Position 3 (the fourth row) opens the question discussion; every other position,
                // from 0 to 2 and 4 to 50, opens the general discussion.
                if(position==3){
                    val intent = Intent(activity, QuestionDiscussionActivity::class.java)
                    startActivity(intent)
                }else{
                    val intent = Intent(activity, DiscussionActivity::class.java)
                    startActivity(intent)

                }
            }
        })

        binding.rvClassRoom.layoutManager = LinearLayoutManager(context)


        setupViewPager()


    }

    private fun setupViewPager() {
        val fragmentTiltle: Array<String>
        // Matching is exact and case-sensitive: only "Parent" gets "Learn" as the third title,
        // while "Teacher" and any other value, such as "teacher", fall back to "Teach".
        when(role){
            "Teacher"-> fragmentTiltle =
                arrayOf("Online Classes", "Exam", "Teach", "Members")
            "Parent"-> fragmentTiltle =
                arrayOf("Online Classes", "Exam", "Learn", "Members")
            else->{
                fragmentTiltle =
                    arrayOf("Online Classes", "Exam", "Teach", "Members")

            }
        }
        binding.showTabs(fragmentTiltle, onlineClassAdapter, examAdapter, teachAdapter, memberAdapter)


        binding.imgFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val bottomSheetdialog = BSTechFilter.newInstance()
                bottomSheetdialog.show(parentFragmentManager, "")


            }
        })
    }



    companion object {

        /**
         * Lets Java callers use LearnFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LearnFragment().apply {
                // Values go into the arguments Bundle so onCreate can read them back, including
                // when the system recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
