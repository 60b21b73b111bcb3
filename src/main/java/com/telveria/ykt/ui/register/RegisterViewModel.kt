/*
 * Holds the fields of a registration form and runs three server calls through the base launch
 * helper: sending an SMS code, registering, and logging in right after a successful registration.
 * Each outcome is posted as a code and message pair on its own LiveData. The registerState
 * LiveData only receives failures, because a successful register goes straight on to login(). So
 * loginState, not registerState, signals that registration finished. Some failure branches clear
 * form fields so the user must enter them again.
 */
package com.telveria.ykt.ui.register

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telveria.ykt.repository.MessageRepository
import com.telveria.ykt.framework.context.DataContext
import com.telveria.ykt.framework.network.ApiException
import com.telveria.ykt.framework.provider.TokenProviders
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.common.bean.ErrorBodyBean
import retrofit2.HttpException

class RegisterViewModel : BaseViewModel() {

    val mobile = MutableLiveData<String>()
    val smsCode = MutableLiveData<String>()
    val inviteCode = MutableLiveData<String>()
    val nickname = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()

    val smsState = MutableLiveData<GetSMSResult>()
    val registerState = MutableLiveData<GetResetResult>()
    val loginState = MutableLiveData<LoginResult>()

    //获取手机验证码
    fun sendSmsCode(){
        // With no mobile number nothing is requested and no state is posted.
        mobile.value?.let {
            launch({
                val result = MessageRepository.sendSmsCode(it,smsCode.value,inviteCode.value)
                // Only a data value that converts to true counts as success; anything else posts
                // the server message as a failure.
                if (result.data.toBoolean()) {
                    //其他场景下直接显示返回的验证码
                    if (DataContext.getInstance().scene != DataContext.SCENE_REGISTER) {
                        // Outside the register scene, the returned msg carries the code itself, so
                        // it is shown to the user.
                        smsState.postValue(GetSMSResult(CODE_SUCCESS, "验证码: ${result.msg}"))
                    } else {
                        smsState.postValue(GetSMSResult(CODE_SUCCESS, "验证码已发送"))
                    }
                } else {
                    smsState.postValue(GetSMSResult(CODE_FAILURE, result.msg ?: ""))
                }
            },{e->
                if (e is HttpException) {
                    //网络错误，比如404，服务器错误500等
                    val gson = Gson()
                    val errorContent = e.response()?.errorBody()?.string()
                    // A missing error body gives a null result, so message falls back to an empty
                    // string.
                    val errorResult: ErrorBodyBean? = gson.fromJson<ErrorBodyBean>(errorContent, ErrorBodyBean::class.java)
                    val codes = arrayOf(ACCOUNT_CODE_400, ACCOUNT_CODE_401,
                            ACCOUNT_CODE_402)
                    val message = errorResult?.message ?: errorResult?.msg ?: ""
                    // A null data value is never in codes, so it posts CODE_FAILURE. A matching
                    // code such as "1100401" posts CODE_ACCOUNT_ERROR and clears the invite and
                    // SMS codes.
                    if (errorResult?.data in codes) {
                        smsState.postValue(GetSMSResult(CODE_ACCOUNT_ERROR, message))
                        inviteCode.value = null
                        smsCode.value = null
                    } else {
                        smsState.postValue(GetSMSResult(CODE_FAILURE, message))
                    }
                } else {
                    smsState.postValue(GetSMSResult(CODE_FAILURE, e.message ?: ""))
                }
            })
        }
    }

    //执行注册
    fun register(){
        launch({
            val result = MessageRepository.register(mobile.value,nickname.value,password.value,confirmPassword.value)
            // The server code is a string, so success means it equals "0".
            if (result.code == CODE_SUCCESS.toString()) {
                login()
            }else{
                // Other codes are converted to Int, for example "1001" posts code 1001 with the
                // server message.
                registerState.postValue(GetResetResult(result.code.toInt(), result.msg, ""))
            }
        },{ e ->
            registerState.postValue(GetResetResult(CODE_FAILURE, e.message ?: "", ""))
        })
    }

    //注册成功登录
    private fun login(){
        launch({
            // Relies on register having just read the same mobile and password values; a null here
            // throws.
            val result = MessageRepository.login(mobile.value!!, password.value!!,smsCode.value,inviteCode.value)
            // Missing tokens are stored as empty strings.
            TokenProviders.getInstance().loginSuccess(mobile.value, result.access_token ?: "", result.refresh_token ?: "")
            loginState.postValue(LoginResult(CODE_SUCCESS, "登录成功"))
        },{e ->
            if (e is ApiException){
                loginState.postValue(LoginResult(CODE_FAILURE, e.message ?: ""))
                inviteCode.value = null
                smsCode.value = null
            }else{
                password.value = null
                nickname.value = null
                loginState.postValue(LoginResult(CODE_FAILURE, e.message ?: ""))
            }
        })
    }

    companion object {
        /**
         * Result codes used by the three result classes; server codes other than success may also
         * appear in GetResetResult.
         */
        const val CODE_SUCCESS = 0
        const val CODE_FAILURE = -1
        const val CODE_ACCOUNT_ERROR = -2

        private const val ACCOUNT_CODE_400 = "1100400"
        private const val ACCOUNT_CODE_401 = "1100401"
        private const val ACCOUNT_CODE_402 = "1100402"
    }

    data class GetSMSResult(val code: Int, val message:String)

    /**
     * This view model always fills data with an empty string.
     */
    data class GetResetResult(val code: Int, val message:String, val data: String)

    data class LoginResult(val code: Int, val message:String)
}
