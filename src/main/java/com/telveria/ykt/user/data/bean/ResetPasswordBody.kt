package com.telveria.ykt.user.data.bean

/**
 * 根据手机号重置密码的请求体，验证码单独作为参数
 */
data class ResetPasswordBody(
    var mobile: String? = null,
    var newPassword: String? = null
)
