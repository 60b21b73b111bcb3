/*
 * Declares the Retrofit suspend endpoints for the live module. They fetch Agora credentials and
 * room files, add and update playback records, load and save playback memory, and make three room
 * or chapter calls that return a SaltScoreEntity. Every method carries @Interceptors("token") and
 * returns its payload wrapped in BaseEntity, so callers check success on the wrapper before
 * reading data.
 */
package com.telveria.ykt.agoralive.api

import com.telveria.ykt.agoralive.models.AgoraLiveInfo
import com.telveria.ykt.agoralive.models.LiveFileBean
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.network.interceptor.Interceptors
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Apis {

    /**
     * 获取聲網信息
     */
    @Interceptors("token")
    @POST("api/alive/liveinfo/getTokenWithUid/inner")
    suspend fun getAgoraLiveInfo(@Query("liveInfoId") liveInfoId: String, @Query("userId") userId: Long): BaseEntity<AgoraLiveInfo>

    /**
     * 获取直播间资料
     */
    @Interceptors("token")
    @GET("api/alive/livefile/findLiveFileList/mobile/{liveId}")
    suspend fun getLiveFileList(@Path("liveId") liveInfoId: Long): BaseEntity<List<LiveFileBean>>

    /**
     * 增加播放记录
     */
    @Interceptors("token")
    @POST("api/alive/playbackrecorddetail")
    suspend fun addPBRecord(@Body playbackRecordBody: PBRecordBody): BaseEntity<Boolean>

    /**
     * 修改播放记录
     */
    @Interceptors("token")
    @FormUrlEncoded
    @POST("api/alive/playbackrecorddetail/updateViewRecord")
    suspend fun updatePBRecord(@FieldMap map: Map<String, String>): BaseEntity<Boolean>

    /**
     * 获取回放轨迹
     */
    @Interceptors("token")
    @GET("api/alive/playbackmemory/getMemory")
    suspend fun getMemory(@Query("roomId")roomId: String): BaseEntity<PlaybackMemoryBody>

    /**
     * 保存回放轨迹
     */
    @Interceptors("token")
    @POST("api/alive/playbackmemory/saveMemory")
    suspend fun saveMemory(@Body playbackMemoryBody: PlaybackMemoryBody): BaseEntity<String>

    /**
     * The room id goes as a query parameter and the call returns a SaltScoreEntity. Its path sits
     * under api/cc, while most endpoints here use api/alive.
     */
    @Interceptors("token")
    @GET("api/cc/offeringchapter/enterLiveInTenMins")
    suspend fun enterLiveInTenMins(@Query("roomId")roomId: String): BaseEntity<SaltScoreEntity>

    /**
     * This GET is keyed by room id and shares the playbackrecorddetail path prefix with
     * addPBRecord and updatePBRecord.
     */
    @Interceptors("token")
    @GET("api/alive/playbackrecorddetail/seePlayback")
    suspend fun seePlayback(@Query("roomId")roomId: String): BaseEntity<SaltScoreEntity>

    /**
     * The two calls above take a roomId string, but this one takes a numeric offeringChapterId.
     */
    @Interceptors("token")
    @GET("api/cc/offeringchapter/joinAllLive")
    suspend fun joinAllLive(@Query("offeringChapterId")offeringChapterId: Long): BaseEntity<SaltScoreEntity>
}
