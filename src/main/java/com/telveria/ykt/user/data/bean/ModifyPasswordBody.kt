package com.telveria.ykt.user.data.bean

/**
 * 修改密码（已登录）：旧密码 password，新密码 newpassword1
 */
data class ModifyPasswordBody(
    var username: String? = null,
    var password: String? = null,
    var newpassword1: String? = null
)
