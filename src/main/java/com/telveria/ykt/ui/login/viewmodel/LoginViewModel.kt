/*
 * Drives the login screen: the UI fills the MutableLiveData inputs (account, password, SMS code,
 * captcha and its key), then calls login() or sendSmsCode(). login() picks the password or SMS
 * flow from loginType, and each flow calls MessageRepository inside launch with a success block
 * and an error block. A successful login saves the user id to SharedCacheUtils and hands the
 * tokens to TokenProviders. Each flow reports its outcome by posting a result object to its own
 * LiveData. When an HttpException's error body carries one of three captcha error codes, the flow
 * reports the captcha case and clears the captcha fields, so the next attempt has to supply a new
 * captcha.
 */
package com.telveria.ykt.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telveria.ykt.app.App
import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.framework.context.DataContext
import com.telveria.ykt.framework.provider.TokenProviders
import com.telveria.ykt.framework.utils.log.LogUtils
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launch
import com.telveria.ykt.framework.widget.ToastUtils
import com.telveria.ykt.network.entity.ErrorBodyEntity
import retrofit2.HttpException

/**
 * 登录ViewModel
 */
class LoginViewModel : BaseViewModel() {
    /**
     * The Int codes are what observers read from the result objects. The String codes are compared
     * with ErrorBodyEntity.data from a failed HTTP response.
     */
    companion object {
        /**
         * 登陆成功
         */
        const val CODE_SUCCESS = 0

        /**
         * 登陆失败
         */
        const val CODE_FAILURE = -1

        /**
         * 图形验证失效
         */
        const val CODE_CAPTCHA_INVALID = -2

        /**
         * 图形验证码相关错误码
         */
        private const val CODE_CAPTCHA_REQUIRED = "1100400"

        /**
         * 图形验证码相关错误码
         */
        private const val CODE_CAPTCHA_WRONG = "1100401"

        /**
         * 图形验证码相关错误码
         */
        private const val CODE_CAPTCHA_EXPIRED = "1100402"
    }

    /**
     * 登入类型：短信登入/密码登入
     */
    enum class LoginType {
        /**
         * loginType starts at SMS, so login() uses the SMS flow until the UI switches it to
         * PASSWORD.
         */
        SMS, PASSWORD
    }

    /**
     * 登入类型
     */
    val loginType = MutableLiveData(LoginType.SMS)

    /**
     * 账号
     */
    val account = MutableLiveData<String?>()

    /**
     * 密码
     */
    val password = MutableLiveData<String?>()

    /**
     * 验证码
     */
    val smsCode = MutableLiveData<String?>()

    /**
     * 图形验证码
     */
    val captcha = MutableLiveData<String?>()

    /**
     * 图形验证码KEY
     */
    val captchaKey = MutableLiveData<String?>()

    /**
     * 登入结果
     */
    val loginResult = MutableLiveData<LoginResult>()

    /**
     * 校验结果
     */
    val verifyResult = MutableLiveData<LoginVerifyResult>()

    /**
     * 获取短信
     */
    val smsResult = MutableLiveData<GetSMSResult>()

    /**
     * 登录
     */
    fun login() {
        // A null loginType falls into the empty else branch, so nothing is sent and no result is
        // posted.
        when (loginType.value) {
            LoginType.PASSWORD -> loginWithPassword()
            LoginType.SMS -> loginWithSms()
            else     -> {}
        }
    }

    /**
     * 密码登陆
     */
    private fun loginWithPassword() {
        // If account or password is null, the method returns without posting anything, so an
        // observer waiting on loginResult receives no event.
        if (account.value != null && password.value != null) {
            launch({
                // captcha and captchaKey may be null and are passed on unchanged.
                val loginResult = MessageRepository.loginByPassword(account.value!!, password.value!!, captcha.value, captchaKey.value)
                //账户登陆成功
                //登录成功后，保存用户id到缓存中
                SharedCacheUtils.getInstance(App.instance).saveUserId(loginResult.user_id)
                TokenProviders.getInstance().loginSuccess(account.value, loginResult.access_token, loginResult.refresh_token)
                // The this. qualifier is needed because the local val loginResult above shadows
                // the LiveData field of the same name.
                this.loginResult.postValue(LoginResult(CODE_SUCCESS, "登录成功"))
            }, {
                if (it is HttpException) {
                    val gson = Gson()
                    // A missing body or malformed JSON leaves errorBodyEntity null. The when below
                    // then takes the else branch, and the message falls back to the exception's
                    // own message.
                    val errorBodyEntity = try {
                        gson.fromJson(it.response()?.errorBody()?.string(), ErrorBodyEntity::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    when (errorBodyEntity?.data) {
                        CODE_CAPTCHA_REQUIRED, CODE_CAPTCHA_WRONG, CODE_CAPTCHA_EXPIRED -> {
                            // The message is chosen in order: message, then msg, then an empty
                            // string. For example, a body with only msg set to a text shows that
                            // text.
                            loginResult.postValue(LoginResult(CODE_CAPTCHA_INVALID,
                                errorBodyEntity?.message ?: errorBodyEntity?.msg ?: ""))
                            // The captcha key and answer are cleared because the server rejected
                            // them, so a retry cannot resend the same pair.
                            captchaKey.value = null
                            captcha.value = null
                        }
                        else                                                            ->
                            loginResult.postValue(LoginResult(CODE_FAILURE,
                                errorBodyEntity?.message ?: errorBodyEntity?.msg ?: it.message ?: ""))
                    }
                } else {
                    // Non-HTTP failures clear both secret inputs but keep the account, whichever
                    // login flow was running.
                    password.value = null
                    smsCode.value = null
                    loginResult.postValue(LoginResult(CODE_FAILURE, it.message ?: ""))
                }
            })
        }
    }

    /**
     * 短信验证码登陆
     */
    private fun loginWithSms() {
        if (account.value != null && smsCode.value != null) {
            launch({
                val response = MessageRepository.loginBySms(account.value!!, smsCode.value!!)
                // When the repository returns a non-success response, the server msg is only shown
                // as a toast. No verifyResult is posted, so observers see no event.
                if (response.isSuccess) {
                    //登录成功后，保存用户id到缓存中
                    SharedCacheUtils.getInstance(App.instance).saveUserId(response.data.user_id)
                    TokenProviders.getInstance().loginSuccess(account.value, response.data.token, response.data.refreshToken)
                    // A missing extend or newReg becomes an empty string, which differs from
                    // "true". In that case isSetPwd is true, and only an explicit newReg of "true"
                    // posts isSetPwd false.
                    if ("true" == (response.data?.extend?.newReg ?: "")) {
                        LogUtils.log("--hyh--")
                        verifyResult.postValue(LoginVerifyResult(CODE_SUCCESS, "登录成功", false))
                    } else {
                        verifyResult.postValue(LoginVerifyResult(CODE_SUCCESS, "登录成功", true))
                    }
                } else {
                    ToastUtils.show(response.msg)
                }
            }, {
                if (it is HttpException) {
                    val gson = Gson()
                    val errorBodyEntity = try {
                        gson.fromJson(it.response()?.errorBody()?.string(), ErrorBodyEntity::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    when (errorBodyEntity?.data) {
                        CODE_CAPTCHA_REQUIRED, CODE_CAPTCHA_WRONG, CODE_CAPTCHA_EXPIRED -> {
                            // Unlike the password flow, the SMS flow reports captcha errors as
                            // CODE_FAILURE, never CODE_CAPTCHA_INVALID. Every failure result here
                            // carries isSetPwd true.
                            verifyResult.postValue(LoginVerifyResult(CODE_FAILURE,
                                errorBodyEntity?.message ?: errorBodyEntity?.msg ?: "",
                                true))
                            captchaKey.value = null
                            captcha.value = null
                        }
                        else                                                            ->
                            verifyResult.postValue(LoginVerifyResult(CODE_FAILURE,
                                errorBodyEntity?.message ?: errorBodyEntity?.msg ?: it.message ?: "",
                                true))
                    }
                } else {
                    // As in the password flow, a non-HTTP failure clears the password and SMS code
                    // before the failure is posted.
                    password.value = null
                    smsCode.value = null
                    verifyResult.postValue(LoginVerifyResult(CODE_FAILURE, it.message ?: "", true))
                }
            })
        }
    }

    /**
     * 获取验证码
     */
    fun sendSmsCode() {
        // With a null account, no request is made and smsResult stays unchanged.
        account.value?.let {
            launch({
                val response = MessageRepository.sendSmsCode(it, captcha.value, captchaKey.value)
                // The send counts as accepted only when response.data converts to true. Any other
                // value posts CODE_FAILURE with the server's msg.
                if (response.data.toBoolean()) {
                    // In the SMS scene of DataContext a fixed confirmation text is posted. In
                    // every other scene the server's msg is passed through instead.
                    when (DataContext.getInstance().getCurrentScene()) {
                        DataContext.SCENE_SMS      -> {
                            smsResult.postValue(GetSMSResult(CODE_SUCCESS, "验证码已发送"))
                        }
                        else                       -> {
                            smsResult.postValue(GetSMSResult(CODE_SUCCESS, response.msg))
                        }
                    }
                } else {
                    smsResult.postValue(GetSMSResult(CODE_FAILURE, response.msg))
                }
            }, {
                if (it is HttpException) {
                    val gson = Gson()
                    val errorBodyEntity = try {
                        gson.fromJson(it.response()?.errorBody()?.string(), ErrorBodyEntity::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    when (errorBodyEntity?.data) {
                        // These three codes map to CODE_CAPTCHA_INVALID, so the observer can tell
                        // the captcha case apart from a plain failure. The captcha pair is then
                        // cleared.
                        CODE_CAPTCHA_REQUIRED, CODE_CAPTCHA_WRONG, CODE_CAPTCHA_EXPIRED -> {
                            smsResult.postValue(
                                GetSMSResult(
                                    CODE_CAPTCHA_INVALID, errorBodyEntity?.message ?: errorBodyEntity?.msg ?: ""))
                            captchaKey.value = null
                            captcha.value = null
                        }
                        else                                                            -> smsResult.postValue(
                            GetSMSResult(CODE_FAILURE, errorBodyEntity?.message ?: errorBodyEntity?.msg ?: it.message ?: ""))
                    }
                } else {
                    // Unlike the login flows, a non-HTTP failure here leaves every input field as
                    // it was and only posts the exception message.
                    smsResult.postValue(GetSMSResult(CODE_FAILURE, it.message ?: ""))
                }
            })
        }
    }

    /**
     * 登入结果
     * @property code Int 错误代码（0：成功；-2：需图形验证码；-1：错误；
     * @property message String 错误信息
     */
    data class LoginResult(val code: Int, val message: String)

    /**
     * 登入后参数校验结果
     * @property code Int 错误代码（0：成功；-1：错误；
     * @property message String 错误信息
     */
    data class LoginVerifyResult(val code: Int, val message: String, val isSetPwd: Boolean)

    /**
     * 获取验证码结果
     * @property code Int 错误代码（0：成功；-2：需图形验证码；-1：错误；
     * @property message String 错误信息
     */
    data class GetSMSResult(val code: Int, val message: String)



}
