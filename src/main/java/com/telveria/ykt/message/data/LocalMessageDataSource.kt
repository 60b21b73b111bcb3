/*
 * A stub MessageDataSource that does no I/O and answers every call with a newly constructed
 * default BaseEntity.
 */
package com.telveria.ykt.message.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.message.data.bean.MessageInfoResult
import com.telveria.ykt.message.data.bean.MsgListEntity
import javax.inject.Inject

/**
 * It takes no constructor dependencies, and the repository injects an instance of it.
 */
class LocalMessageDataSource @Inject constructor() : MessageDataSource {
    override suspend fun getMessageList(current: Int, size: Int, isRead: String, type: String)
            : BaseEntity<MessageInfoResult> = BaseEntity()

    override suspend fun deleteMessage(msgId: String): BaseEntity<String> = BaseEntity()

    override suspend fun getMsgList(): BaseEntity<List<MsgListEntity>> = BaseEntity()

    override suspend fun updateMessageStatus(): BaseEntity<String> = BaseEntity()
}
