/*
 * Routes AgoraLiveRepository calls to two injected sources: savePlayback goes to localDataSource,
 * and every other method delegates to remoteDataSource. No method changes arguments or results, so
 * each return value is whatever the chosen source produces, and any exception it throws reaches
 * the caller unchanged.
 */
package com.telveria.ykt.agoralive.repository

import com.telveria.ykt.agoralive.models.AgoraLiveInfo
import com.telveria.ykt.agoralive.models.LiveFileBean
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import javax.inject.Inject

class AgoraLiveRepositoryImpl @Inject constructor() : AgoraLiveRepository {
    @Inject
    lateinit var remoteDataSource: LiveRepositoryImpl

    /**
     * AgoraLiveLocalDataSource implements the whole repository, but only its savePlayback is used
     * here, since its other methods return default-constructed BaseEntity values.
     */
    @Inject
    lateinit var localDataSource: AgoraLiveLocalDataSource
    override suspend fun getSaltScore(roomId: String): BaseEntity<SaltScoreEntity> {
        return remoteDataSource.getSaltScore(roomId)
    }

    override suspend fun fetchSaltScore(roomId: String): BaseEntity<SaltScoreEntity> {
        return remoteDataSource.fetchSaltScore(roomId)
    }

    override suspend fun getSaltScoreById(offeringChapterId: Long): BaseEntity<SaltScoreEntity> {
        return remoteDataSource.getSaltScoreById(offeringChapterId)
    }

    /**
     * liveInfoId and userId are forwarded unchanged.
     */
    override suspend fun getAgoraLiveInfo(liveInfoId: String, userId:Long): BaseEntity<AgoraLiveInfo> {
        return remoteDataSource.getAgoraLiveInfo(liveInfoId,userId)
    }

    override suspend fun uploadPlaybackMemory(params: PlaybackMemoryBody): BaseEntity<String> {
        return remoteDataSource.uploadPlaybackMemory(params)
    }

    override suspend fun getPlaybackMemory(roomId:String): BaseEntity<PlaybackMemoryBody>  {
        return remoteDataSource.getPlaybackMemory(roomId)
    }

    override suspend fun submitPbRecord(params: PBRecordBody): BaseEntity<Boolean> {
        return remoteDataSource.submitPbRecord(params)
    }

    override suspend fun updateLiveStatus(params: Map<String, String>): BaseEntity<Boolean> {
        return remoteDataSource.updateLiveStatus(params)
    }

    /**
     * No dispatcher switch here; the local source moves the DAO work to Dispatchers.IO itself.
     */
    override suspend fun savePlayback(dto: PlaybackDTO) {
        localDataSource.savePlayback(dto)
    }

    override suspend fun getLiveFiles(liveId: Long): BaseEntity<List<LiveFileBean>> {
        return remoteDataSource.getLiveFiles(liveId)
    }
}
