/*
 * Callers that use the repository get the same signatures and results they would get from the
 * remote source directly, because each method delegates one to one.
 */
package com.telveria.ykt.message.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.message.data.bean.MessageInfoResult
import com.telveria.ykt.message.data.bean.MsgListEntity
import javax.inject.Inject

/**
 * 所有请求均转发给远程数据源
 */
class MessageRepositoryImpl @Inject constructor() : MessageDataSource {

    /**
     * Both sources are field-injected. Any method called before injection throws
     * UninitializedPropertyAccessException when it reads the lateinit property.
     */
    @Inject
    lateinit var remoteDataSource:RemoteMessageDataSource

    @Inject
    lateinit var localDataSource:LocalMessageDataSource

    /**
     * Results and exceptions from the remote source pass through unchanged, with no caching or
     * fallback added here.
     */
    override suspend fun getMessageList(current: Int, size: Int, isRead: String, type: String
    ): BaseEntity<MessageInfoResult> {
        return remoteDataSource.getMessageList(current,size,isRead,type)
    }

    override suspend fun deleteMessage(msgId: String): BaseEntity<String> {
        return remoteDataSource.deleteMessage(msgId)
    }

    override suspend fun getMsgList(): BaseEntity<List<MsgListEntity>> {
        return remoteDataSource.getMsgList()
    }

    override suspend fun updateMessageStatus(): BaseEntity<String> {
        return remoteDataSource.updateMessageStatus()
    }


}
