/*
 * Holds one message-list row: a Long id, the receiving user id, the text, the type, the read flag,
 * the creation time and num.
 */
package com.telveria.ykt.message.data.bean

/**
 * Every field has a default, so the class can be built with no arguments and filled in later.
 */
data class MsgListEntity(
    /**
     * 消息id
     */
    var id: Long = 0L,
    /**
     * 消息接收用户id
     */
    var userId: Int = 0,
    /**
     * 消息文本内容
     */
    var text: String? = null,
    /**
     * 消息数据类型
     */
    var type: String? = null,
    /**
     * 是否已读
     */
    var isread: String? = null,
    /**
     * The Create time.
     */
    var createTime: String? = null,

    var num: Int = 0
)
