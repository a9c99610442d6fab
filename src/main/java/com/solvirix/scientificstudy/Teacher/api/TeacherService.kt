package com.solvirix.scientificstudy.Teacher.api

import com.solvirix.scientificstudy.Base.Model.ClassBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A teacher's own endpoints: the classes the teacher teaches.
 */
interface TeacherService {

    @GET("/api/teacher/myclasses")
    fun GetMyClasses(@Query("schoolid") schoolId: Int, @Query("academicyearid") academicYearId: Int,
                     @Query("userid") userId: Int): Call<ClassBean>
}
