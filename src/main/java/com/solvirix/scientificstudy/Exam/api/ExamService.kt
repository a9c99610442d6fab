package com.solvirix.scientificstudy.Exam.api

import com.solvirix.scientificstudy.Exam.model.SubjectExamBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The exam endpoints for teachers and admins: the subjects of a class, all of them or those the
 * user is assigned (mode "all" or "assigned").
 */
interface ExamService {

    @GET("/api/online/subjectsandexams")
    fun getSubjectsAndExams(@Query("classid") classId: Int, @Query("userid") userId: Int,
                            @Query("mode") mode: String?, @Query("schoolid") schoolId: Int,
                            @Query("academicyearid") academicYearId: Int): Call<SubjectExamBean>
}
