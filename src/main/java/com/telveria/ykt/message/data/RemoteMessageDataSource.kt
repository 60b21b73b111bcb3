/*
 * Maps each MessageDataSource operation onto its matching MessageApis endpoint. Every method
 * switches to Dispatchers.IO with withContext, gets a MessageApis service from NetWork.create and
 * calls the same-named method with the same arguments. The BaseEntity built from the server
 * response is returned without inspection. No state is kept between calls.
 */
package com.telveria.ykt.message.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.message.api.MessageApis
import com.telveria.ykt.message.data.bean.MessageInfoResult
import com.telveria.ykt.message.data.bean.MsgListEntity
import com.telveria.ykt.network.NetWork
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteMessageDataSource @Inject constructor() : MessageDataSource {

    override suspend fun getMessageList(
        current: Int,
        size: Int,
        isRead: String,
        type: String,
    ): BaseEntity<MessageInfoResult> {
        // withContext suspends the caller until the request completes, then either returns its
        // result or rethrows its exception in the caller's coroutine.
        return withContext(Dispatchers.IO) {
            // A service is requested on every call, and the method reference is passed alongside
            // the interface class.
            NetWork.create(MessageApis::class.java, MessageApis::getMessageList)
                .getMessageList(current,size,isRead,type)
        }
    }

    override suspend fun deleteMessage(msgId: String): BaseEntity<String> {
        return withContext(Dispatchers.IO) {
            NetWork.create(MessageApis::class.java, MessageApis::deleteMessage).deleteMessage(msgId)
        }
    }

    override suspend fun getMsgList(): BaseEntity<List<MsgListEntity>> {
        return withContext(Dispatchers.IO) {
            NetWork.create(MessageApis::class.java, MessageApis::getMsgList).getMsgList()
        }
    }

    /**
     * The request carries no arguments, matching the endpoint declaration.
     */
    override suspend fun updateMessageStatus(): BaseEntity<String> {
        return withContext(Dispatchers.IO) {
            NetWork.create(MessageApis::class.java, MessageApis::updateMessageStatus).updateMessageStatus()
        }
    }


}
