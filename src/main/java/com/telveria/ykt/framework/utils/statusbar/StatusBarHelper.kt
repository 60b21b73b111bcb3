/*
 * Replaces a pure white status bar color with a light grey (0xFF9E9E9E) and leaves any other color
 * unchanged.
 */
package com.telveria.ykt.framework.utils.statusbar

import android.app.Activity
import android.graphics.Color

/**
 * 5.0/5.1 的状态栏图标只有白色：白色状态栏下改用浅灰，使图标仍可辨认
 */
object StatusBarHelper {

    private const val LIGHT_BAR_FALLBACK = 0xFF9E9E9E.toInt()

    @JvmStatic
    fun setStatusBar(activity: Activity) {
        if (activity.window.statusBarColor == Color.WHITE) {
            activity.window.statusBarColor = LIGHT_BAR_FALLBACK
        }
    }
}
