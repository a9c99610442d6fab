/*
 * Declares the Retrofit contract for the backend's classroom, exam, e-learning, parent and
 * messaging endpoints: each method maps to one HTTP request whose path, query keys, body and
 * multipart parts come from its annotations. Retrofit builds a proxy that implements it, and the
 * reply is parsed into the declared bean type. Most methods return a Call that the caller must
 * execute or enqueue, while the question create and edit methods return an RxJava Observable.
 * Several paths are shared by more than one method, which differ only in the body or parts sent or
 * in the type the reply is parsed into. Paths with a leading slash replace the base URL's path,
 * while the few without one are appended to it.
 */
package com.solvirix.scientificstudy.webservice

import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Dashboard.model.SiblingBean
import com.solvirix.scientificstudy.Exam.model.GradeBean
import com.solvirix.scientificstudy.activity.model.ActivityBean
import com.solvirix.scientificstudy.activity.model.ActivityReq
import com.solvirix.scientificstudy.activity.model.BroadcastMessageBean
import com.solvirix.scientificstudy.classroom.model.AddClassModel
import com.solvirix.scientificstudy.classroom.model.TodayExamBean
import com.solvirix.scientificstudy.library.model.CollectionListBean
import com.solvirix.scientificstudy.library.model.FolderBean
import com.solvirix.scientificstudy.library.model.LearningStatusBean
import com.solvirix.scientificstudy.library.model.OverviewBean
import com.solvirix.scientificstudy.library.model.ShareModeBean
import com.solvirix.scientificstudy.library.model.question.CreateCollectionBean
import com.solvirix.scientificstudy.library.model.question.QuestionBean
import com.solvirix.scientificstudy.library.model.req.AddEditFolderReq
import com.solvirix.scientificstudy.library.model.req.ClassNotifyReq
import com.solvirix.scientificstudy.library.model.req.LearningStatusReq
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.model.TodayClassBean
import com.solvirix.scientificstudy.model.stDeclareResult.StudentResultDeclareBean
import com.solvirix.scientificstudy.question.model.CollQuestionDetailBean
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.question.model.QuestionDetailBean
import com.solvirix.scientificstudy.question.model.TopicBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * No implementation is written here, since Retrofit.create builds one at runtime. Each returned
 * Call can run only once, so a retry needs clone().
 */
interface IService {

    /**
     * Only schoolid is sent, and the reply is converted into OverviewBean by the converter set on
     * the Retrofit instance.
     */
    @GET("/api/elearning/getlearninglibrarydetails")
    fun getLearningLibraryDetails(@Query("schoolid") schoolid: Int): Call<OverviewBean>

    /**
     * Each Int is sent with toString(), so a classid of 0 goes out as classid=0 rather than being
     * dropped. The nullable return type makes callers handle null, and an overload below sends the
     * same request from a map.
     */
    @GET("/api/classroom/todaysclass")
    fun getTodayClasses(@Query("userid") userid: Int, @Query("classid") classid: Int,
                        @Query("subjectid") subjectid: Int, @Query("schoolid") schoolid: Int,
                        @Query("academicyearid") academicyearid:Int): Call<TodayClassBean>?


    @GET("/api/classroom/todaysclass")
    fun getTodayClasses(@QueryMap(encoded = true) data : Map<String, Int>)
            : Call<TodayClassBean>?


    @GET("/api/parent/children")
    fun getSibling(@Query("userid") userid: Int,@Query("academicyearid") academicyearid: Int): Call<SiblingBean>?


    @GET("/api/classroom/scheduledclasses")
    fun getScheduleClasses(@Query("userid") userid: Int, @Query("classid") classid: Int,
                           @Query("subjectid") subjectid: Int, @Query("schoolid") schoolid: Int,
                           @Query("academicyearid") academicyearid:Int,@Query("startdate") startdate:String,
                           @Query("enddate") enddate:String): Call<TodayClassBean>?


    @GET("/api/online/userexams")
    fun getTodayExamForParent(@Query("userid") userid: Int, @Query("schoolid") schoolid: Int,
                              @Query("academicyearid") academicyearid:Int,@Query("examfilters") examfilters:String,
                              @Query("studentid") studentid:Int,@Query("menu") menu:String): Call<TodayExamBean>

    /**
     * Shares its path and all three query keys with getExamScheduleForAdminTeacher, so both
     * methods build the same request. The filters string is URL-encoded by Retrofit before it is
     * sent.
     */
    @GET("/api/online/exams/schedule")
    fun getTodayExamForTeacherAdmin(@Query("userid") userid: Int, @Query("schoolid") schoolid: Int,
                                    @Query("filters") filters:String): Call<TodayExamBean>


    /**
     * Takes businesstype as its only key and parses the reply into GradeBean, the same type as
     * getMasterGrade, from which it differs only by path.
     */
    @GET("/api/onlineexam/getallmastersubject")
    fun getMasterSubject(@Query("businesstype") businesstype: Int): Call<GradeBean>

    /**
     * Uses the same key and reply type as getMasterSubject, so only the path picks grades over
     * subjects.
     */
    @GET("/api/onlineexam/getallmastergrade")
    fun getMasterGrade(@Query("businesstype") businesstype: Int): Call<GradeBean>

    /**
     * All four ids are Strings here, unlike the Int ids elsewhere, so the caller does any
     * formatting before they are placed in the query.
     */
    @GET("/api/onlineexam/getquestiondetails")
    fun getQuestionDetails(@Query("userid") userid: String, @Query("schoolid") schoolid: String,
                                 @Query("studentid") studentid: String, @Query("questionid") questionid: String): Call<QuestionDetailBean>


    /**
     * Needs only the user and question bank ids, and shares CollQuestionDetailBean with the
     * student lookup and the response post below.
     */
    @GET("/api/onlineexam/getquestionsfromcollection")
    fun getQuestionsFromCollection(@Query("userid") userid: String, @Query("questionbankid") questionbankid: String): Call<CollQuestionDetailBean>




    /**
     * Without a leading slash, this path resolves relative to the base URL's own path. All six ids
     * travel in the query string, and the POST carries an empty body.
     */
    @POST("elearning/assignitemstudentclass")
    fun assignMaterialToClass(@Query("userid") userId: Int, @Query("schoolid") schoolid: Int,
                                 @Query("academicyearid") academicyearid: Int,@Query("itemid") itemid: Int,
                                 @Query("classid") classId: Int,@Query("subjectid") subjectId: Int) : Call<Bean>




    /**
     * Adds schoolid and studentid to the question bank lookup and parses into the same
     * CollQuestionDetailBean as getQuestionsFromCollection.
     */
    @GET("/api/onlineexam/getstudentquesansbycollection")
    fun getStudentQueByCollection(@Query("userid") userId: String, @Query("schoolid") schoolId: String,
                                 @Query("studentid") studentId: String, @Query("questionbankid") questionBankId: String): Call<CollQuestionDetailBean>

    /**
     * The answer list is serialized by the configured converter as the request body, while the
     * four ids stay in the query. The reply uses the same type as the collection lookups above.
     */
    @POST("/api/onlineexam/poststudentquestioncollectionresponse")
    fun postStudentQuestionCollectionResponse(@Query("userid") userId: String, @Query("schoolid") schoolId: String,
                                              @Query("studentid") studentId: String, @Query("academicyearid") academicyearid: String,
                                              @Body res: List<QueDetailRes>): Call<CollQuestionDetailBean>


    /**
     * Every key is a non-null Int, so all four always appear in the URL. The reply parses into
     * StudentResultDeclareBean.
     */
    @GET("/api/onlineexam/getstudentdeclaredresults")
    fun getStudentDeclaredResults(@Query("userid") userid: Int, @Query("schoolid") schoolid: Int,
                                  @Query("academicyearid") academicyearid: Int, @Query("studentid") studentid: Int):
            Call<StudentResultDeclareBean>

    /**
     * The mode string is the only input and is URL-encoded; no user or school id is sent.
     */
    @GET("/api/elearning/getlearningteachingstatus")
    fun getLearningTeachingStatus(@Query("mode") mode: String) : Call<LearningStatusBean>


    /**
     * The ids go in the query and the LearningStatusReq object in the body, and the reply is
     * parsed as the generic Bean.
     */
    @POST("/api/elearning/markuserlearningstatus")
    fun markUserLearningStatus(@Query("userid") userId: Int, @Query("schoolid") schoolId: Int,
                               @Body status: LearningStatusReq ) : Call<Bean>


    /**
     * The single addeditfolder path serves both adding and editing, so the request shape is the
     * same either way; the folder data rides in the body.
     */
    @POST("/api/elearning/addeditfolder")
    fun addEditFolder(@Query("userid") userId: Int,
                      @Query("schoolid") schoolId: Int,
                      @Query("studentid") studentId: Int,
                      @Body addEditFolderReq: AddEditFolderReq ) : Call<Bean>



    /**
     * Sends only the user and folder ids as query keys, with an empty POST body.
     */
    @POST("/api/elearning/deletefolder")
    fun deleteFolder(@Query("userid") userId: Int,
                      @Query("folderid") folderId: Int
                     ) : Call<Bean>



    /**
     * Five Int keys, including the elearning class and subject ids, select the counts, which are
     * parsed into FolderBean.
     */
    @GET("/api/elearning/getlearningitemcount")
    fun getLearningItemCount(@Query("schoolid") schoolId: Int,
                              @Query("userid") userId: Int,
                              @Query("studentid") studentId: Int,
                              @Query("elearningclassid") elearningClassId: Int,
                              @Query("elearningsubjectid") elearningSubjectId: Int
                             ) : Call<FolderBean>


    /**
     * Takes no parameters, so the request is the bare path.
     */
    @GET("/api/elearning/getitemsharemode")
    fun getItemShareMode() : Call<ShareModeBean>


    /**
     * Every input travels inside the ActivityReq body rather than the query string, even though
     * the call only fetches data.
     */
    @POST("/api/mobile/activity-tab")
    fun getActivityForTeacher(@Body activityReq: ActivityReq): Call<ActivityBean>


    /**
     * Query keys are written exactly as given, including their case.
     */
    @GET("/api/mobile/broadcast/inbox")
    fun getBroadcastMessage(@Query("userid") userid: Int,
                            @Query("schoolid") schoolid: Int,
                            @Query("academicyearId") academicyearId: Int,
                            @Query("messageType") messageType: String,
                            @Query("filtertype") filtertype: String): Call<BroadcastMessageBean>

    /**
     * The grade is sent under the key grade, while the subject uses subjectid; all five values are
     * Ints and always present.
     */
    @GET("/api/onlineexam/getallquestioncollection")
    fun getAllQuestionCollection(@Query("userid") userid: Int,
                                 @Query("schoolid") schoolid: Int,
                                 @Query("studentid") studentid: Int,
                                 @Query("grade") grade: Int,
                                 @Query("subjectid") subjectid: Int): Call<CollectionListBean>


    @Multipart
    @POST("/api/onlineexam/addeditnewquestioncollection")
    fun addCollection(@Query("model") model: String,
                      @Part parts: List<MultipartBody.Part>): Call<CreateCollectionBean>


    @POST("/api/onlineexam/addeditnewquestioncollection")
    fun addCollectionWithoutImage(@Query("model") model: String): Call<CreateCollectionBean>



    /**
     * The keys examFilters and userProfile are camel case and are sent with that exact case,
     * unlike the lower-case examfilters used by getTodayExamForParent.
     */
    @GET("/api/online/exams")
    fun getExamListForTeacherAdmin(@Query("userid") userid: Int,
                              @Query("schoolid") schoolid: Int,
                              @Query("examFilters") examFilters: String,
                                   @Query("userProfile") userProfile: String): Call<TodayExamBean>

    /**
     * searchFilter is the only String key and is URL-encoded, while the three ids are sent as Int
     * text.
     */
    @GET("/api/onlineexam/getallquestions")
    fun getAllQuestion(@Query("userid") userId: Int,
                       @Query("schoolid") schoolId: Int,
                       @Query("studentid") studentId: Int,
                       @Query("searchFilter") searchFilter: String): Call<QuestionBean>


    /**
     * Returning Observable needs an RxJava call adapter registered on Retrofit. A null image or
     * audio part is skipped, so a question can carry either, both or neither, while the name part
     * is always sent.
     */
    @Multipart
    @POST("/api/onlineexam/createquestion")
    fun createQuestion(@Query("model") model: String,
                       @Part image: MultipartBody.Part?, @Part audio: MultipartBody.Part?,
                       @Part("name") name: RequestBody): Observable<Bean>


    /**
     * Builds the identical request to createQuestion on the same path, with the same parts and
     * reply type; only the method name differs.
     */
    @Multipart
    @POST("/api/onlineexam/createquestion")
    fun editQuestion(@Query("model") model: String,
                       @Part image: MultipartBody.Part?, @Part audio: MultipartBody.Part?,
                       @Part("name") name: RequestBody): Observable<Bean>


    /**
     * Follows the same nullable image rule as createQuestion, but returns a Call instead of an
     * Observable.
     */
    @Multipart
    @POST("/api/elearning/addedittopic")
    fun addTopic(@Query("model") model: String,
                 @Part image: MultipartBody.Part?,
                 @Part("name") name: RequestBody): Call<Bean>


    /**
     * The topic list is keyed by the elearning class and subject ids together with the user,
     * school and student ids, and parses into TopicBean.
     */
    @GET("/api/elearning/getalltopic")
    fun getTopicList(@Query("userid") userid: Int,
                     @Query("schoolid") schoolid: Int,
                     @Query("studentid") studentid: Int,
                     @Query("elearningclassid") elearningclassid: Int,
                     @Query("elearningsubjectid") elearningsubjectid: Int): Call<TopicBean>


    /**
     * Removes a topic with a POST that carries only two query ids and an empty body.
     */
    @POST("/api/elearning/deletetopic")
    fun deleteTopic(@Query("userid") userId: Int,
                     @Query("topicid") topicId: Int): Call<Bean>

    /**
     * Builds the same request shape as the first addMaterialWithArray overload, but parses the
     * reply into Bean instead of MaterialDetailBean.
     */
    @Multipart
    @POST("/api/elearning/addeditlearningitem")
    fun addMaterial(
        @Query("model") model: String,
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("assignclassid") assignclassid: Int,
        @Query("assignsubjectid") assignsubjectid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Part part: List<MultipartBody.Part>
    ): retrofit2.Call<Bean>


    /**
     * Each attachment arrives as a prebuilt part in parts, while seven query keys identify the
     * user, school, student, class, subject and year.
     */
    @Multipart
    @POST("/api/elearning/addeditlearningitem")
    fun addMaterialWithArray(
        @Query("model") model: String,
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("assignclassid") assignclassid: Int,
        @Query("assignsubjectid") assignsubjectid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Part parts: List<MultipartBody.Part>
    ): retrofit2.Call<MaterialDetailBean>

    /**
     * Adds named videourl and link parts before the attachment list. Both RequestBody values are
     * non-null, so a caller with no link must still pass a body.
     */
    @Multipart
    @POST("/api/elearning/addeditlearningitem")
    fun addMaterialWithArray(
        @Query("model") model: String,
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("assignclassid") assignclassid: Int,
        @Query("assignsubjectid") assignsubjectid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Part("videourl") videourl: RequestBody,
        @Part("link") link: RequestBody,
        @Part parts: List<MultipartBody.Part>
    ): retrofit2.Call<MaterialDetailBean>



    /**
     * The relative path resolves under the base URL's path. Exactly one part is uploaded, attached
     * to the item named by itemid.
     */
    @Multipart
    @POST("elearning/additemattachment")
    fun addMaterialResource(
        @Query("itemid") itemid: Int,
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Part part: MultipartBody.Part
    ): retrofit2.Call<Bean>

    /**
     * itemid selects the item, and the reply type matches what addMaterialWithArray returns.
     */
    @GET("/api/elearning/getitemdetailsbyid")
    fun getMaterialDetail(
        @Query("userid") userid: Int,
        @Query("schoolid") schoolid: Int,
        @Query("studentid") studentid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Query("itemid") itemid: Int
    ): retrofit2.Call<MaterialDetailBean>


    /**
     * isstartedwithotherclass is sent as true or false, and the studentid key sets this request
     * apart from the teacher call below.
     */
    @POST("/api/classroom/markstudentatt")
    fun markStudentAttForParent(	@Query("userid") userid: Int,
                                    @Query("schoolid") schoolid: Int,
                                    @Query("academicyearid") academicyearid: Int,
                                    @Query("studentid") studentid: Int,
                                    @Query("scheduleid") scheduleid: Int,
                                    @Query("isstartedwithotherclass") isstartedwithotherclass: Boolean): Call<Bean>

    /**
     * Posts to markteacheratt with teacherid in place of studentid; otherwise the keys match
     * markStudentAttForParent.
     */
    @POST("/api/classroom/markteacheratt")
    fun markStudentAttForTeacher(		@Query("userid") userid: Int,
                                        @Query("schoolid") schoolid: Int,
                                        @Query("academicyearid") academicyearid: Int,
                                        @Query("teacherid") teacherid: Int,
                                        @Query("scheduleid") scheduleid: Int,
                                        @Query("isstartedwithotherclass") isstartedwithotherclass: Boolean): Call<Bean>


    /**
     * Another relative path, resolved under the base URL's path. The attachment is named by an Int
     * attachmentkey together with itemid.
     */
    @POST("elearning/deleteitemattachment")
    fun deleteItemAttachment(		@Query("userid") userid: Int,
                                    @Query("schoolid") schoolid: Int,
                                    @Query("itemid") itemid: Int,
                                    @Query("attachmentkey") attachmentkey: Int): Call<Bean>


    /**
     * A relative path with no query keys, so everything the server receives is in the
     * ClassNotifyReq body.
     */
    @POST("classroom/startclasssendnotification")
    fun startClassNotification(  @Body classNotifyReq: ClassNotifyReq): Call<Bean>

    /**
     * The academic year key is spelled academiciearid and is sent exactly as written.
     */
    @POST("/api/classroom/saveliveclassschedule")
    fun saveLiveClassSchedule(@Query("userid") userid: Int,
                              @Query("schoolid") schoolid: Int,
                              @Query("academiciearid") academiciearid: Int,
                              @Body addClassModel:  AddClassModel): Call<Bean>

    /**
     * Matches saveLiveClassSchedule in path, keys and body type, so add and edit requests differ
     * only in the AddClassModel contents.
     */
    @POST("/api/classroom/saveliveclassschedule")
    fun editLiveClassSchedule(@Query("userid") userid: Int,
                              @Query("schoolid") schoolid: Int,
                              @Query("academiciearid") academiciearid: Int,
                              @Body addClassModel:  AddClassModel): Call<Bean>


    /**
     * Sends the same request as getTodayExamForTeacherAdmin, with the same path, keys and reply
     * type.
     */
    @GET("/api/online/exams/schedule")
    fun getExamScheduleForAdminTeacher(@Query("userid") userid: Int,
                                       @Query("schoolid") schoolid: Int,
                                       @Query("filters") filters: String): Call<TodayExamBean>

}
