package com.telveria.ykt.base.utils

import android.content.Context

/**
 * Callers get a dial helper under this name; CommonUtils does the dialling.
 */
object PhoneDialUtils {
    /** Opens the dialler with the number filled in. */
    @JvmStatic
    fun dial(context: Context, phone: String) = CommonUtils.dialPhone(context, phone)
}
