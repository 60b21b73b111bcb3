/*
 * Implements AgoraLiveRepository against the local PlaybackDao. Only savePlayback touches storage,
 * upserting a playback row keyed by room id and flag. Every other method returns a newly
 * constructed BaseEntity without reading its arguments.
 */
package com.telveria.ykt.agoralive.repository

import com.telveria.ykt.agoralive.models.AgoraLiveInfo
import com.telveria.ykt.agoralive.models.LiveFileBean
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.provider2.PlaybackDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AgoraLiveLocalDataSource @Inject constructor(
    private val playbackProvide: PlaybackDao,
) : AgoraLiveRepository {

    override suspend fun savePlayback(dto: PlaybackDTO) {
        // The DAO lookup and insert run in the IO context, not the caller's
        // context.
        withContext(Dispatchers.IO) {
            // Precondition: dto.roomId and dto.flag must both be non-null, or the !! operators
            // throw NullPointerException here, inside the IO context.
            val existingDto = playbackProvide.getPlaybackByRoomIdAndFlag(dto.roomId!!, dto.flag!!)
            // When a row for that room id and flag exists, only endTime, flag and viewTime are
            // copied onto it, and that row is inserted back, so its other fields keep their stored
            // values; otherwise the incoming dto is inserted as it is.
            existingDto?.let {
                it.endTime = dto.endTime
                it.flag = dto.flag
                it.viewTime = dto.viewTime
                playbackProvide.insert(it)
            } ?: run {
                playbackProvide.insert(dto)
            }
        }
    }

    /**
     * Returns a default-constructed BaseEntity and ignores roomId, like each of the non-playback
     * methods below.
     */
    override suspend fun getSaltScore(roomId: String): BaseEntity<SaltScoreEntity> {
        return BaseEntity()
    }

    override suspend fun fetchSaltScore(roomId: String): BaseEntity<SaltScoreEntity> {
        return BaseEntity()
    }

    override suspend fun getSaltScoreById(offeringChapterId: Long): BaseEntity<SaltScoreEntity> {
        return BaseEntity()
    }

    override suspend fun getAgoraLiveInfo(liveInfoId: String,userId:Long): BaseEntity<AgoraLiveInfo> {
        return BaseEntity()
    }

    override suspend fun uploadPlaybackMemory(params: PlaybackMemoryBody): BaseEntity<String> {
        return BaseEntity()
    }

    override suspend fun getPlaybackMemory(roomId: String): BaseEntity<PlaybackMemoryBody> {
        return BaseEntity()
    }

    override suspend fun submitPbRecord(params: PBRecordBody): BaseEntity<Boolean> {
        return BaseEntity()
    }

    override suspend fun updateLiveStatus(params: Map<String, String>): BaseEntity<Boolean> {
        return BaseEntity()
    }

    override suspend fun getLiveFiles(liveId: Long): BaseEntity<List<LiveFileBean>> {
        return BaseEntity()
    }
}
