package com.telveria.ykt.login.data.bean

/**
 * 找回密码结果：data 为 "true" 表示成功
 */
data class ResetPasswordResult(
    var code: Int = 0,
    var msg: String = "",
    var data: String? = null
)
