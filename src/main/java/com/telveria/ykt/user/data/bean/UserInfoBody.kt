package com.telveria.ykt.user.data.bean

/**
 * 用户基础信息修改：只提交设置了值的字段
 */
data class UserInfoBody(
    var avatar: String? = null,
    var realname: String? = null,
    var nickname: String? = null,
    var gender: String? = null,
    var birthday: String? = null,
    var username: String? = null
)
