/*
 * Declares the Retrofit endpoints for playback records: adding a record from a request body,
 * updating one from form fields, and fetching a room's playback data as a SaltScoreEntity. Each
 * call is a suspend function tagged with the "token" interceptor key and returns a BaseEntity
 * wrapper.
 */
package com.telveria.ykt.playback.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.network.interceptor.Interceptors
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * RemoteDataSource gets clients of this interface from NetWork.create, passing both the interface
 * class and the method reference it is about to call.
 */
interface PBApis {

    /**
     * 添加播放记录
     */
    @Interceptors("token")
    @POST("api/alive/playbackrecorddetail")
    suspend fun addPBRecord(@Body body: PBRecordBody): BaseEntity<Boolean>

    /**
     * 更新播放记录
     */
    @Interceptors("token")
    @FormUrlEncoded
    @POST("api/alive/playbackrecorddetail/updateViewRecord")
    suspend fun updatePBRecord(@FieldMap body: Map<String, String>): BaseEntity<Boolean>

    /**
     * 查看回放
     */
    @Interceptors("token")
    @GET("api/alive/playbackrecorddetail/seePlayback")
    suspend fun seePlayback(@Query("roomId") roomId: String): BaseEntity<SaltScoreEntity>
}
