package com.telveria.ykt.user.data.bean

/**
 * 一页消息记录（"我的"页只用其条数显示未读角标）
 */
data class MessageInfoResult(
    var records: List<Any>? = null
)
