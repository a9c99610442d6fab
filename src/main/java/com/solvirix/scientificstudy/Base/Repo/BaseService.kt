/*
 * Retrofit interface for the school lookup, sign-in and class list. DataRepo builds calls from it
 * against the configured server, and each method returns a Call that the caller must enqueue or
 * execute.
 */
package com.solvirix.scientificstudy.Base.Repo

import com.solvirix.scientificstudy.Base.Model.ClassBean
import com.solvirix.scientificstudy.Base.Model.SchoolBean
import com.solvirix.scientificstudy.Base.Model.UserBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The school-key and sign-in endpoints, and the school's classes.
 */
interface BaseService {

    /**
     * The leading slash makes Retrofit resolve the path from the server's root, so any path part
     * of the base address is dropped for these calls.
     */
    @GET("/api/mobile/school")
    fun getSchool(@Query("schoolkey") schoolKey: String): Call<SchoolBean>

    /**
     * Form-encoded, so username, password and schoolid go in the request body, not in the query.
     */
    @FormUrlEncoded
    @POST("/api/mobile/login")
    fun login(@Field("username") userName: String, @Field("password") password: String,
              @Field("schoolid") schoolId: Int): Call<UserBean>

    @GET("/api/mobile/classes")
    fun getClasses(@Query("schoolid") schoolId: Int, @Query("academicyearid") academicYearId: Int): Call<ClassBean>
}
