/*
 * Declares the study module's Retrofit endpoints as suspend functions, each a GET or POST relative
 * to the client's base URL and each tagged with the "token" interceptor key. Callers await a call
 * inside a coroutine and get back the parsed response, usually wrapped in BaseEntity around a
 * typed payload such as a list of beans, a paged bean or a Boolean. Path templates are filled from
 * @Path arguments and query strings from @Query arguments, so the interface holds no state and
 * calls may come in any order.
 */
package com.telveria.ykt.study.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.network.interceptor.Interceptors
import com.telveria.ykt.study.data.bean.ChapterFileInfo
import com.telveria.ykt.study.data.bean.CourseInfoBean
import com.telveria.ykt.study.data.bean.EvaluationBean
import com.telveria.ykt.study.data.bean.EvaluationInfo
import com.telveria.ykt.study.data.bean.EvaluationTagBean
import com.telveria.ykt.study.data.bean.HomeworkBean
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.data.bean.LessonDetailsResult
import com.telveria.ykt.study.data.bean.LessonReportResult
import com.telveria.ykt.study.data.bean.LessonReportSimpleInfo
import com.telveria.ykt.study.data.bean.LiveInfoBean
import com.telveria.ykt.study.data.bean.MaterialBean
import com.telveria.ykt.study.data.bean.MyCourseBean
import com.telveria.ykt.study.data.bean.MyLessonBean
import com.telveria.ykt.study.data.bean.PlaybackBean
import com.telveria.ykt.study.data.bean.QuizBean
import com.telveria.ykt.study.data.bean.ReportBean
import com.telveria.ykt.study.data.bean.ScoreBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StudyApis {

    /**
     * Fetches the student's lessons for one offering grouped by month. size and current are
     * declared in the opposite order to getMyCourse, so positional calls must follow each
     * signature. Retrofit leaves a null month out of the query.
     */
    @GET("api/cc/student/myOfferingChapterByMonth")
    @Interceptors("token")
    suspend fun getMyLessonsByMonth(
        @Query("size") size:Int,
        @Query("current") current:Int,
        @Query("offeringId") offeringId:Long,
        @Query("month") month:String?,
        @Query("includeUnenroll") includeUnenroll:Boolean
    ):BaseEntity<MyLessonBean>

    /**
     * Lists the student's offerings one page at a time. Retrofit drops any null filter among
     * offeringStatus, subject and grade from the query, so passing all three as null requests the
     * unfiltered list.
     */
    @GET("api/cc/v2/center/myOffering")
    @Interceptors("token")
    suspend fun getMyCourse(
        @Query("current") current:Int,
        @Query("size") size:Int,
        @Query("offeringStatus") offeringStatus:String?,
        @Query("subject") subject:String?,
        @Query("grade") grade:String?
    ):BaseEntity<MyCourseBean>


    /**
     * The offeringId is substituted into the path, so id 123 requests
     * api/cc/v2/center/myOfferingChapter/123.
     */
    @GET("api/cc/v2/center/myOfferingChapter/{offeringId}")
    @Interceptors("token")
    suspend fun getMyOfferingChapter(
        @Path("offeringId")  offeringId:Long
    ):BaseEntity<List<LessonBean>>


    @GET("api/cc/v2/center/myReport/{offeringId}")
    @Interceptors("token")
    suspend fun getReportList(
        @Path("offeringId")  offeringId:Long
    ):BaseEntity<List<ReportBean>>


    @GET("api/cc/v2/center/myFiles/{offeringId}")
    @Interceptors("token")
    suspend fun getMaterialList(
        @Path("offeringId")  offeringId:Long
    ):BaseEntity<List<MaterialBean>>

    /**
     * Uses the same path pattern as the chapter, report and file lists, differing only in the
     * resource segment under api/cc/v2/center.
     */
    @GET("api/cc/v2/center/myPlayback/{offeringId}")
    @Interceptors("token")
    suspend fun getPlaybackList(
        @Path("offeringId")  offeringId:Long
    ):BaseEntity<List<PlaybackBean>>

    @GET("api/cc/student/findSubjectList")
    @Interceptors("token")
    suspend fun getSubjectList():BaseEntity<List<String>>

    /**
     * Takes only a page size, with no offering or month filter, and returns the same MyLessonBean
     * shape as getMyLessonsByMonth.
     */
    @GET("api/cc/student/offeringChapter/latest")
    @Interceptors("token")
    suspend fun getMyLatestLesson(@Query("size") size:Int):BaseEntity<MyLessonBean>

    @GET("api/cc/student/info2/student/offeringChapter/{offeringChapterId}")
    @Interceptors("token")
    suspend fun getLessonDetail(
        @Path("offeringChapterId")  offeringChapterId:Long
    ):BaseEntity<LessonDetailsResult>

    /**
     * Unlike its neighbours, the response is parsed straight into LessonReportResult with no
     * BaseEntity wrapper. The id is a nullable String here, while getLessonDetail takes a Long,
     * and Retrofit requires a non-null value for a path parameter.
     */
    @GET("api/cc/performance/key/offeringChapter/{offeringChapterId}")
    @Interceptors("token")
    suspend fun getLessonReport(
        @Path("offeringChapterId")  offeringChapterId:String?
    ): LessonReportResult


    @GET("api/cc/performance/simpleInfo/offeringChapter/{offeringChapterId}")
    @Interceptors("token")
    suspend fun getLessonReportSimpleInfo(
        @Path("offeringChapterId")  offeringChapterId:String?
    ): BaseEntity<LessonReportSimpleInfo>

    @GET("api/cc/offeringCompletionQuiz/getQuiz/{offeringId}")
    @Interceptors("token")
    suspend fun getQuiz(
        @Path("offeringId")  offeringId:Long
    ): BaseEntity<QuizBean>

    /**
     * The offering id goes in the query rather than the path, and the payload is a BaseListEntity
     * nested inside BaseEntity.
     */
    @GET("api/cc/student/myOffering")
    @Interceptors("token")
    suspend fun getMyCourseDetails(
        @Query("offeringId") offeringId:Long
    ):BaseEntity<BaseListEntity<CourseInfoBean>>

    @GET("api/cc/liveGroup/getLiveInfo2/offeringChapter/{offeringChapterId}")
    @Interceptors("token")
    suspend fun getLiveInfo(@Path("offeringChapterId") id:Long):BaseEntity<LiveInfoBean>

    /**
     * Needs both ids, filled into the path in the order clazzId then quizId, and answers with a
     * Boolean payload.
     */
    @GET("api/qb/clazz/quiz/isFinish/{clazzId}/{quizId}")
    @Interceptors("token")
    suspend fun isQuizFinish(
        @Path("clazzId")  clazzId:Long,
        @Path("quizId")  quizId:Long
    ):BaseEntity<Boolean>

    @GET("api/cc/offeringchapterfile/chapter/{chapterId}/offeringChapter/{offeringChapterId}")
    @Interceptors("token")
    suspend fun getOfferingChapterFile(
        @Path("chapterId")  chapterId:Long,
        @Path("offeringChapterId")  offeringChapterId:Long
    ):BaseEntity<List<ChapterFileInfo>>

    @GET("api/cc/v2/center/myEvaluation/{offeringId}")
    @Interceptors("token")
    suspend fun getMyEvaluation(
        @Path("offeringId")  offeringId:Long
    ):BaseEntity<List<EvaluationBean>>

    //获取教师评语标签
    @GET("api/cc/teacherevaluationlabel/getList/{labelCode}")
    @Interceptors("token")
    suspend fun  getEvaluationTab(
        @Path("labelCode") labelCode: Int
    ): BaseEntity<List<EvaluationTagBean>>

    //提交教师评语
    @POST("api/cc/teacherevaluation/zc/addScore")
    @Interceptors("token")
    suspend fun  addEvaluation( @Body params:EvaluationInfo?): BaseEntity<ScoreBean>

    //获取教师评语分数
    @GET("api/cc/teacherevaluation/zc/getByOfferingChapterId/{offeringChapterId}")
    @Interceptors("token")
    suspend fun  getEvaluation(
        @Path("offeringChapterId") offeringChapterId:Int
    ): BaseEntity<EvaluationInfo>

    /**
     * Returns the homework beans for the offering id in the path, under the same api/cc/v2/center
     * prefix as the other per-offering lists.
     */
    @GET("api/cc/v2/center/myHomework/{offeringId}")
    @Interceptors("token")
    suspend fun getHomeworkList(
        @Path("offeringId")  offeringId:Long
    ):BaseEntity<List<HomeworkBean>>


}
