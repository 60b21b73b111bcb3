/*
 * Backs a settings screen: each public method starts one coroutine through launch, calls the user
 * repository or a helper singleton, and publishes the outcome to its own LiveData for the view to
 * observe. Most methods share one pattern: a successful response sets the LiveData, and an
 * unsuccessful response or a thrown error shows a toast. The SMS code and password reset flows
 * differ. They report outcomes as a status plus message object, so the view can tell success,
 * general failure and rate limiting apart.
 */
package com.telveria.ykt.user.ui.setting

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.utils.ChannelUtils
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.common.bean.ErrorBodyBean
import com.telveria.ykt.user.data.UserRepositoryImpl
import com.telveria.ykt.user.data.bean.ModifyMobileBody
import com.telveria.ykt.user.data.bean.ModifyPasswordBody
import com.telveria.ykt.user.data.bean.ResetPasswordBody
import com.telveria.ykt.user.data.bean.ResetPasswordResult
import com.telveria.ykt.user.data.bean.SMSCodeResult
import com.telveria.ykt.user.data.bean.SysUser
import retrofit2.HttpException

/**
 * The repository is the only injected dependency, while ChannelUtils, DataContext and ToastUtils
 * are reached through their singletons.
 */
class SettingViewModel(private val repository: UserRepositoryImpl) : BaseViewModel() {

    /**
     * Status values carried in SMSCodeResult and ResetPasswordResult, and only sendSmsCode and
     * resetPassword produce them.
     */
    companion object {
        const val STATUS_OK = 0
        const val STATUS_ERROR = -1
        const val STATUS_RATE_LIMITED = -2  // 错误码 1100400/01/02
    }

    /**
     * Each LiveData is created on first access through lazy, and each method writes to at most one
     * of them.
     */
    val messageLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val versionLiveData: MutableLiveData<AppVersionInfo> by lazy { MutableLiveData() }
    val enabledLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val userLiveData: MutableLiveData<SysUser> by lazy { MutableLiveData() }
    val resultLiveData: MutableLiveData<BaseEntity<Any>> by lazy { MutableLiveData() }
    val smsCodeLiveData: MutableLiveData<SMSCodeResult> by lazy { MutableLiveData() }
    val resetPasswordLiveData: MutableLiveData<ResetPasswordResult> by lazy { MutableLiveData() }
    val passwordChangedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val mobileLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    fun loadChannel(context: Context) {
        launch({
            // The channel string is published through messageLiveData, so any observer of that
            // field also receives this value.
            messageLiveData.value = ChannelUtils.getInstance().getChannel(context)
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    fun checkAppVersion() {
        launch({
            val response = repository.getAppVersion("android")
            if (response.isSuccess()) {
                versionLiveData.value = response.data
            } else {
                ToastUtils.showToast(response.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    fun checkBindStatus() {
        launch({
            // The Boolean payload of the loginOut call becomes the enabled state, and a null data
            // field is passed through as null.
            val response = repository.loginOut()
            if (response.isSuccess()) {
                enabledLiveData.value = response.data
            } else {
                ToastUtils.showToast(response.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    /**
     * 拉取个人信息
     */
    fun loadStudentInfo() {
        launch({
            val response = repository.getStudentInfo()
            if (response.isSuccess()) {
                // Only the nested sysUser is kept, and if data is null the LiveData still receives
                // null rather than being skipped.
                userLiveData.value = response.data?.sysUser
            } else {
                ToastUtils.showToast(response.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    /**
     * 修改密码
     */
    fun modifyPassword(body: ModifyPasswordBody) {
        launch({
            val response = repository.modifyPassword(body)
            if (response.isSuccess()) {
                // The whole response entity is published, not just its data, so observers can read
                // its fields themselves.
                resultLiveData.value = response
            } else {
                ToastUtils.showToast(response.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    /**
     * 发送验证码
     */
    fun sendSmsCode(mobile: String?, code: String?, random: String?) {
        launch({
            // Null arguments become empty strings, and the repository receives them in mobile,
            // random, code order, which differs from this method's parameter order.
            val response = repository.getSMSCode(mobile ?: "", random ?: "", code ?: "")
            if (response.isSuccess()) {
                // A successful response with no data is reported as STATUS_ERROR carrying the
                // server message.
                if (response.data != null) {
                    val dataContext = DataContext.getInstance()
                    // Outside the production API URL the server message is shown to the user as
                    // the code itself instead of a generic sent notice.
                    if (dataContext.apiUrl != DataContext.PRODUCT_API_URL) {
                        //非正式API环境,直接显示验证码
                        smsCodeLiveData.postValue(
                            SMSCodeResult(STATUS_OK,
                                "验证码: ${response.msg}"
                            )
                        )
                    } else {
                        smsCodeLiveData.postValue(SMSCodeResult(STATUS_OK,"验证码已发送"))
                    }
                } else {
                    // 验证码未获取到
                    smsCodeLiveData.postValue(SMSCodeResult(STATUS_ERROR,response.msg))
                }
            } else {
                // A non-success response here only shows a toast and leaves smsCodeLiveData
                // unchanged.
                ToastUtils.showToast(response.msg)
            }
        }, {
            if (it is HttpException) {
                // The error body can be read only once; Gson returns null for a null string, and
                // then data matches no code and STATUS_ERROR with an empty message is posted.
                val exception = Gson().fromJson(
                    it.response()?.errorBody()?.string(),
                    ErrorBodyBean::class.java
                )
                val rateLimitedCodes = arrayOf("1100400", "1100401", "1100402")
                // Rate limiting depends on the body's data field, not the HTTP status: data
                // 1100401 gives STATUS_RATE_LIMITED, and any other value gives STATUS_ERROR.
                if (exception?.data in rateLimitedCodes) {
                    smsCodeLiveData.postValue(SMSCodeResult(STATUS_RATE_LIMITED,exception?.msg ?: ""))
                } else {
                    smsCodeLiveData.postValue(SMSCodeResult(STATUS_ERROR,exception?.msg ?: ""))
                }
            } else {
                smsCodeLiveData.postValue(SMSCodeResult(STATUS_ERROR,it.message ?: ""))
            }
        })
    }

    /**
     * 重置密码
     */
    fun resetPassword(mobile: String?, code: String?, body: ResetPasswordBody?) {
        launch({
            // A null body becomes a default ResetPasswordBody, so the request is still sent.
            val response = repository.resetPassword(mobile ?: "", code ?: "", body ?: ResetPasswordBody())
            if (response.isSuccess()) {
                resetPasswordLiveData.postValue(ResetPasswordResult(STATUS_OK,"设置成功"))
            } else {
                // Non-success responses are posted rather than shown as a toast, so the view
                // handles every outcome through this one observer.
                resetPasswordLiveData.postValue(ResetPasswordResult(STATUS_ERROR,response.msg))
            }
        }, {
            // Uses the same error body parsing and rate limit check as sendSmsCode.
            if (it is HttpException) {
                val exception = Gson().fromJson(
                    it.response()?.errorBody()?.string(),
                    ErrorBodyBean::class.java
                )
                val rateLimitedCodes = arrayOf("1100400", "1100401", "1100402")
                if (exception?.data in rateLimitedCodes) {
                    resetPasswordLiveData.postValue(ResetPasswordResult(STATUS_RATE_LIMITED,exception?.msg ?: ""))
                } else {
                    resetPasswordLiveData.postValue(ResetPasswordResult(STATUS_ERROR,exception?.msg ?: ""))
                }
            } else {
                resetPasswordLiveData.postValue(ResetPasswordResult(STATUS_ERROR,it.message ?: ""))
            }
        })
    }

    /**
     * 设置新密码
     */
    fun changePassword(newPwd: String) {
        launch({
            // The new password is sent as a single-entry map under the key newPassword.
            val data = HashMap<String, String>()
            data["newPassword"] = newPwd
            val response = repository.setPwd(data)
            if (response.isSuccess()) {
                passwordChangedLiveData.postValue(true)
            } else {
                ToastUtils.showToast(response.msg)
                // False is posted only for an unsuccessful response. A thrown error shows a toast
                // and posts nothing, so observers may get no value at all.
                passwordChangedLiveData.postValue(false)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    /**
     * 修改绑定手机号
     */
    fun modifyMobile(mobile: String?, code: String?, password: String?) {
        launch({
            // Only the password goes into the body. Mobile is passed separately and may be null,
            // while code defaults to an empty string.
            val body = ModifyMobileBody().apply {
                this.password = password
            }
            val response = repository.modifyMobile(mobile, code ?: "", body)
            if (response.isSuccess()) {
                // The Boolean data is published as is, so a null data field reaches observers as
                // null.
                mobileLiveData.value = response.data
            } else {
                ToastUtils.showToast(response.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }
}
