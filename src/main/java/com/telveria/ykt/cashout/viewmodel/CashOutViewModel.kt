/*
 * Drives a cash-out screen: it loads withdrawal accounts, binds an Alipay or WeChat account,
 * requests an SMS code and submits a withdrawal, each through RemoteCashoutDataSource inside
 * launch. Each request turns the server reply into a result object tagged with one of the
 * companion codes and posts it to the matching LiveData, so observers read outcomes rather than
 * return values. A server code of "0" is treated as success; on failure a method either posts
 * CODE_ERROR with a message or only shows a toast, depending on the method. Binding runs in two
 * stages: authorizeAlipay or loginWeChat gathers credentials from an outside client, and its
 * callback passes them to the private bind method.
 */
package com.telveria.ykt.cashout.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.R
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.cashout.alipay.AlipayAuth
import com.telveria.ykt.cashout.alipay.AlipayAuthResult
import com.telveria.ykt.cashout.alipay.AlipayInstallChecker
import com.telveria.ykt.cashout.data.RemoteCashoutDataSource
import com.telveria.ykt.cashout.data.entity.AccountResult
import com.telveria.ykt.cashout.data.entity.AliBindResult
import com.telveria.ykt.cashout.data.entity.GetSMSResult
import com.telveria.ykt.cashout.data.entity.WithDrawCodeBean
import com.telveria.ykt.cashout.data.entity.WithDrawResult
import com.telveria.ykt.cashout.data.entity.WxBindResult
import com.telveria.ykt.common.log.Logger
import com.telveria.ykt.common.provider.ShareHandler

/**
 * The ShareHandler is used only by loginWeChat, to open the dialog whose callback delivers the
 * WeChat credentials.
 */
class CashOutViewModel(private val umengProvide: ShareHandler) : BaseViewModel() {

    /**
     * These codes are the status field of every posted result; CODE_LIMIT_REACHED is set only by
     * withdraw.
     */
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1
        const val CODE_LIMIT_REACHED = -2
    }

    /**
     * Each LiveData is created on the first read of its getter through lazy, whose default mode is
     * synchronized, so every caller gets the same instance.
     */
    private val accountLiveDataLazy = lazy { MutableLiveData<AccountResult>() }
    val accountLiveData: MutableLiveData<AccountResult>
        get() = accountLiveDataLazy.value

    private val aliBindLiveDataLazy = lazy { MutableLiveData<AliBindResult>() }
    val aliBindLiveData: MutableLiveData<AliBindResult>
        get() = aliBindLiveDataLazy.value

    private val wxBindLiveDataLazy = lazy { MutableLiveData<WxBindResult>() }
    val wxBindLiveData: MutableLiveData<WxBindResult>
        get() = wxBindLiveDataLazy.value

    private val smsLiveDataLazy = lazy { MutableLiveData<GetSMSResult>() }
    val smsLiveData: MutableLiveData<GetSMSResult>
        get() = smsLiveDataLazy.value

    private val withDrawLiveDataLazy = lazy { MutableLiveData<WithDrawResult>() }
    val withDrawLiveData: MutableLiveData<WithDrawResult>
        get() = withDrawLiveDataLazy.value

    private val intLiveDataLazy = lazy { MutableLiveData<Int>() }
    val intLiveData: MutableLiveData<Int>
        get() = intLiveDataLazy.value


    /**
     * 获取提现账户数据
     */
    fun fetchAccounts() {
        // The first block runs the request and the second receives the thrown error as it, turning
        // it into a CODE_ERROR result.
        launch(
            {
                val result = RemoteCashoutDataSource.getAccountList()
                // Success needs both code "0" and non-null data; any other reply posts CODE_ERROR
                // with an empty list, so observers always get a list.
                if (result.code == "0" && result.data != null) {
                    accountLiveData.postValue(
                        AccountResult(
                            CODE_SUCCESS,
                            ("获取数据成功"),
                            result.data!!
                        )
                    )
                } else {
                    accountLiveData.postValue(
                        AccountResult(
                            CODE_ERROR,
                            "",
                            emptyList()
                        )
                    )
                }
            },
            {
                accountLiveData.postValue(
                    AccountResult(
                        CODE_ERROR,
                        it.message ?: "",
                        emptyList()
                    )
                )
            }
        )
    }

    /**
     * 调用支付宝授权
     */
    fun authorizeAlipay(activity: Activity) {
        // The install check comes before any server call, so no authorization parameters are
        // requested when the Alipay client is missing.
        if (!AlipayInstallChecker.isInstalled(activity)) {
            ToastUtils.show(activity.getString(R.string.share_alipay_uninstall))
            return
        }

        startAlipayAuth(activity)
    }

    /**
     * 支付宝授权四步曲
     * 1. 调用接口获取授权参数
     * 2. 发送给 Alipay SDK 调起支付宝客户端执行授权操作
     * 3. 获取支付宝授权结果, 回调给出使用客户端获取到的授权码和用户标识
     * 4. 把第 3 步中的结果发送给远程服务执行绑定
     */
    fun startAlipayAuth(activity: Activity) {
        launch(
            {
                // Step 1: the server supplies the parameter string that step 2 passes unchanged to
                // AlipayAuth.
                val result = RemoteCashoutDataSource.getAliInfoStr()
                if (result.code == "0" && result.data != null) {
                    val params = result.data!!
                    // The result comes back through the callback, not as a return value;
                    // bindAlipay then starts its own launch for step 4.
                    AlipayAuth.startAuth(
                        activity,
                        params,
                        object : AlipayAuth.AuthCallback {
                            override fun onResult(authResult: AlipayAuthResult) {
                                bindAlipay(authResult.userId, authResult.authCode)
                            }
                        }
                    )
                } else {
                    ToastUtils.show("")
                }
            },
            {
                // Failures in steps 1 and 2 only show a toast and post nothing, so aliBindLiveData
                // observers hear only about step 4.
                ToastUtils.show(it.message)
            }
        )
    }

    /**
     * 登陆功能
     */
    fun loginWeChat(context: Activity) {
        // The share dialog serves as the WeChat login here; credentials arrive only through
        // logWithExtras, and the other Logger callbacks ignore their input.
        umengProvide.showShareDialog(
            context,
            object : Logger {
                override fun log(msg: String) {
                }

                override fun logWithExtras(msg: String, code: Int, extras: Map<String, String>) {
                    LogUtils.log(extras)
                    // Both the "name" and "openid" keys must be present, because the !! below
                    // throws if either is missing.
                    val uName = extras?.get("name")
                    val openId = extras?.get("openid")
                    LogUtils.log("$uName : $openId")
                    bindWeChat(openId!!, uName!!)
                }

                override fun logError(msg: String, code: Int, throwable: Throwable?) {
                }

                override fun logWithCode(msg: String, code: Int) {
                }

            }
        )
    }

    /**
     * 绑定支付宝
     *
     * @param userId 用户 ID
     * @param authCode 授权码
     */
    private fun bindAlipay(userId: String, authCode: String) {
        launch({
            val result = RemoteCashoutDataSource.bindAliAccount(userId, authCode)
            // Unlike bindWeChat, success here also needs non-null data; a code "0" reply with null
            // data posts CODE_ERROR.
            if (result.code == "0" && result.data != null) {
                aliBindLiveData.postValue(
                    AliBindResult(
                        CODE_SUCCESS,
                        "",
                        ""
                    )
                )
            } else {
                aliBindLiveData.postValue(
                    AliBindResult(
                        CODE_ERROR,
                        result.msg ?: "",
                        ""
                    )
                )
            }
        }, {
            // A thrown error only shows a toast and posts nothing to aliBindLiveData.
            ToastUtils.show(it.message)
        })
    }

    /**
     *
     * 绑定微信
     *
     * @param openId 微信 openid
     * @param nickName 微信用户名
     **/
    private fun bindWeChat(openId: String, nickName: String) {
        launch({
            val result = RemoteCashoutDataSource.bindWxAccount(openId, nickName)
            // Only the code is checked; the reply data is not read.
            if (result.code == "0") {
                wxBindLiveData.postValue(
                    WxBindResult(
                        CODE_SUCCESS,
                        "",
                        ""
                    )
                )
            } else {
                wxBindLiveData.postValue(
                    WxBindResult(
                        CODE_ERROR,
                        result.msg ?: "",
                        ""
                    )
                )
            }
        }, {
            // As with Alipay, a thrown error reaches the user as a toast, and wxBindLiveData gets
            // no result.
            ToastUtils.show(it.message)
        })
    }

    /**
     * 获取短信验证码
     *
     * @param mobile 手机号
     */
    fun sendSms(mobile: String) {
        launch({
            val result = RemoteCashoutDataSource.getSmsCode(mobile)
            if (result.code == "0") {
                // Outside the production API URL the server's own message is posted, so a
                // different text is shown; against production a fixed confirmation is posted
                // instead.
                if (DataContext.getInstance().apiUrl != DataContext.productApiUrl)
                    // Appending "" turns a null msg into a String, so the result always gets a
                    // non-null message.
                    smsLiveData.postValue(GetSMSResult(CODE_SUCCESS, result.msg + ""))
                else
                    smsLiveData.postValue(GetSMSResult(CODE_SUCCESS, "验证码已发送"))
            } else {
                smsLiveData.postValue(
                    GetSMSResult(
                        CODE_ERROR, result.msg ?: ""
                    )
                )
            }
        }, {
            // Errors always reach smsLiveData, so the screen can react to a failed send as well as
            // to a rejected one.
            smsLiveData.postValue(
                GetSMSResult(
                    CODE_ERROR,
                    it.message ?: ""
                )
            )
        })
    }

    /**
     * 提现
     *
     * @param mobile 手机号
     * @param verifyCode 验证码
     * @param shareRecordIds 资金流水记录 IDs
     * @param userBindCapitalAccountId 用户绑定的资金账户 ID
     */
    fun withdraw(
        mobile: String,
        verifyCode: String,
        shareRecordIds: IntArray,
        userBindCapitalAccountId: Int
    ) {
        launch(
            {
                val response = RemoteCashoutDataSource.applyWithdraw(
                    mobile,
                    verifyCode,
                    shareRecordIds,
                    userBindCapitalAccountId
                )
                // The reply code picks one of three outcomes: "0" for success, "1" for a failure
                // that may carry a limit code, and anything else for an error.
                when {
                    // 处理成功
                    response.code == "0" -> {
                        // A null data field defaults to true, so a code "0" reply without data
                        // still reads as success.
                        withDrawLiveData.postValue(
                            WithDrawResult(
                                CODE_SUCCESS,
                                response.msg ?: "",
                                response.data ?: true
                            )
                        )
                    }

                    // 处理失败
                    response.code == "1" -> {
                        ToastUtils.show(response.msg)
                        // Code "1" always shows the server message, but posts a result only when
                        // data is a WithDrawCodeBean with code 10002, which becomes
                        // CODE_LIMIT_REACHED. For example, data with code 10001 gives only the
                        // toast, and observers get no new value.
                        if (response.data is WithDrawCodeBean &&
                            (response.data as WithDrawCodeBean).code == 10002
                        ) {
                            withDrawLiveData.postValue(
                                WithDrawResult(
                                    CODE_LIMIT_REACHED,
                                    response.msg!!,
                                    false
                                )
                            )
                        }
                    }
                    // 业务失败
                    else -> {
                        // Any code other than "0" or "1" posts CODE_ERROR with the server message
                        // and false.
                        withDrawLiveData.postValue(
                            WithDrawResult(
                                CODE_ERROR,
                                response.msg!!,
                                false
                            )
                        )
                    }
                }
            },
            {
                // A thrown error posts CODE_ERROR with the error message, or an empty one, and
                // false.
                withDrawLiveData.postValue(
                    WithDrawResult(
                        CODE_ERROR,
                        it.message ?: "",
                        false
                    )
                )
            }
        )
    }
}
