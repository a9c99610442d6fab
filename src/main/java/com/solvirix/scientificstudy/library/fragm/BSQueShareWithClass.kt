/*
 * Bottom sheet that loads classes into one spinner, loads the subjects of the selected class into
 * a second spinner, and on send posts the item id with the chosen class and subject ids. Whether
 * the user is a teacher, taken from the stored role title, decides which class call is made and
 * which subject scope is asked for. The classes and subjects lists back the spinners position for
 * position, so each spinner's selected index indexes its list directly. A progress bar is shown
 * during every call and hidden on every answer or failure.
 */
package com.solvirix.scientificstudy.library.fragm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.ClassBean
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.BaseService
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Exam.api.ExamService
import com.solvirix.scientificstudy.Exam.model.SubjectExamBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Teacher.api.TeacherService
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding
import com.solvirix.scientificstudy.webservice.IService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The id of the question, or of the learning material, that the sheet shares. */
internal const val ARG_SHARED_ITEM_ID = "ARG_SHARED_ITEM_ID"

/**
 * Bottom sheet that shares a question, or a learning material (BSMaterialShareWithClass), with a
 * class: a teacher picks one of the classes and subjects taught, an admin any of the school's. The
 * server's answer is shown.
 */
open class BSQueShareWithClass : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentQueShareWithClassBinding
    private lateinit var userData: UserModel
    private lateinit var iService: IService
    /**
     * Holds the shared item id, whether it is a question or a material.
     */
    private var questionId = 0
    /**
     * Exact, case-sensitive match against "Teacher"; every other role title takes the school-wide
     * calls.
     */
    private var isTeacher = false
    private val classes = ArrayList<ClassModel>()
    private val subjects = ArrayList<ClassModel>()

    companion object {
        @JvmStatic
        fun newInstance(questionId: Int): BSQueShareWithClass {
            val fragment = BSQueShareWithClass()
            val args = Bundle()
            args.putInt(ARG_SHARED_ITEM_ID, questionId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQueShareWithClassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questionId = requireArguments().getInt(ARG_SHARED_ITEM_ID)
        userData = UserPreference.getInstance(requireContext()).userData
        isTeacher = userData.roleTitle == "Teacher"
        iService = DataRepo(IService::class.java, context).service
        // Android calls this once the spinner first lays out a new adapter's items, so the first
        // class's subjects load without a tap; every later selection loads them again.
        binding.classList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                getSubjects(classes[position].Id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.sendMsgBtn.setOnClickListener { shareQuestion() }
        getClasses()
    }

    private fun names(list: List<ClassModel>): ArrayAdapter<String> {
        // Shows each model's Name in the platform's dropdown row; an empty list gives a spinner
        // with no selection.
        return ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list.map { it.Name })
    }

    private fun getClasses() {
        binding.pb.visibility = View.VISIBLE
        // A teacher gets only their own classes for the academic year; anyone else gets every
        // class of the school for that year.
        val call = if (isTeacher)
            DataRepo(TeacherService::class.java, context).service.GetMyClasses(userData.schoolId, userData.academicyearId, userData.userId)
        else
            DataRepo(BaseService::class.java, context).service.getClasses(userData.schoolId, userData.academicyearId)
        call.enqueue(object : Callback<ClassBean> {
            override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                binding.pb.visibility = View.GONE
                val bean = response.body() ?: return
                // Only code 100 fills the class spinner; any other code shows the server's message
                // and leaves the spinner empty, so shareQuestion later finds no selection.
                if (bean.rcode == 100) {
                    classes.addAll(bean.data)
                    binding.classList.adapter = names(classes)
                } else {
                    Utility.showToast(context, bean.msg)
                }
            }

            override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                binding.pb.visibility = View.GONE
                Utility.showToast(context, getString(R.string.msg_server_call_error))
            }
        })
    }

    private fun getSubjects(classId: Int) {
        // Emptying the list and setting a fresh adapter first clears the subject spinner at once,
        // so a subject of the previous class cannot be sent while the new list loads.
        subjects.clear()
        binding.subjectList.adapter = names(subjects)
        binding.pb.visibility = View.VISIBLE
        // Teachers send "assigned" and everyone else sends "all" as the scope argument, with the
        // same school and year used for classes.
        DataRepo(ExamService::class.java, context).service
            .getSubjectsAndExams(classId, userData.userId, if (isTeacher) "assigned" else "all", userData.schoolId, userData.academicyearId)
            .enqueue(object : Callback<SubjectExamBean> {
                override fun onResponse(call: Call<SubjectExamBean>, response: Response<SubjectExamBean>) {
                    binding.pb.visibility = View.GONE
                    val bean = response.body() ?: return
                    if (bean.rcode == 100) {
                        // A successful answer with a null subject list counts as an empty one.
                        subjects.addAll(bean.subjects.orEmpty())
                        binding.subjectList.adapter = names(subjects)
                    } else {
                        Utility.showToast(context, bean.msg)
                    }
                }

                override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                    binding.pb.visibility = View.GONE
                    Utility.showToast(context, getString(R.string.msg_server_call_error))
                }
            })
    }

    private fun shareQuestion() {
        // A spinner reports -1 when it has no selection, which happens while its list is empty.
        val classPosition = binding.classList.selectedItemPosition
        val subjectPosition = binding.subjectList.selectedItemPosition
        // Both positions are checked so that neither list is indexed with -1; for example, a class
        // with no subjects stops here with the select message.
        if (classPosition < 0 || subjectPosition < 0) {
            Utility.showToast(context, getString(R.string.msg_select_class_and_subject))
            return
        }
        binding.pb.visibility = View.VISIBLE
        iService.assignMaterialToClass(userData.userId, userData.schoolId, userData.academicyearId, questionId,
            classes[classPosition].Id, subjects[subjectPosition].Id)
            .enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    binding.pb.visibility = View.GONE
                    val bean = response.body() ?: return
                    Utility.showToast(context, bean.msg)
                    // Success closes the sheet once its message is shown; any other code leaves it
                    // open for another choice.
                    if (bean.rcode == 100)
                        dismiss()
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    binding.pb.visibility = View.GONE
                    Utility.showToast(context, getString(R.string.msg_server_call_error))
                }
            })
    }
}
