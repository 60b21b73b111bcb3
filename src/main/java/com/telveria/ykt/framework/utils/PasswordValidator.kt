package com.telveria.ykt.framework.utils

/**
 * Checks of what the user types into the G2 account forms.
 */
object PasswordValidator {

    /**
     * The whole string must match, so spaces or a +86 prefix fail.
     */
    private val MOBILE = Regex("^1\\d{10}$")

    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isValidMobile(mobile: String?): Boolean = mobile != null && MOBILE.matches(mobile)
}
