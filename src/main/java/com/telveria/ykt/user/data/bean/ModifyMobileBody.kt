package com.telveria.ykt.user.data.bean

/**
 * 修改绑定手机号：新手机号与验证码在请求参数中，当前密码在请求体中
 */
data class ModifyMobileBody(
    var password: String? = null
)
