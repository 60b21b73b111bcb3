/*
 * Runs a password-reset flow. The screen writes phone, captcha and code inputs into the LiveData
 * fields, calls sendSmsCode and then resetPassword, and watches smsState and resetState. Each call
 * runs its repository request through launch and posts a result code and message from the success
 * or error callback. On an HttpException the error body is parsed with Gson into ErrorBodyBean to
 * pick the message. sendSmsCode reads the captcha fields and clears them on an account error.
 */
package com.telveria.ykt.login.ui.passwordforget

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.common.bean.ErrorBodyBean
import com.telveria.ykt.login.data.LoginRepository
import retrofit2.HttpException

class PasswordForgetViewModel(private val repository: LoginRepository) : BaseViewModel()  {
    /**
     * 手机号
     */
    val phone = MutableLiveData<String>()

    /**
     * 图形验证码
     */
    val captchaCode = MutableLiveData<String>()

    /**
     * 图形验证码token
     */
    val captchaToken = MutableLiveData<String>()

    /**
     * 验证码
     */
    val smsCode = MutableLiveData<String>()

    /**
     * 设置密码
     */
    val newPassword = MutableLiveData<String>()

    /**
     * 发送短信验证码状态
     */
    val smsState = MutableLiveData<GetSMSResult>()

    /**
     * 重置密码状态
     */
    val resetState = MutableLiveData<GetResetResult>()

    /**
     * 登录操作状态
     */
    val loginState = MutableLiveData<LoginResult>()

    /**
     * The CODE_* values are the result codes posted to the state fields. The three string codes
     * are matched against ErrorBodyBean.data.
     */
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_FAILURE = -1
        const val CODE_ACCOUNT_INVALID = -2

        private const val ACCOUNT_ERROR_CODE_1 = "1100400"
        private const val ACCOUNT_ERROR_CODE_2 = "1100401"
        private const val ACCOUNT_ERROR_CODE_3 = "1100402"
    }

    /**
     * 发送短信验证码
     */
    fun sendSmsCode() {
        // With a null phone nothing is sent and no state is posted.
        phone.value?.let {
            launch({
                val result = repository.sendSmsCode(it, captchaCode.value, captchaToken.value)
                // toBoolean is true only for the text "true", in any case. Any other data,
                // including null, goes to CODE_FAILURE with the server msg.
                if (result.data.toBoolean()) {
                    // Off the production API URL, the success message embeds result.msg. On
                    // production it is a fixed notice.
                    val message = if (DataContext.getInstance().apiUrl != DataContext.productApiUrl) {
                        "验证码: ${result.msg}"
                    } else {
                        "验证码已发送"
                    }
                    smsState.postValue(GetSMSResult(CODE_SUCCESS, message))
                } else {
                    smsState.postValue(GetSMSResult(CODE_FAILURE, result.msg))
                }
            }, { t ->
                if (t is HttpException) {
                    val body: String? = t.response()?.errorBody()?.string()
                    // A missing body gives a null string, and Gson returns null for null input.
                    // That leads to the branch that uses the exception message.
                    val errorBodyBean: ErrorBodyBean? = Gson().fromJson(body, ErrorBodyBean::class.java)
                    if (errorBodyBean == null) {
                        smsState.postValue(GetSMSResult(CODE_FAILURE, t.message ?: ""))
                    } else if (errorBodyBean.data in arrayOf(ACCOUNT_ERROR_CODE_1, ACCOUNT_ERROR_CODE_2, ACCOUNT_ERROR_CODE_3)) {
                        // Account errors prefer message over msg. The !! throws if both are null.
                        smsState.postValue(GetSMSResult(CODE_ACCOUNT_INVALID, errorBodyBean.message ?: errorBodyBean.msg!!))
                        // Clearing both captcha fields means the next send passes null captcha
                        // values until the screen sets new ones.
                        captchaToken.value = null
                        captchaCode.value = null
                    } else {
                        smsState.postValue(GetSMSResult(CODE_FAILURE, errorBodyBean.message ?: errorBodyBean.msg!!))
                    }
                } else {
                    smsState.postValue(GetSMSResult(CODE_FAILURE, t.message ?: ""))
                }
            })

        }
    }

    fun resetPassword() {
        launch({
            // Null inputs are passed straight to the repository. Nothing is validated here.
            val result = repository.resetPassword(phone.value, newPassword.value, smsCode.value)
            if (result.data == "true") {
                resetState.postValue(GetResetResult(CODE_SUCCESS, "设置成功", ""))
            } else {
                // A refused reset posts the server's own code rather than CODE_FAILURE.
                resetState.postValue(GetResetResult(result.code, result.msg, ""))
            }
        }, { t ->
            if (t is HttpException) {
                val body: String? = t.response()?.errorBody()?.string()
                val errorBodyBean: ErrorBodyBean? = Gson().fromJson(body, ErrorBodyBean::class.java)
                if (errorBodyBean == null) {
                    resetState.postValue(GetResetResult(CODE_FAILURE, t.message ?: "", ""))
                } else if (errorBodyBean.data in arrayOf(ACCOUNT_ERROR_CODE_1, ACCOUNT_ERROR_CODE_2, ACCOUNT_ERROR_CODE_3)) {
                    // Both HTTP branches post the same result, preferring msg over message. This
                    // is the reverse of the order in sendSmsCode.
                    resetState.postValue(GetResetResult(CODE_FAILURE, errorBodyBean.msg ?: errorBodyBean.message!!, ""))
                } else {
                    resetState.postValue(GetResetResult(CODE_FAILURE, errorBodyBean.msg ?: errorBodyBean.message!!, ""))
                }
            } else {
                resetState.postValue(GetResetResult(CODE_FAILURE, t.message ?: "", ""))
            }
        })
    }

    data class GetSMSResult(val code: Int, val message: String)
    /**
     * In this class data is always posted as an empty string.
     */
    data class GetResetResult(val code: Int, val message: String, val data: String)

    data class LoginResult(val code: Int, val message: String)
}
