/*
 * Declares the Retrofit contract for the app's main backend calls: live rooms, messages, lessons
 * and courses, quizzes, reports, user and student profiles, feedback and reward points. Each
 * method describes one HTTP request whose relative path resolves against the Retrofit base URL,
 * with arguments bound through Query, Path or Body. Methods that return Observable give cold
 * RxJava streams: each subscription sends a new request, and failures arrive through onError.
 * Suspend methods send the request when a coroutine calls them and either return the parsed body
 * or throw. Many endpoints appear twice, once in each style; every suspend method here carries
 * AuthRequired and no Observable method does, so switching a call from one style to the other also
 * adds or removes that annotation.
 */
package com.telveria.ykt.network.apis

import com.telveria.db.entity.Playback
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.network.TokenRefreshResult
import com.telveria.ykt.framework.network.annotation.AuthRequired
import com.telveria.ykt.agoralive.models.AgoraLiveInfo
import com.telveria.ykt.study.data.bean.ChapterFileInfo
import com.telveria.ykt.network.entity.FeedbackListResult
import com.telveria.ykt.network.entity.LessonDetailsResult
import com.telveria.ykt.study.data.bean.LessonReportResult
import com.telveria.ykt.network.entity.LessonReportSimpleInfo
import com.telveria.ykt.network.entity.LiveInfo
import com.telveria.ykt.network.entity.LoginOutResult
import com.telveria.ykt.network.entity.MessageInfoResult
import com.telveria.ykt.user.data.bean.ModifyMobileBody
import com.telveria.ykt.network.entity.ModifyMobileResult
import com.telveria.ykt.user.data.bean.ModifyPasswordBody
import com.telveria.ykt.message.data.bean.MsgListEntity
import com.telveria.ykt.study.data.bean.MyCourseBean
import com.telveria.ykt.study.data.bean.MyLessonBean
import com.telveria.ykt.network.entity.NewPasswordPostBody
import com.telveria.ykt.network.entity.OfferingLiveResult
import com.telveria.ykt.network.entity.OfflineZipInfo
import com.telveria.ykt.network.entity.PersonalAssistTeacherResult
import com.telveria.ykt.network.entity.QuizEntity
import com.telveria.ykt.network.entity.QuizResult
import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer
import com.telveria.ykt.user.data.bean.ResetPasswordBody
import com.telveria.ykt.user.data.bean.SMSCodeResult
import com.telveria.ykt.user.data.bean.StudentInfo
import com.telveria.ykt.user.data.bean.StudentInfoBody
import com.telveria.ykt.user.data.bean.SubUser
import com.telveria.ykt.network.entity.UnerollCourseInfo
import com.telveria.ykt.user.data.bean.UploadResult
import com.telveria.ykt.network.entity.UserClientInfoBody
import com.telveria.ykt.user.data.bean.UserClientVersionPostBody
import com.telveria.ykt.user.data.bean.UserClientVersionResult
import com.telveria.ykt.user.data.bean.UserInfoBody
import com.telveria.ykt.network.entity.UserResult

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from the annotations alone and checks each method when it is
 * first used, so a Path placeholder with no matching parameter fails at call time, not at compile
 * time. Nullable Query parameters, such as offeringStatus, startDate and month, are left out of
 * the URL when null. Return types decide what the caller sees: getLessonReport parses the body
 * straight into LessonReportResult without the BaseEntity wrapper, and Response-wrapped calls emit
 * non-2xx replies as values instead of errors.
 */
interface Apis {
    /**
     * roomIds is sent as one query value and Retrofit does not split it, so the caller must join
     * several ids into this single string in the form the server expects.
     */
    @GET("cc/offering/offeringLive")
    @AuthRequired
    suspend fun getOfferingLiveInfo2(@Query("roomIds") roomIds: String): BaseEntity<List<OfferingLiveResult>>

    /**
     * Same URL and query as getOfferingLiveInfo2 but without AuthRequired. Nothing is sent until
     * subscription, and a second subscriber triggers a second request.
     */
    @GET("cc/offering/offeringLive")
    fun getOfferingLiveInfo(@Query("roomIds") roomIds: String): Observable<BaseEntity<List<OfferingLiveResult>>>

    /**
     * The body is an untyped map that the converter serializes as given, so key names are not
     * checked at compile time. setNewPassword sends a PUT to the same path with a typed
     * NewPasswordPostBody.
     */
    @PUT("admin/user/update/password/noPassword")
    @AuthRequired
    suspend fun setPwd(@Body body: Map<String, String>): BaseEntity<Boolean>

    /**
     * 文件上传
     */
    @POST("file/file/upload")
    fun uploadFile(@Body body: MultipartBody): Observable<BaseEntity<UploadResult>>

    /**
     * 加入/更新Agora live
     */
    @POST("alive/liveinfo/getTokenWithUid/inner")
    fun getAgoraLiveInfo(
        @Query("liveInfoId") liveInfoId: String,
        @Query("userId") userId: Long
    ): Observable<BaseEntity<AgoraLiveInfo>>

    /**
     * The value is bound by the placeholder name userId even though the Kotlin parameter is called
     * username. Path values are URL-encoded by default, so a '/' or a space in the value is
     * escaped and does not add path segments.
     */
    @POST("auth/token/loginTo/{userId}")
    fun loginTo(@Path("userId") username: String): Observable<BaseEntity<TokenRefreshResult>>

    /**
     * When Content-Type is declared in Headers, Retrofit applies it to the request body and it
     * replaces the media type the converter would set. A request body is still required.
     */
    @PUT("admin/user/update")
    @Headers("Content-Type: application/json")
    fun updateUserInfo(@Body body: UserInfoBody): Observable<BaseEntity<String>>

    /**
     * This is the Observable twin of getMyMessageList and uses the same query names. For example,
     * page 1 and size 20 produce ?current=1&size=20&isread=…&type=…, with isread and type passed
     * through as the caller's strings.
     */
    @GET("notice/msglog/newPage")
    fun getMineMessageList(
        @Query("current") page: Int,
        @Query("size") size: Int,
        @Query("isread") isread: String,
        @Query("type") type: String
    ): Observable<BaseEntity<MessageInfoResult>>

    /**
     * All four parameters are non-null, so every request carries all four query values. isRead is
     * a String rather than a Boolean, so its exact text is what the server receives.
     */
    @GET("notice/msglog/newPage")
    @AuthRequired
    suspend fun getMyMessageList(
        @Query("current") page: Int,
        @Query("size") size: Int,
        @Query("isread") isRead: String,
        @Query("type") type: String
    ): BaseEntity<MessageInfoResult>

    /**
     * The message id travels as the query value msglogId on a POST that has no body, so an empty
     * id still sends the request with an empty msglogId.
     */
    @POST("notice/msglog/deletePushOfRemindOffering")
    @AuthRequired
    suspend fun deleteMessage(
        @Query("msglogId") msgId: String
    ): BaseEntity<String>

    /**
     * This POST carries no body, path or query values, so its arguments do not choose which
     * message records are affected.
     */
    @POST("notice/msglog/updateMessageLogStatu")
    @AuthRequired
    suspend fun updateMessageStatus(): BaseEntity<String>

    /**
     * There are no paging parameters, unlike the newPage calls above; the whole list comes back in
     * one response.
     */
    @GET("notice/msglog/findMsgList")
    @AuthRequired
    suspend fun getMsgList(): BaseEntity<List<MsgListEntity>>

    /**
     * roomId is a String path segment and is URL-encoded like other Path values. This call has no
     * suspend twin in this interface.
     */
    @GET("alive/liveinfo/zc/getOfflineZipInfo/{roomId}")
    fun getOfflineZipInfo(@Path("roomId") roomId: String): Observable<BaseEntity<OfflineZipInfo>>

    /**
     * 修改密码
     */
    @Headers("Content-Type: application/json")
    @PUT("admin/user/edit")
    fun modifyPassword(@Body body: ModifyPasswordBody): Observable<BaseEntity<Any>>

    /**
     * 重置密码
     */
    @Headers("Content-Type: application/json")
    @PUT("admin/user/update/password")
    fun resetPassword(@Body body: ResetPasswordBody): Observable<BaseEntity<Any>>

    /**
     * 在线测试提交答案到服务器
     * @param body 答案
     */
    @POST("em/speakingScore/oneFileParse")
    fun getSpeakingScore(
        @Body body: MultipartBody,
        @Query("questionId") questionId: Long,
        @Query("quizAnswerId") quizAnswerId: Long
    ): Observable<BaseEntity<QuizSpeakingTestAnswer>>

    /**
     * 获取课程随堂练习
     * @param offeringChapterId 课ID
     */
    @GET("em/quiz/speaking/offeringChapter/{offeringChapterId}")
    fun getSpeakingQuiz(@Path("offeringChapterId") offeringChapterId: Long): Observable<BaseEntity<QuizResult>>

    /**
     * Same URL as getSpeakingQuiz, as a suspend function with AuthRequired. It throws on a non-2xx
     * status or a network failure, where the Observable variant reports these through onError.
     */
    @GET("em/quiz/speaking/offeringChapter/{offeringChapterId}")
    @AuthRequired
    suspend fun getSpeakingQuiz2(@Path("offeringChapterId") offeringChapterId: Long): BaseEntity<QuizResult>

    /**
     * 我的未选中学科&推荐&未选中
     */
    @GET("cc/student/findUnerollAndChangeList")
    @AuthRequired
    suspend fun getUnerollAndChangeList(): BaseEntity<List<UnerollCourseInfo>>

    /**
     * 查询我的随堂练习是否已完成
     * @param clazzId 课程ID
     * @param quizId 练习ID
     */
    @GET("qb/clazz/quiz/isFinish/{clazzId}/{quizId}")
    @AuthRequired
    suspend fun isQuizFinish(
        @Path("clazzId") clazzId: Long,
        @Path("quizId") quizId: Long
    ): BaseEntity<Boolean>

    /**
     * 课程详情&&课后报告
     * @param offeringId
     */
    @GET("cc/zcanswerstatchapterreport/key/chapterReport/{offeringId}")
    fun getCourseCompleteReport(@Path("offeringId") offeringId: String): Observable<BaseEntity<LessonReportResult>>

    /**
     * 检查课程后测是否完成
     * @param offeringId 用户报名ID
     */
    @GET("cc/zcanswerstatchapterreport/isOfferingOver")
    @AuthRequired
    suspend fun getCourseCompleteReportExist2(@Query("offeringId") offeringId: Long): BaseEntity<Boolean>

    /**
     * 查询课后测试题
     * @param offeringId 用户报名ID
     */
    @GET("cc/offeringCompletionQuiz/getQuiz/{offeringId}")
    @AuthRequired
    suspend fun getQuiz(@Path("offeringId") offeringId: Long): BaseEntity<QuizEntity>

    /**
     * 当前报名的所有学科列表
     *
     */
    @GET("cc/student/findSubjectList")
    fun getSubjectList(): Observable<BaseEntity<List<String>>>

    /**
     * 当前报名的所有学科列表
     *
     */
    @GET("cc/student/findSubjectList")
    @AuthRequired
    suspend fun getSubjectList2(): BaseEntity<List<String>>

    /**
     * 我的所有报课
     *
     */
    @GET("cc/student/myOffering")
    @AuthRequired
    suspend fun getMyCourse2(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("offeringStatus") status: String?,
        @Query("subject") subject: String
    ): BaseEntity<MyCourseBean>

    /**
     * 报课详情
     *
     */
    @GET("cc/student/myOffering")
    @AuthRequired
    suspend fun getMyCourseDetails2(@Query("offeringId") offeringId: Long): BaseEntity<MyCourseBean>

    /**
     *  我的最近课程
     *
     */
    @GET("cc/student/offeringChapter/latest")
    @AuthRequired
    suspend fun getMyLatestLesson2(@Query("size") size: Int): BaseEntity<MyLessonBean>

    /**
     *  我的课程
     *
     */
    @GET("cc/student/myOfferingChapter")
    @AuthRequired
    suspend fun getMyLessons2(
        @Query("size") size: Int,
        @Query("current") current: Int,
        @Query("offeringId") offeringId: Long,
        @Query("startDate") startDate: String?,
        @Query("includeUnenroll") includeUnenroll: Boolean
    ): BaseEntity<MyLessonBean>

    /**
     *  我的课程
     *
     */
    @GET("cc/student/myOfferingChapterByMonth")
    fun getMyLessonsByMonth(
        @Query("size") size: Int,
        @Query("current") current: Int,
        @Query("offeringId") offeringId: Long,
        @Query("month") month: String?,
        @Query("includeUnenroll") includeUnenroll: Boolean
    ): Observable<BaseEntity<MyLessonBean>>

    /**
     * 课程详情
     * @param offeringChapterId 课ID
     */
    @GET("cc/student/info2/student/offeringChapter/{offeringChapterId}")
    fun getLessonDetails(@Path("offeringChapterId") offeringChapterId: Long): Observable<BaseEntity<LessonDetailsResult>>

    /**
     * 课程详情
     * @param offeringChapterId 课ID
     */
    @GET("cc/student/info2/student/offeringChapter/{offeringChapterId}")
    @AuthRequired
    suspend fun getLessonDetails2(@Path("offeringChapterId") offeringChapterId: Long): BaseEntity<LessonDetailsResult>

    /**
     * 课后缩略详情
     * @param offeringChapterId 课ID
     */
    @GET("cc/performance/simpleInfo/offeringChapter/{offeringChapterId}")
    fun getLessonReportSimpleInfo(@Path("offeringChapterId") offeringChapterId: String): Observable<BaseEntity<LessonReportSimpleInfo>>

    /**
     * 课后报告
     * @param offeringChapterId 课ID
     */
    @GET("cc/performance/key/offeringChapter/{offeringChapterId}")
    fun getLessonReport(@Path("offeringChapterId") offeringChapterId: String): Observable<LessonReportResult>

    /**
     * 获取直播信息
     * @param offeringChapterId 课ID
     */
    @GET("cc/liveGroup/getLiveInfo2/offeringChapter/{offeringChapterId}")
    fun getLiveInfo(@Path("offeringChapterId") offeringChapterId: Long): Observable<BaseEntity<LiveInfo>>

    /**
     * This is the suspend twin of getLiveInfo and uses the same path. A failed call throws instead
     * of emitting an error.
     */
    @GET("cc/liveGroup/getLiveInfo2/offeringChapter/{offeringChapterId}")
    @AuthRequired
    suspend fun getLiveInfo2(@Path("offeringChapterId") offeringChapterId: Long): BaseEntity<LiveInfo>

    /**
     * 获取讲义
     * @param chapterId 章节ID
     * @param offeringChapterId 课ID
     */
    @GET("cc/offeringchapterfile/chapter/{chapterId}/offeringChapter/{offeringChapterId}")
    fun getOfferingChapterFile(
        @Path("chapterId") chapterId: Long,
        @Path("offeringChapterId") offeringChapterId: Long
    ): Observable<BaseEntity<List<ChapterFileInfo>>>

    /**
     * Both placeholders are bound by name, so the URL keeps chapter before offeringChapter
     * whatever order the parameters are written in.
     */
    @GET("cc/offeringchapterfile/chapter/{chapterId}/offeringChapter/{offeringChapterId}")
    @AuthRequired
    suspend fun getOfferingChapterFile2(
        @Path("chapterId") chapterId: Long,
        @Path("offeringChapterId") offeringChapterId: Long
    ): BaseEntity<List<ChapterFileInfo>>

    /**
     * 随机数验证SMS验证码
     */
    @GET("admin/mobile/sendMobile/change")
    fun getSMSCode(
        @Query("mobile") phone: String,
        @Query("randomStr") random: String,
        @Query("code") code: String
    ): Observable<Response<SMSCodeResult>>

    /**
     * 修改手机号
     */
    @PUT("admin/user/update/mobile")
    fun modifyMobile(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Body body: ModifyMobileBody
    ): Observable<Response<ModifyMobileResult>>

    /**
     * 设置新密码
     */
    @PUT("admin/user/update/password/noPassword")
    fun setNewPassword(@Body body: NewPasswordPostBody): Observable<BaseEntity<Boolean>>

    /**
     * 注销登录
     */
    @DELETE("auth/token/logout")
    fun loginOut(): Observable<Response<LoginOutResult>>

    /**
     * 反馈记录列表
     */
    @GET("cc/feedback/replied/page")
    fun getFeedbackRecords(
        @Query("createBy") createBy: String,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseEntity<FeedbackListResult>>

    /**
     * 提交反馈：type 与 message，与反馈记录同名
     */
    @POST("cc/feedback")
    fun sendFeedback(@Body body: Map<String, String>): Observable<BaseEntity<Boolean>>

    /**
     * 获取个人信息
     */
    @GET("cc/student/info")
    fun getStudentInfo(): Observable<BaseEntity<StudentInfo>>

    /**
     * As with updateUserInfo, the declared Content-Type replaces the converter's media type for
     * the StudentInfoBody, and the reply's payload is a String inside BaseEntity.
     */
    @Headers("Content-Type: application/json")
    @PUT("cc/student/update")
    fun updateStudentInfo(@Body body: StudentInfoBody): Observable<BaseEntity<String>>

    /**
     * 获取子账户信息
     */
    @GET("admin/user/my/users")
    fun getUsers(): Observable<BaseEntity<List<SubUser>>>

    /**
     * The whole list goes as one request body through the converter, so records are sent in a
     * single call. An empty list still sends a request.
     */
    @POST("alive/playbackrecorddetail/addViewRecordBatch")
    @AuthRequired
    suspend fun addViewRecordBatch(@Body body: List<Playback>): BaseEntity<Boolean>

    /**
     * 获取各个子账户所读年级信息
     */
    @GET("admin/userStartStudyYear/userId2Grade")
    fun getUsersGrade(): Observable<BaseEntity<Map<String, Int>>>

    /**
     * 获取个人信息
     */
    @GET("admin/user/info")
    fun getUserInfo(@Query("clientType") clientType: String, @Query("version") version: String): Observable<BaseEntity<UserResult>>

    //更新设备信息到服务器
    @POST("admin/userClientInfo")
    @AuthRequired
    suspend fun upClientInfo(@Body info: UserClientInfoBody): BaseEntity<Boolean>

    /**
     * 检查适配版本
     */
    @POST("admin/userClientVersion")
    fun updateUserClientVersion(@Body body: UserClientVersionPostBody): Observable<BaseEntity<UserClientVersionResult>>

    /**
     * 我的私教老师(分页)
     */
    @GET("cc/student/myTutor")
    fun getPersonalAssistTeacher(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseEntity<PersonalAssistTeacherResult>>

    /**
     * 领取盐粒-新用户
     */
    @POST("cc/student/editUserInfoSendScore/{source}")
    @AuthRequired
    suspend fun editUserInfoSendScore(@Path("source") source: Int): BaseEntity<SaltScoreEntity>

    /**
     * 领取盐粒-老用户
     */
    @POST("admin/user/sendSaltScore/{source}")
    @AuthRequired
    suspend fun sendSaltScore(@Path("source") source: Int): BaseEntity<SaltScoreEntity>

    /**
     * 判断老用户
     */
    @GET("coin/userscore/salt/isOldUser")
    @AuthRequired
    suspend fun isOldUser(): BaseEntity<Boolean>
}
