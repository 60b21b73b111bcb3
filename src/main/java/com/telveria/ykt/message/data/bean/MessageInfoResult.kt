/*
 * Wraps a nullable list of MessageInfo records that stays null until assigned, and extends
 * BaseValue.
 */
package com.telveria.ykt.message.data.bean

import com.telveria.ykt.base.entity.BaseValue

data class MessageInfoResult(
    /**
     * 消息列表集合
     */
    var records: List<MessageInfo>? = null
) : BaseValue()
