package com.telveria.ykt.user.data.bean

/**
 * 重置密码结果：状态码与提示
 */
data class ResetPasswordResult(
    var code: Int = 0,
    var msg: String? = null
)
