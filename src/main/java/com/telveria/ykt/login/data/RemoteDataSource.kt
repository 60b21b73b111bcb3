/*
 * Sends each login request to the server on Dispatchers.IO through a LoginApis instance from
 * NetWork.create, so callers can suspend on any thread. Optional captcha values and the mobile
 * number for a reset are sent as empty strings when null. Each method returns the parsed response
 * and lets request errors propagate to the caller.
 */
package com.telveria.ykt.login.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.login.api.LoginApis
import com.telveria.ykt.login.data.bean.ResetPasswordPostBody
import com.telveria.ykt.login.data.bean.ResetPasswordResult
import com.telveria.ykt.login.data.bean.SMSCodeResult
import com.telveria.ykt.network.NetWork
import com.telveria.ykt.network.TokenRefreshResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 登录模块远程数据：经 [LoginApis] 请求服务端
 */
class RemoteDataSource @Inject constructor() {

    /**
     * 账号密码登录（OAuth password 模式），图形验证码结果作为 code/randomStr 一并提交
     */
    suspend fun loginWithPassword(
        account: String, password: String, captchaCode: String?, captchaToken: String?
    ): TokenRefreshResult = withContext(Dispatchers.IO) {
        // Every form field of the token request is sent as a plain-text part: username, password,
        // grant_type "password" and scope "server".
        val text = MediaType.parse("text/plain")
        val parts = mapOf(
            "username" to account, "password" to password,
            "grant_type" to "password", "scope" to "server"
        ).mapValues { RequestBody.create(text, it.value) }
        // The account is passed again next to the parts, followed by the captcha token and code;
        // with no captcha shown, both are sent as "".
        NetWork.create(LoginApis::class.java, LoginApis::login)
            .login(parts, account, captchaToken ?: "", captchaCode ?: "", "password")
    }

    suspend fun loginWithSms(mobile: String, code: String): BaseEntity<TokenRefreshResult> =
        withContext(Dispatchers.IO) {
            NetWork.create(LoginApis::class.java, LoginApis::loginSMSCode).loginSMSCode(mobile, code, 1)
        }

    suspend fun sendSmsCode(mobile: String, captchaCode: String?, captchaToken: String?): SMSCodeResult =
        withContext(Dispatchers.IO) {
            // The captcha token is passed before the code here, the same order as in the password
            // login.
            NetWork.create(LoginApis::class.java, LoginApis::getLoginSMSCode)
                .getLoginSMSCode(mobile, captchaToken ?: "", captchaCode ?: "")
        }

    suspend fun resetPassword(mobile: String?, newPassword: String?, code: String?): ResetPasswordResult =
        withContext(Dispatchers.IO) {
            // The mobile number goes both in the path or query arguments and in the body; the code
            // is passed separately, not in ResetPasswordPostBody.
            NetWork.create(LoginApis::class.java, LoginApis::resetPassword)
                .resetPassword(mobile ?: "", code ?: "", ResetPasswordPostBody(mobile, newPassword))
        }

    suspend fun updatePassword(body: Map<String, String>): BaseEntity<Boolean> = withContext(Dispatchers.IO) {
        NetWork.create(LoginApis::class.java, LoginApis::setPwd).setPwd(body)
    }
}
