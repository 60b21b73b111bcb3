/*
 * Reports whether any installed activity resolves a VIEW intent for the fixed URI, without
 * starting it.
 */
package com.telveria.ykt.cashout.alipay

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 检查支付宝客户端是否已安装：能否处理支付宝的 scheme
 */
object AlipayInstallChecker {
    fun isInstalled(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        return intent.resolveActivity(context.packageManager) != null
    }
}
