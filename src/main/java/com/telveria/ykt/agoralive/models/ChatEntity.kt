package com.telveria.ykt.agoralive.models

/**
 * des:消息
 **/


data class ChatEntity(

        var message: String? = null,
        var realname: String? = null,
        var role: String? = null,
        var stamp: String? = null,
        var userId: String? = null,
        var groupName: Int =  0

)
