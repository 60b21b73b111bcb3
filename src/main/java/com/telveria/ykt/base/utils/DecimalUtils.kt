package com.telveria.ykt.base.utils

object DecimalUtils {
    /** "12.50" as "12.5", "12.0" as "12"; a text without a point stays. */
    @JvmStatic
    fun trimTrailingZeros(number: String): String {
        // Without this check, "100" would lose its zeros and become "1".
        if (!number.contains('.')) return number
        return number.trimEnd('0').trimEnd('.')
    }
}
