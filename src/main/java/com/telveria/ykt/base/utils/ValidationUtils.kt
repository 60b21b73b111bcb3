/*
 * Two precompiled regexes do the checks; the four extra names forward to them, and null always
 * fails.
 */
package com.telveria.ykt.base.utils

/**
 * 输入校验：手机号为 1 开头的 11 位数字；密码为 6-20 位，不含空白字符
 */
object ValidationUtils {
    /**
     * Example: 13800000000 passes, while a 10-digit number or one with +86 in front fails.
     */
    private val PHONE = Regex("^1\\d{10}$")
    private val PASSWORD = Regex("^\\S{6,20}$")

    @JvmStatic
    fun isPhoneNumber(phone: String?) = phone != null && PHONE.matches(phone)

    @JvmStatic
    fun isPassword(password: String?) = password != null && PASSWORD.matches(password)

    @JvmStatic
    fun isValidPhone(phone: String?) = isPhoneNumber(phone)

    @JvmStatic
    fun isMobileValid(phone: String?) = isPhoneNumber(phone)

    @JvmStatic
    fun isValidPassword(password: String?) = isPassword(password)

    @JvmStatic
    fun isPasswordValid(password: String?) = isPassword(password)
}
