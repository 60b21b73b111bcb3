/*
 * Keeps the password-recovery form fields as LiveData and turns repository calls for sending an
 * SMS code, resetting the password and logging in into small result objects posted to observers.
 * Each action calls launch with a success block and an error block, and reads the form fields at
 * the moment it runs. HTTP error bodies are parsed with Gson into ErrorBodyEntity, and its data
 * value is compared with three codes to choose the outcome.
 */
package com.telveria.ykt.ui.login.passwordforget

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telveria.ykt.app.App
import com.telveria.ykt.b.MessageRepository
import com.telveria.ykt.framework.b.DataContext
import com.telveria.ykt.framework.network.ApiException
import com.telveria.ykt.framework.provider.TokenProviders
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.viewmodel.BaseViewModel
import com.telveria.ykt.framework.viewmodel.launch
import com.telveria.ykt.network.entity.ErrorBodyEntity
import retrofit2.HttpException

class PasswordForgetViewModel : BaseViewModel() {

    companion object {
        /**
         * Result codes placed in the result objects; resetResult can also carry the server's own
         * code from a failed reset.
         */
        const val SUCCESS_CODE = 0
        const val FAILURE_CODE = -1
        const val ACCOUNT_INVALID_CODE = -2

        /**
         * Compared with ErrorBodyEntity.data in both error blocks to pick the account-invalid
         * branch.
         */
        private const val ERROR_CODE_ONE = "1100400"
        private const val ERROR_CODE_TWO = "1100401"
        private const val ERROR_CODE_THREE = "1100402"
    }

    /**
     * Bound to the form; every action reads these values when it runs, not when it is created.
     */
    val account = MutableLiveData<String?>()
    val verificationCode = MutableLiveData<String?>()
    val captcha = MutableLiveData<String?>()
    val confirmPassword = MutableLiveData<String?>()
    val password = MutableLiveData<String?>()

    /**
     * Written with postValue, so the launch blocks can set them from any thread.
     */
    val smsResult = MutableLiveData<GetSMSResult>()
    val resetResult = MutableLiveData<GetResetResult>()
    val loginResult = MutableLiveData<LoginResult>()

    /**
     * If account is null nothing is launched and no result is posted.
     */
    fun sendSmsCode() {
        account.value?.let {
            launch({
                val smsEntity = MessageRepository.sendSmsCode(it, verificationCode.value, captcha.value)
                // toBoolean is true only for "true" in any letter case; a null or other data
                // string is treated as failure and msg is posted.
                if (smsEntity.data?.toBoolean() == true) {
                    val dataContext = DataContext.getInstance()
                    // 非 SMS_SENT 状态下直接回显验证码
                    if (dataContext.getSmsState() != DataContext.SMS_SENT) {
                        smsResult.postValue(GetSMSResult(SUCCESS_CODE, "验证码: ${smsEntity.msg}"))
                    } else {
                        smsResult.postValue(GetSMSResult(SUCCESS_CODE, "验证码已发送"))
                    }
                } else {
                    smsResult.postValue(GetSMSResult(FAILURE_CODE, smsEntity.msg))
                }
            }, {
                // Errors that are not HttpException fall through to the plain failure further
                // down.
                if (it is HttpException) {
                    val gson = Gson()
                    // The error body can be read only once; a missing or unparsable body gives a
                    // null entity, which is reported as a plain failure.
                    val responseContent = it.response()?.errorBody()?.string()
                    val smsErrorEntity = runCatching { gson.fromJson(responseContent, ErrorBodyEntity::class.java) }.getOrNull()
                    if (smsErrorEntity == null) {
                        smsResult.postValue(GetSMSResult(FAILURE_CODE, it.message ?: ""))
                    } else if (arrayOf(ERROR_CODE_ONE, ERROR_CODE_TWO, ERROR_CODE_THREE).contains(smsErrorEntity.data)) {
                        smsResult.postValue(GetSMSResult(ACCOUNT_INVALID_CODE, smsErrorEntity.message ?: smsErrorEntity.msg))
                        captcha.value = null
                        verificationCode.value = null
                    } else {
                        smsResult.postValue(GetSMSResult(FAILURE_CODE, smsErrorEntity.message ?: smsErrorEntity.msg))
                    }
                } else {
                    smsResult.postValue(GetSMSResult(FAILURE_CODE, (it.message as String?) ?: ""))
                }
            })
        }
    }

    fun resetPassword() {
        launch({
            val api = MessageRepository.resetPassword(account.value, password.value, confirmPassword.value)
            // An exact string match, so "TRUE" counts as failure here even though sendSmsCode
            // would accept it.
            if (api.data == "true") {
                resetResult.postValue(GetResetResult(SUCCESS_CODE, "设置成功", ""))
            } else {
                // Passes the server's code through, so observers may get values other than the
                // three constants.
                resetResult.postValue(GetResetResult(api.code, api.msg, ""))
            }
        }, {
            if (it is HttpException) {
                val gson = Gson()
                val responseContent = it.response()?.errorBody()?.string()
                val smsErrorEntity = runCatching { gson.fromJson(responseContent, ErrorBodyEntity::class.java) }.getOrNull()
                if (smsErrorEntity == null) {
                    resetResult.postValue(GetResetResult(FAILURE_CODE, it.message ?: "", ""))
                } else if (arrayOf(ERROR_CODE_ONE, ERROR_CODE_TWO, ERROR_CODE_THREE).contains(smsErrorEntity.data)) {
                    resetResult.postValue(
                        GetResetResult(
                            FAILURE_CODE,
                            smsErrorEntity.msg ?: "",
                            ""
                        )
                    )
                } else {
                    resetResult.postValue(GetResetResult(FAILURE_CODE, smsErrorEntity.msg ?: "", ""))
                }
            } else {
                resetResult.postValue(GetResetResult(FAILURE_CODE, it.message!!, ""))
            }
        })
    }

    private fun login() {
        launch({
            // account and password must be non-null here or !! throws into the error block; the
            // user id is stored before the tokens, then success is posted.
            val api = MessageRepository.login(account.value!!, password.value!!, verificationCode.value, captcha.value)
            SharedCacheUtils.getInstance(App.instance).setUserId(api.user_id)
            TokenProviders.getInstance().loginSuccess(account.value, api.access_token, api.refresh_token)
            loginResult.postValue(LoginResult(SUCCESS_CODE, "登录成功"))
        }, {
            // ApiException clears captcha and verification code; any other error clears both
            // password fields instead.
            if (it is ApiException) {
                loginResult.postValue(LoginResult(FAILURE_CODE, it.message?:""))
                captcha.value = null
                verificationCode.value = null
            } else {
                password.value = null
                confirmPassword.value = null
                loginResult.postValue(LoginResult(FAILURE_CODE, it.message?:""))
            }
        })
    }

    /**
     * code is one of the constants above; message is the text for the user.
     */
    data class GetSMSResult(val code: Int, val message: String)
    data class GetResetResult(val code: Int, val message: String, val data: String)
    data class LoginResult(val code: Int, val message: String)
}
