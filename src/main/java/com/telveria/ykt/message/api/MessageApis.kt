/*
 * Declares the Retrofit endpoints for the notice message log: a paged, filtered message list,
 * deletion of one log entry, a message list fetch and a status update. Every call is a suspend
 * function that returns the server's BaseEntity wrapper, and each is tagged with the "token"
 * interceptor.
 */
package com.telveria.ykt.message.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.message.data.bean.MessageInfoResult
import com.telveria.ykt.message.data.bean.MsgListEntity
import com.telveria.ykt.network.interceptor.Interceptors
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageApis {

    /**
     * The current and size query parameters select the page, and isread and type are sent as plain
     * strings exactly as the caller passes them.
     */
    @Interceptors("token")
    @GET("api/notice/msglog/newPage")
    suspend fun getMessageList(
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("isread") isRead: String,
        @Query("type") type: String,
    ): BaseEntity<MessageInfoResult>

    @Interceptors("token")
    @POST("api/notice/msglog/deletePushOfRemindOffering")
    suspend fun deleteMessage(
        @Query("msglogId") msgId: String,
    ): BaseEntity<String>

    @Interceptors("token")
    @GET("api/notice/msglog/findMsgList")
    suspend fun getMsgList(): BaseEntity<List<MsgListEntity>>

    /**
     * No parameters are sent, so the request names no single message.
     */
    @Interceptors("token")
    @POST("api/notice/msglog/updateMessageLogStatu")
    suspend fun updateMessageStatus(): BaseEntity<String>

}
