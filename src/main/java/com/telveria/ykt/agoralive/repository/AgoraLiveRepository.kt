package com.telveria.ykt.agoralive.repository

import com.telveria.ykt.agoralive.models.AgoraLiveInfo
import com.telveria.ykt.agoralive.models.LiveFileBean
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO

/**
 * Implemented here by a remote-backed repository and by a local source. In the local source,
 * savePlayback is the only method with storage behind it.
 */
interface AgoraLiveRepository {

    suspend fun getSaltScoreById(analysisId: Long):BaseEntity<SaltScoreEntity>

    suspend fun getSaltScore(classId: String): BaseEntity<SaltScoreEntity>

    suspend fun fetchSaltScore(classId: String): BaseEntity<SaltScoreEntity>

    suspend fun getAgoraLiveInfo(classId: String,studyRoom:Long): BaseEntity<AgoraLiveInfo>

    suspend fun uploadPlaybackMemory(params:PlaybackMemoryBody):BaseEntity<String>

    suspend fun getPlaybackMemory(playbackId: String): BaseEntity<PlaybackMemoryBody>

    suspend fun submitPbRecord(params: PBRecordBody): BaseEntity<Boolean>

    suspend fun updateLiveStatus(params: Map<String, String>): BaseEntity<Boolean>

    /**
     * Returns nothing; the dto is persisted rather than answered with an entity.
     */
    suspend fun savePlayback(dto: PlaybackDTO)

    suspend fun getLiveFiles(resId: Long): BaseEntity<List<LiveFileBean>>
}
