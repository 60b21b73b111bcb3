/*
 * Each method forwards to CommonUtils: the two activity versions call the same activity helper,
 * and the context-and-view version calls the view helper.
 */
package com.telveria.ykt.base.utils

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * Hides the soft keyboard.
 */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity) = CommonUtils.hideKeyboardFromActivity(activity)

    @JvmStatic
    fun hideSoftInput(activity: Activity) = CommonUtils.hideKeyboardFromActivity(activity)

    @JvmStatic
    fun hideSoftInput(context: Context, view: View) = CommonUtils.hideKeyboardFromView(context, view)
}
