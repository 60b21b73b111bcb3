/*
 * Carries a numeric code and an optional message, defaulting to 0 and null.
 */
package com.telveria.ykt.user.data.bean

data class SMSCodeResult(
    var code: Int = 0,
    var msg: String? = null
)
