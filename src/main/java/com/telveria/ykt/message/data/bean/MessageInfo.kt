package com.telveria.ykt.message.data.bean

/**
 * createTime is parsed by MessageCenterAdapter as "yyyy-MM-dd HH:mm:ss", and isread is compared
 * against "0" and "1". text is split at its first "\n".
 */
data class MessageInfo(
    /**
     * 消息id
     */
    var id: String? = null,
    /**
     * 消息接收用户id
     */
    var userId: Int = 0,
    /**
     * 消息模板id
     */
    var templateId: Int = 0,
    /**
     * 消息参数集
     */
    var parameter: String? = null,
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
    /**
     * The Offering chapter id.
     */
    var offeringChapterId: Int = 0
)
