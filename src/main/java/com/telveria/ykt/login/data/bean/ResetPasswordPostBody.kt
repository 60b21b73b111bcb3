package com.telveria.ykt.login.data.bean

/**
 * 找回密码请求体：手机号与新密码（验证码单独作为参数）
 */
data class ResetPasswordPostBody(
    var mobile: String? = null,
    var newPassword: String? = null
)
