/*
 * Declares the Retrofit GET endpoints for live rooms; each is a suspend call marked with the
 * "token" interceptor that returns a SaltScoreEntity wrapped in BaseEntity.
 */
package com.telveria.ykt.bjy.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.network.interceptor.Interceptors
import retrofit2.http.GET
import retrofit2.http.Query

interface Apis {

    /**
     * Sends the room id as a string query parameter, while joinAllLive sends a numeric chapter id.
     */
    @Interceptors("token")
    @GET("api/cc/offeringchapter/enterLiveInTenMins")
    suspend fun enterLiveInTenMins(@Query("roomId") roomId: String): BaseEntity<SaltScoreEntity>

    /**
     *加入所有直播间
     */
    @Interceptors("token")
    @GET("api/cc/offeringchapter/joinAllLive")
    suspend fun joinAllLive(@Query("offeringChapterId") offeringChapterId: Long): BaseEntity<SaltScoreEntity>
}
