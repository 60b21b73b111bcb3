/*
 * Starts WeChat from its launch intent, or shows a toast when the package manager finds none for
 * the package.
 */
package com.telveria.ykt.base.utils

import android.content.Context
import android.content.Intent
import com.telveria.ykt.base.widget.toast.ToastUtils

/**
 * 打开微信（未安装时提示）
 */
object WeChatUtils {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmStatic
    fun openWeChat(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE)
        if (intent == null) {
            ToastUtils.show("请先安装微信")
            return
        }
        // Lets a non-activity context start the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
