/*
 * Runs a login screen's password and SMS-code sign-in and its SMS-code request. The view fills the
 * account, password, smsCode and captcha LiveData, then calls submit or sendSmsCode; submit picks
 * a flow from loginType. Each flow calls LoginRepository inside launch. On success it stores the
 * user id and tokens through SharedCacheUtils and saveLoginInfo, then posts a result object on
 * that flow's own LiveData. For an HttpException the error body is parsed as ErrorBodyBean, and
 * codes in ERROR_CODE_LISTS also clear captchaToken and captchaCode.
 */
package com.telveria.ykt.login.ui.login

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.bean.ErrorBodyBean
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.login.data.LoginRepository

import org.json.JSONObject

import retrofit2.HttpException

class LoginViewModel(
    private val repository: LoginRepository,
    val iLoginProvide: LoadingViewModel
) : BaseViewModel() {

    enum class LoginType {
        SMS, PASSWORD
    }

    /**
     * Starts as SMS, so submit runs the SMS flow until the view switches it.
     */
    val loginType: MutableLiveData<LoginType> = MutableLiveData(LoginType.SMS)

    val account: MutableLiveData<String> = MutableLiveData<String>()
    val password: MutableLiveData<String> = MutableLiveData<String>()
    val smsCode: MutableLiveData<String> = MutableLiveData<String>()
    val captchaCode: MutableLiveData<String> = MutableLiveData<String>()


    /**
     * Sent with password logins and SMS-code requests, and reset to null whenever the server
     * answers with a code in ERROR_CODE_LISTS.
     */
    val captchaToken: MutableLiveData<String?> = MutableLiveData<String?>()

    val loginResult = MutableLiveData<LoginResult>()
    val verifyResult = MutableLiveData<LoginVerifyResult>()
    val smsResult = MutableLiveData<GetSMSResult>()

    /**
     * If loginType is null, the else branch makes submit do nothing.
     */
    fun submit() {
        when (loginType.value) {
            LoginType.PASSWORD -> loginByPassword()
            LoginType.SMS -> loginBySms()
            else -> {}
        }
    }

    private fun loginByPassword() {
        // Returns without posting any LoginResult, so observers see nothing when either field is
        // unset.
        if (account.value == null || password.value == null) return

        launch({
            val data = repository.loginWithPassword(
                account.value!!, password.value!!, captchaCode.value, captchaToken.value
            )
            // The user id is stored before saveLoginInfo, so it is already cached when that method
            // marks the session as logged in.
            SharedCacheUtils.getInstance(BaseApplication.context).id = data.user_id
            saveLoginInfo(account.value, data.access_token, data.refresh_token)
            loginResult.postValue(LoginResult(CODE_SUCCESS, "登录成功"))
        }, { throws ->
            if (throws is HttpException) {
                // Gson returns null for a null or empty body, which sends the call into the
                // errorMsg == null branch with the HTTP status message.
                val errorMsg = Gson().fromJson(
                    throws.response()?.errorBody()?.string(),
                    ErrorBodyBean::class.java
                )
                if (errorMsg == null) {
                    loginResult.postValue(LoginResult(CODE_ERROR, throws.message()))
                } else if (ERROR_CODE_LISTS.contains(errorMsg.data)) {
                    // The message field takes precedence over msg.
                    val message = errorMsg.message ?: errorMsg.msg!!
                    // CODE_ERROR_ACCOUNT lets the view tell the listed server codes apart from a
                    // plain CODE_ERROR.
                    loginResult.postValue(LoginResult(CODE_ERROR_ACCOUNT, message))
                    captchaToken.value = null
                    captchaCode.value = null
                } else {
                    loginResult.postValue(LoginResult(CODE_ERROR, errorMsg.message ?: errorMsg.msg!!))
                }
            } else {
                // For a failure that is not HTTP, both secrets are cleared, so the user must type
                // them again.
                password.value = null
                smsCode.value = null
                loginResult.postValue(LoginResult(CODE_ERROR, throws.message ?: ""))
            }
        })
    }

    private fun loginBySms() {
        if (account.value == null || smsCode.value == null) return

        launch({
            val data = repository.loginWithSms(account.value!!, smsCode.value!!)
            // If isSuccess() is false, only a toast of data.msg is shown, and verifyResult gets
            // nothing.
            if (data.isSuccess()) {
                //保存权限信息
                SharedCacheUtils.getInstance(BaseApplication.context).id =
                    data.data?.user_id

                saveLoginInfo(
                    account.value,
                    data.data?.token,
                    data.data?.refreshToken
                )
                var score: String? = null
                if (data.ext != null) {
                    // The ext object is turned back into a JSON string to read saltScoreInfo, and
                    // score stays null when ext is null.
                    score = JSONObject(data.ext.toString()).optString("saltScoreInfo")
                }


                // Example: newReg "true" posts isSetPwd false. Any other value, including a
                // missing data or extend, becomes "" and posts isSetPwd true.
                val loginResult = data.data?.extend?.newReg ?: ""

                if ("true"== loginResult){
                    LogUtils.debug("--dbg--")
                    verifyResult.postValue(LoginVerifyResult(CODE_SUCCESS, "登录成功", false,score))
                }else{
                    verifyResult.postValue(LoginVerifyResult(CODE_SUCCESS, "登录成功", true,score))
                }

            } else {
                //设置验证码错误
                ToastUtils.show(data.msg)
            }
        }, { throws ->
            if (throws is HttpException) {
                val errorMsg = Gson().fromJson(
                    throws.response()?.errorBody()?.string(),
                    ErrorBodyBean::class.java
                )
                if (errorMsg == null) {
                    verifyResult.postValue(LoginVerifyResult(CODE_ERROR, throws.message(), true, null))
                } else if (ERROR_CODE_LISTS.contains(errorMsg.data)) {
                    // Unlike the password flow, the listed codes still post CODE_ERROR here, with
                    // only the captcha reset telling them apart.
                    verifyResult.postValue(LoginVerifyResult(CODE_ERROR, errorMsg.message, true, null))
                    captchaToken.value = null
                    captchaCode.value = null
                } else {
                    verifyResult.postValue(LoginVerifyResult(CODE_ERROR, errorMsg.message,true,null))
                }
            } else {
                password.value = null
                smsCode.value = null
                verifyResult.postValue(LoginVerifyResult(CODE_ERROR, throws.message ?: "", true,null))
            }
        })
    }

    fun sendSmsCode() {
        // Does nothing when account is null. Inside run, this is the account string.
        account.value?.run {
            launch({
                val data = repository.requestSmsCode(this, captchaCode.value, captchaToken.value)
                // Kotlin's toBoolean is true only for "true" in any letter case. For example,
                // "true" takes the success branch, while "0" or null posts CODE_ERROR.
                if (data.data.toBoolean()) {
                    // 0-成功 -1-失败 -2-账户不存在及密码错误
                    //判断是否正式环境

                    if ( DataContext.getInstance().getApiUrl() == DataContext.productApiUrl ){
                        smsResult.postValue(GetSMSResult(CODE_SUCCESS,  "验证码已发送"))
                    }else{
                        smsResult.postValue(GetSMSResult(CODE_SUCCESS, data.msg))
                    }


                } else {
                    smsResult.postValue(GetSMSResult(CODE_ERROR, data.msg))
                }
            }, { throws ->
                if  (throws is HttpException){
                    // Shadows the exception with its error-body string, which GsonUtils then
                    // parses.
                    val throws =  throws?.response()?.errorBody()?.string()
                    val errorMsg: ErrorBodyBean? = GsonUtils.fromJson(
                        throws,
                        ErrorBodyBean::class.java
                    )
                    if (errorMsg == null) {
                        smsResult.postValue(GetSMSResult(CODE_ERROR, ""))
                    } else if (ERROR_CODE_LISTS.contains(errorMsg.data)) {
                        // CODE_ERROR_ACCOUNT distinguishes a spent captcha from the generic
                        // CODE_ERROR.
                        smsResult.postValue(GetSMSResult(CODE_ERROR_ACCOUNT, errorMsg.message))
                        captchaToken.value = null
                        captchaCode.value = null
                    } else {
                        smsResult.postValue(GetSMSResult(CODE_ERROR, errorMsg.message))
                    }
                }else {
                    smsResult.postValue(GetSMSResult(CODE_ERROR, throws.message?:""))
                }
            })
        }
    }

    /**
     * Writes the account, both tokens and isLogin to the shared cache first, then hands the tokens
     * to the LoadingViewModel.
     */
    private fun saveLoginInfo(account: String?, accessToken: String?, refreshToken: String?) {
        SharedCacheUtils.getInstance(BaseApplication.context).run {
            // 保存登录信息
            this.account = account
            this.accessToken = accessToken
            this.refreshToken = refreshToken
            this.isLogin = true
            // The access token goes to the title LiveData, the refresh token to the content
            // LiveData, and true is posted to the loading LiveData last.
            iLoginProvide.getTitleLiveData().postValue(accessToken)
            iLoginProvide.getContentLiveData().postValue(refreshToken)
            iLoginProvide.getLoadingLiveData().postValue(true)
        }
    }

    data class LoginResult(
        val code: Int,
        val message: String?
    )

    /**
     * isSetPwd is false only when the server reports newReg "true". saltScoreInfo carries the
     * score read from ext, or null.
     */
    data class LoginVerifyResult(
        val code: Int,
        val message: String?,
        val isSetPwd: Boolean,
        val saltScoreInfo:String?
    )
    data class GetSMSResult(
        val code: Int,
        val message: String?
    )


    /**
     * CODE_SUCCESS, CODE_ERROR and CODE_ERROR_ACCOUNT are the values the result classes put in
     * their code field.
     */
    companion object {
        const val CODE_ERROR = -1
        const val CODE_ERROR_ACCOUNT = -2
        const val CODE_SUCCESS = 0

        private const val ERROR_CODE_PRIMARY = "1100400"
        private const val ERROR_CODE_SECONDARY = "1100401"
        private const val ERROR_CODE_TERTIARY = "1100402"
        /**
         * Compared against ErrorBodyBean.data; a match makes a flow reset captchaToken and
         * captchaCode.
         */
        private val ERROR_CODE_LISTS = listOf(
            ERROR_CODE_PRIMARY, ERROR_CODE_SECONDARY, ERROR_CODE_TERTIARY
        )
    }
}
