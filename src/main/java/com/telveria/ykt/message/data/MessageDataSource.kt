/*
 * The message operations contract, implemented by the remote source, the local stub and the
 * repository, so callers can depend on it rather than on one implementation.
 */
package com.telveria.ykt.message.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.message.data.bean.MessageInfoResult
import com.telveria.ykt.message.data.bean.MsgListEntity

interface MessageDataSource {

    suspend fun getMessageList(current: Int, size: Int, isRead: String, type: String) : BaseEntity<MessageInfoResult>

    suspend fun deleteMessage(msgId: String): BaseEntity<String>

    suspend fun getMsgList(): BaseEntity<List<MsgListEntity>>

    suspend fun updateMessageStatus(): BaseEntity<String>

}
