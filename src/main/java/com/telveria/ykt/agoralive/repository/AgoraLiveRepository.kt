/*
 * Declares the live-class data operations as suspend functions, so callers must invoke them from a
 * coroutine; every operation except savePlayback returns its result wrapped in BaseEntity.
 */
package com.telveria.ykt.agoralive.repository

import com.telveria.ykt.agoralive.models.AgoraLiveInfo
import com.telveria.ykt.agoralive.models.LiveFileBean
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO

interface AgoraLiveRepository {

    suspend fun getSaltScoreById(offeringChapterId: Long):BaseEntity<SaltScoreEntity>

    suspend fun getSaltScore(roomId: String): BaseEntity<SaltScoreEntity>

    suspend fun fetchSaltScore(roomId: String): BaseEntity<SaltScoreEntity>

    suspend fun getAgoraLiveInfo(liveInfoId: String,userId:Long): BaseEntity<AgoraLiveInfo>

    suspend fun uploadPlaybackMemory(params:PlaybackMemoryBody):BaseEntity<String>

    suspend fun getPlaybackMemory(roomId: String): BaseEntity<PlaybackMemoryBody>

    suspend fun submitPbRecord(params: PBRecordBody): BaseEntity<Boolean>

    suspend fun updateLiveStatus(params: Map<String, String>): BaseEntity<Boolean>

    /**
     * The only write with no result value; AgoraLiveRepositoryImpl routes it to the local
     * PlaybackDao-backed source rather than the remote one.
     */
    suspend fun savePlayback(dto: PlaybackDTO)

    suspend fun getLiveFiles(liveId: Long): BaseEntity<List<LiveFileBean>>
}
