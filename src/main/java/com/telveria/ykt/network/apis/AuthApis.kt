/*
 * Declares the Retrofit calls for sign-in and account recovery: SMS code requests, registration,
 * password reset, phone and sub-user login, and OAuth token issue and refresh. Calls that return
 * Observable<Response<T>> emit the raw response, so callers read status codes themselves and a
 * non-2xx reply is not an error. Suspend calls return the parsed body directly and throw
 * HttpException on a non-2xx status. OAuthRequired marks some calls; register, getRegisterSMSCode,
 * resetPassword, getSMSCode and refreshToken carry no such annotation.
 */
package com.telveria.ykt.network.apis

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.network.TokenRefreshResult
import com.telveria.ykt.framework.network.annotation.OAuthRequired
import com.telveria.ykt.network.entity.RegisterPostBody
import com.telveria.ykt.network.entity.RegisterResult
import com.telveria.ykt.user.data.bean.ResetPasswordBody
import com.telveria.ykt.user.data.bean.ResetPasswordResult
import com.telveria.ykt.user.data.bean.SMSCodeResult
import com.telveria.ykt.login.data.bean.LoginBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * login and refreshToken both send a multipart POST to auth/oauth/token: each PartMap entry
 * becomes a part named by its key, and the credentials go in the query. In refreshToken, a null
 * username, randomStr or code is left out of the URL. loginSMSCode's default HashMap means a
 * caller who omits the body sends an empty map.
 */
interface AuthApis {
    /**
     * This is the Observable twin of resetPassword2, without OAuthRequired. Because the result is
     * wrapped in Response, a rejected reset arrives as a value carrying the status code, not
     * through onError.
     */
    @PUT("admin/user/reset/password")
    fun resetPassword(
        @Query("mobile")phone: String,
        @Query("code")code: String,
        @Body body: ResetPasswordBody
    ): Observable<Response<ResetPasswordResult>>

    /**
     * 重置密码
     */
    @PUT("admin/user/reset/password")
    @OAuthRequired
    suspend fun resetPassword2(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Body body: ResetPasswordBody
    ): ResetPasswordResult

    /**
     * 随机数验证SMS验证码
     */
    @GET("admin/mobile/sendMobile")
    fun getSMSCode(
        @Query("mobile") phone: String,
        @Query("randomStr") random: String,
        @Query("code") code: String
    ): Observable<Response<SMSCodeResult>>

    /**
     * 获取短信
     */
    @GET("api/admin/mobile/sendMobile/common")
    @OAuthRequired
    suspend fun getLoginSMSCode(
        @Query("mobile") mobile: String,
        @Query("randomStr") random: String,
        @Query("code") code: String
    ): SMSCodeResult


    /**
     * 注册
     */
    @POST("admin/user/register")
    suspend fun register(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Body info: RegisterPostBody
    ): RegisterResult


    /**
     * 获取短信
     */
    @GET("admin/mobile/register")
    suspend fun getRegisterSMSCode(
        @Query("mobile") mobile: String,
        @Query("randomStr") random: String,
        @Query("code") code: String
    ): SMSCodeResult

    /**
     * 使用子用户登录
     */
    @POST("admin/user/loginAndRegisterByToken")
    @OAuthRequired
    suspend fun loginAndRegisterByToken(@Body info: LoginBean): BaseEntity<TokenRefreshResult>

    /**
     * User login
     */
    @OAuthRequired
    @POST("admin/user/registerAndLogin")
    suspend fun loginSMSCode(
        @Query("mobile")mobile: String,
        @Query("code")code: String,
        @Body user: Map<String, String> = HashMap()
    ): BaseEntity<TokenRefreshResult>

    /**
     * User login
     */
    @Multipart
    @OAuthRequired
    @POST("auth/oauth/token")
    suspend fun login(
        @PartMap info: Map<String, @JvmSuppressWildcards RequestBody>,
        @Query("username") username: String,
        @Query("randomStr") random: String,
        @Query("code") code: String,
        @Query("grant_type") grant_type: String
    ): TokenRefreshResult

    /**
     * 刷新token（G1 页面）
     */
    @Multipart
    @POST("auth/oauth/token")
    fun refreshToken(
        @PartMap info: Map<String, @JvmSuppressWildcards RequestBody>,
        @Query("username") username: String?,
        @Query("randomStr") random: String?,
        @Query("code") code: String?,
        @Query("grant_type") grant_type: String
    ): Observable<Response<TokenRefreshResult>>
}
