package com.solvirix.scientificstudy.library.fragm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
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
import com.solvirix.scientificstudy.webservice.IService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bottom sheet that shares a learning material with a class and subject: a teacher's own classes
 * and assigned subjects, or all of the school's for others.
 */
class BSMaterialShareWithClass : BottomSheetDialogFragment() {
    private lateinit var userData: UserModel
    private lateinit var spClass: AppCompatSpinner
    private lateinit var spSubject: AppCompatSpinner
    private var classes: List<ClassModel> = emptyList()
    private var subjects: List<ClassModel> = emptyList()
    private val isTeacher get() = userData.roleTitle == "Teacher"

    companion object {
        fun newInstance(itemId: Int): BSMaterialShareWithClass {
            return BSMaterialShareWithClass().apply { arguments = Bundle().apply { putInt("ARG_ITEM_ID", itemId) } }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_material_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userData = UserPreference.getInstance(requireContext()).userData
        spClass = view.findViewById(R.id.spClass)
        spSubject = view.findViewById(R.id.spSubject)
        spClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                getSubjects(classes[position].Id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        view.findViewById<View>(R.id.btnShare).setOnClickListener { share() }
        getClasses()
    }

    private fun getClasses() {
        val call = if (isTeacher) DataRepo(TeacherService::class.java, requireContext()).service
            .GetMyClasses(userData.schoolId, userData.academicyearId, userData.userId)
        else DataRepo(BaseService::class.java, requireContext()).service.getClasses(userData.schoolId, userData.academicyearId)
        call.enqueue(object : Callback<ClassBean> {
            override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                val bean = response.body() ?: return
                if (bean.rcode != 100) return Utility.showToast(context, bean.msg)
                classes = bean.data
                spClass.adapter = namesAdapter(classes)
            }

            override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                Utility.showToast(context, getString(R.string.msg_server_call_error))
            }
        })
    }

    private fun getSubjects(classId: Int) {
        DataRepo(ExamService::class.java, requireContext()).service
            .getSubjectsAndExams(classId, userData.userId, if (isTeacher) "assigned" else "all", userData.schoolId, userData.academicyearId)
            .enqueue(object : Callback<SubjectExamBean> {
                override fun onResponse(call: Call<SubjectExamBean>, response: Response<SubjectExamBean>) {
                    val bean = response.body() ?: return
                    subjects = if (bean.rcode == 100) bean.subjects.orEmpty() else emptyList()
                    spSubject.adapter = namesAdapter(subjects)
                    if (bean.rcode != 100) Utility.showToast(context, bean.msg)
                }

                override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                    Utility.showToast(context, getString(R.string.msg_server_call_error))
                }
            })
    }

    private fun namesAdapter(list: List<ClassModel>) =
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list.map { it.Name })

    private fun share() {
        if (spClass.selectedItemPosition < 0 || spSubject.selectedItemPosition < 0) {
            return Utility.showToast(context, getString(R.string.msg_select_class_and_subject))
        }
        DataRepo(IService::class.java, requireContext()).service.assignMaterialToClass(
            userData.userId, userData.schoolId, userData.academicyearId, requireArguments().getInt("ARG_ITEM_ID"),
            classes[spClass.selectedItemPosition].Id, subjects[spSubject.selectedItemPosition].Id
        ).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                val bean = response.body() ?: return
                Utility.showToast(context, bean.msg)
                if (bean.rcode == 100) dismiss()
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                Utility.showToast(context, getString(R.string.msg_server_call_error))
            }
        })
    }
}
