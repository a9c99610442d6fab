package com.solvirix.scientificstudy.Student.api

import com.solvirix.scientificstudy.Exam.model.SubjectExamBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The parent's endpoints: the subjects of a child's class.
 */
interface StudentService {

    @GET("/api/parent/subjects")
    fun getSubjectsForParent(@Query("classid") classId: Int, @Query("mode") mode: String?,
                             @Query("schoolid") schoolId: Int,
                             @Query("academicyearid") academicYearId: Int): Call<SubjectExamBean>
}
