package com.telveria.ykt.user.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.network.interceptor.Interceptors
import com.telveria.ykt.user.data.bean.AssistTeacherResult
import com.telveria.ykt.user.data.bean.MessageInfoResult
import com.telveria.ykt.user.data.bean.ModifyMobileBody
import com.telveria.ykt.user.data.bean.ModifyPasswordBody
import com.telveria.ykt.user.data.bean.ResetPasswordBody
import com.telveria.ykt.user.data.bean.StudentInfo
import com.telveria.ykt.user.data.bean.StudentInfoBody
import com.telveria.ykt.user.data.bean.SwitchCourseInfo
import com.telveria.ykt.user.data.bean.UploadResult
import com.telveria.ykt.user.data.bean.UserClientVersionPostBody
import com.telveria.ykt.user.data.bean.UserClientVersionResult
import com.telveria.ykt.user.data.bean.UserInfoBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for user endpoints. Each call is tagged "token" through Interceptors, so the
 * client's interceptor set decides which requests get the login token attached.
 */
interface UserApis {


    /**
     * 获取消息列表
     * @param current Int
     * @param size Int
     * @param isRead String
     * @param type String
     * @return BaseEntity<MessageInfoResult>
     */
    @Interceptors("token")
    @GET("api/notice/msglog/newPage")
    suspend fun getMessageList(
        @Query("current") current: Int, @Query("size") size: Int,
        @Query("isread") isRead: String, @Query("type") type: String
    ): BaseEntity<MessageInfoResult>


    /**
     * 获取辅导老师信息
     * @param current Int
     * @param size Int
     * @return BaseEntity<BaseListEntity<AssistTeacherResult>>
     */
    @Interceptors("token")
    @GET("api/cc/student/myTutor")
    suspend fun getAssistTeacher(
        @Query("current") current: Int, @Query("size") size: Int
    ): BaseEntity<BaseListEntity<AssistTeacherResult>>


    /**
     * 修改密码 已登录
     * @param body ModifyPasswordBody
     * @return BaseEntity<Any>
     */
    @Interceptors("token")
    @Headers(
        "Content-Type: application/json"
    )
    /**
     * Content-Type is pinned to JSON here and on the two update calls; the other body-taking calls
     * rely on whatever the converter sets.
     */
    @PUT("api/admin/user/edit")
    suspend fun modifyPassword(
        @Body body: ModifyPasswordBody
    ): BaseEntity<Any>


    /**
     * 学生基础信息修改 /api/cc/student/updateByUserIdYkt
     * @param body StudentInfoBody
     * @return BaseEntity<String>
     */
    @Interceptors("token")
    @Headers("Content-Type: application/json")
    @PUT("api/cc/student/updateByUserIdYkt")
    suspend fun updateStudentInfo(
        @Body body: StudentInfoBody
    ): BaseEntity<String>

    /**
     * 上报
     * @param body UserClientVersionPostBody
     * @return BaseEntity<UserClientVersionResult>
     */
    @Interceptors("token")
    @POST("api/admin/userClientVersion")
    suspend fun updateUserClientVersion(
        @Body body: UserClientVersionPostBody
    ): BaseEntity<UserClientVersionResult>


    /**
     * 用户基础信息修改 PUT /api/admin/user/updateByUserIdYkt
     * @param body UserInfoBody
     * @return BaseEntity<String>
     */
    @Interceptors("token")
    @Headers("Content-Type: application/json")
    @PUT("api/admin/user/updateByUserIdYkt")
    suspend fun updateUserInfo(
        @Body body: UserInfoBody
    ): BaseEntity<String>


    /**
     * 上传文件
     * @param body RequestBody
     * @return BaseEntity<UploadResult>
     */
    @Interceptors("token")
    @POST("api/file/file/upload")
    suspend fun uploadFile(
        @Body body: RequestBody
    ): BaseEntity<UploadResult>


    /**
     * 换课情况
     * @return BaseEntity<List<SwitchCourseInfo>>
     */
    @Interceptors("token")
    @GET("api/cc/student/findUnerollAndChangeList")
    suspend fun getUnerollAndChangeList(): BaseEntity<List<SwitchCourseInfo>>


    /**
     * app 版本检测
     * @param clientType String
     * @return BaseEntity<AppVersionInfo>
     */
    @Interceptors("token")
    @GET("api/cc/app/latest/client/{clientType}")
    suspend fun getAppVersion(
        @Path("clientType") clientType: String
    ): BaseEntity<AppVersionInfo>


    /**
     * 退出登录接口
     * @return BaseEntity<Boolean>
     */
    @Interceptors("token")
    @DELETE("api/auth/token/logout")
    suspend fun loginOut(): BaseEntity<Boolean>


    /**
     * 发送验证码 /api/admin/mobile/sendMobile
     * @param mobile String
     * @param random String
     * @param code String
     * @return BaseEntity<Boolean>
     */
    @Interceptors("token")
    @GET("api/admin/mobile/sendMobile")
    suspend fun getSMSCode(
        @Query("mobile") mobile: String,
        @Query("randomStr") random: String,
        @Query("code") code: String
    ): BaseEntity<Boolean>


    /**
     * 根据手机号重置密码
     * @param mobile String
     * @param code String
     * @param body ResetPasswordBody
     * @return BaseEntity<String>
     */
    @Interceptors("token")
    @PUT("api/admin/user/reset/password")
    suspend fun resetPassword(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Body body: ResetPasswordBody
    ): BaseEntity<String>


    /**
     * 设置密码
     * @param body Map<String, String>
     * @return BaseEntity<Boolean>
     */
    @Interceptors("token")
    @PUT("api/admin/user/update/password/noPassword")
    suspend fun setPwd(@Body body: Map<String, String>): BaseEntity<Boolean>


    /**
     * 修改手机号
     * @param mobile String?
     * @param code String
     * @param body ModifyMobileBody
     * @return BaseEntity<Boolean>
     */
    @Interceptors("token")
    @PUT("api/admin/user/update/mobile")
    suspend fun modifyMobile(
        @Query("mobile") mobile: String?,
        @Query("code") code: String,
        @Body body: ModifyMobileBody
    ): BaseEntity<Boolean>


    /**
     * 获取当前登录用户的学生信息
     * @return BaseEntity<StudentInfo>
     */
    @Interceptors("token")
    @GET("api/admin/user/studentInfo")
    suspend fun getStudentInfo(): BaseEntity<StudentInfo>
}
