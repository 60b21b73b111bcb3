/*
 * Gives the login screens their calls for password login, SMS-code login, sending SMS codes,
 * resetting a forgotten password and setting a password. Each method passes its arguments
 * unchanged to the injected RemoteDataSource and returns its result. Errors thrown there reach the
 * caller as they are.
 */
package com.telveria.ykt.login.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.login.data.bean.ResetPasswordResult
import com.telveria.ykt.login.data.bean.SMSCodeResult
import com.telveria.ykt.network.TokenRefreshResult
import javax.inject.Inject

/**
 * 登录模块仓库：登录、短信验证码、找回与设置密码都经远程数据源完成
 */
class LoginRepository @Inject constructor() {

    @Inject
    lateinit var remoteDataSource: RemoteDataSource

    @Inject
    lateinit var localDataSource: LocalDataSource

    /**
     * The injected fields are filled after construction, so these methods can only be called once
     * injection has run.
     */
    suspend fun loginWithPassword(
        account: String, password: String, captchaCode: String?, captchaToken: String?
    ): TokenRefreshResult = remoteDataSource.loginWithPassword(account, password, captchaCode, captchaToken)

    suspend fun loginWithSms(mobile: String, code: String): BaseEntity<TokenRefreshResult> =
        remoteDataSource.loginWithSms(mobile, code)

    /**
     * requestSmsCode and sendSmsCode take the same arguments and make the same remote call.
     */
    suspend fun requestSmsCode(mobile: String, captchaCode: String?, captchaToken: String?): SMSCodeResult =
        remoteDataSource.sendSmsCode(mobile, captchaCode, captchaToken)

    suspend fun sendSmsCode(mobile: String, captchaCode: String?, captchaToken: String?): SMSCodeResult =
        remoteDataSource.sendSmsCode(mobile, captchaCode, captchaToken)

    suspend fun resetPassword(mobile: String?, newPassword: String?, code: String?): ResetPasswordResult =
        remoteDataSource.resetPassword(mobile, newPassword, code)

    suspend fun updatePassword(body: Map<String, String>): BaseEntity<Boolean> =
        remoteDataSource.updatePassword(body)
}
