/*
 * Declares the Retrofit endpoints as suspend functions relative to the client's base URL. They
 * cover setting and resetting a password, requesting an SMS code, and obtaining tokens through the
 * OAuth token endpoint, SMS-code login or token login. Each endpoint is tagged with the project's
 * Interceptors annotation, naming either "token" or "auth".
 */
package com.telveria.ykt.login.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.login.data.bean.LoginBean
import com.telveria.ykt.login.data.bean.ResetPasswordPostBody
import com.telveria.ykt.login.data.bean.ResetPasswordResult
import com.telveria.ykt.login.data.bean.SMSCodeResult
import com.telveria.ykt.network.TokenRefreshResult
import com.telveria.ykt.network.interceptor.Interceptors
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * <pre>
 *     desc   : 用户信息相关接口
 * </pre>
 */
interface LoginApis {

    /**
     * setPwd is the only endpoint tagged "token"; all the others use "auth". The annotation sits
     * above the KDoc but still applies to setPwd.
     */
    @Interceptors("token")
    /**
     * 设置密码
     */
    @PUT("api/admin/user/update/password/noPassword")
    suspend fun setPwd(@Body body: Map<String, String?>?): BaseEntity<Boolean>

    /**
     * Sends a multipart form built from body, with username, randomStr, code and grant_type in the
     * query string. It returns TokenRefreshResult directly, not wrapped in BaseEntity as
     * loginSMSCode's result is.
     */
    @Interceptors("auth")
    /**
     * Token更新刷新地址
     */
    @Multipart
    @POST("api/auth/oauth/token")
    suspend fun login(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Query("username") username: String,
        @Query("randomStr") random: String,
        @Query("code") code: String,
        @Query("grant_type") grant_type: String,
    ): TokenRefreshResult


    /**
     * A GET with no body; mobile, randomStr and code all travel in the query string.
     */
    @Interceptors("auth")
    /**
     * 获取短信验证码
     */
    @GET("api/admin/mobile/sendMobile/common")
    suspend fun getLoginSMSCode(
        @Query("mobile") mobile: String,
        @Query("randomStr") random: String,
        @Query("code") code: String
    ): SMSCodeResult


    /**
     * mobile and code go in the query string, and the ResetPasswordPostBody becomes the request
     * body.
     */
    @Interceptors("auth")
    /**
     * 重置密码（找回密码）
     */
    @PUT("api/admin/user/reset/password")
    suspend fun resetPassword(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Body body: ResetPasswordPostBody
    ): ResetPasswordResult


    /**
     * user defaults to an empty HashMap, so Kotlin callers can omit it and a body is still sent.
     * fromApp is an Int query parameter.
     */
    @Interceptors("auth")
    /**
     * 验证码登录
     */
    @POST("api/admin/user/registerAndLogin")
    suspend fun loginSMSCode(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Query("fromApp") fromApp: Int,
        @Body user: MutableMap<String, String?>? = HashMap()
    ): BaseEntity<TokenRefreshResult>


    /**
     * 通过token登录并注册
     */
    @Interceptors("auth")
    @POST("api/admin/user/loginAndRegisterByToken")
    suspend fun loginAndRegisterByToken(@Body body: LoginBean): BaseEntity<TokenRefreshResult>
}
