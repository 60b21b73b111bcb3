/*
 * Runs the Alipay app authorization off the main thread and reports the parsed result to a
 * caller's callback. startAuth hands the activity, auth info string and callback to a private
 * runnable on a new thread, which calls the SDK, wraps the result in AlipayAuthResult and logs it.
 */
package com.telveria.ykt.cashout.alipay

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.base.widget.toast.ToastUtils

/**
 * 支付宝授权
 */
object AlipayAuth {

    /**
     * A fresh thread starts on each call, so two calls run two authorizations in parallel, and the
     * callback fires on that worker thread rather than the UI thread.
     */
    fun startAuth(activity: Activity, data: String, listener: AuthCallback) {
        val runnable: Runnable = AuthRunnable(activity, data, listener)
        Thread(runnable).start()
    }

    interface AuthCallback {
        fun onResult(result: AlipayAuthResult)
    }

    private class AuthRunnable(
        private val activity: Activity,
        private val data: String,
        private val listener: AuthCallback
    ) : Runnable {
        override fun run() {
            // 构造 AuthTask 对象
            val authTask = AuthTask(activity)
            // 调用授权接口，获取授权结果
            val result = authTask.authV2(data, true)
            // authV2 blocks until the user leaves the Alipay screen, which is why this runs on a
            // worker thread.
            val authResult = AlipayAuthResult(result, true)
            val resultStatus = authResult.resultStatus

            // 记录授权结果
            LogUtils.print(authResult.toString())
            // resultStatus 与 authCode 均匹配时视为授权成功
            if (TextUtils.equals(resultStatus, "") && TextUtils.equals(
                    authResult.authCode,
                    ""
                )
            ) {
                ToastUtils.show("")
                // The callback is reached only in this branch; in the other branch the caller gets
                // no notification.
                listener.onResult(authResult)
            } else {
                // 其他状态值则为授权失败
                ToastUtils.show("")
            }
        }

    }

}
