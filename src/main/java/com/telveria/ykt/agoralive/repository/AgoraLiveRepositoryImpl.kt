package com.telveria.ykt.agoralive.repository

import com.telveria.ykt.agoralive.models.AgoraLiveInfo
import com.telveria.ykt.agoralive.models.LiveFileBean
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import javax.inject.Inject

/**
 * Every call except savePlayback goes to remoteDataSource; savePlayback is the only call sent to
 * localDataSource.
 */
class AgoraLiveRepositoryImpl @Inject constructor() : AgoraLiveRepository {
    /**
     * Both data sources are field-injected after construction, so no method may run before
     * injection finishes, or lateinit throws.
     */
    @Inject
    lateinit var remoteDataSource: LiveRepositoryImpl

    @Inject
    lateinit var localDataSource: AgoraLiveLocalDataSource
    override suspend fun getSaltScore(classId: String): BaseEntity<SaltScoreEntity> {
        return remoteDataSource.getSaltScore(classId)
    }

    override suspend fun fetchSaltScore(classId: String): BaseEntity<SaltScoreEntity> {
        return remoteDataSource.fetchSaltScore(classId)
    }

    override suspend fun getSaltScoreById(analysisId: Long): BaseEntity<SaltScoreEntity> {
        return remoteDataSource.getSaltScoreById(analysisId)
    }

    /**
     * classId and studyRoom are forwarded unchanged.
     */
    override suspend fun getAgoraLiveInfo(classId: String, studyRoom:Long): BaseEntity<AgoraLiveInfo> {
        return remoteDataSource.getAgoraLiveInfo(classId,studyRoom)
    }

    override suspend fun uploadPlaybackMemory(params: PlaybackMemoryBody): BaseEntity<String> {
        return remoteDataSource.uploadPlaybackMemory(params)
    }

    override suspend fun getPlaybackMemory(playbackId:String): BaseEntity<PlaybackMemoryBody>  {
        return remoteDataSource.getPlaybackMemory(playbackId)
    }

    override suspend fun submitPbRecord(params: PBRecordBody): BaseEntity<Boolean> {
        return remoteDataSource.submitPbRecord(params)
    }

    override suspend fun updateLiveStatus(params: Map<String, String>): BaseEntity<Boolean> {
        return remoteDataSource.updateLiveStatus(params)
    }

    override suspend fun savePlayback(dto: PlaybackDTO) {
        localDataSource.savePlayback(dto)
    }

    override suspend fun getLiveFiles(resId: Long): BaseEntity<List<LiveFileBean>> {
        return remoteDataSource.getLiveFiles(resId)
    }
}
