/*
 * Most methods implement the live-room repository by moving to Dispatchers.IO, getting an Apis
 * client from NetWork.create with the endpoint's method reference, calling that one endpoint with
 * the arguments unchanged, and returning its BaseEntity as it comes. No state is kept between
 * calls, so they can run in any order. Any exception from the call rethrows from withContext to
 * the caller.
 */
package com.telveria.ykt.agoralive.repository

import com.telveria.ykt.agoralive.api.Apis
import com.telveria.ykt.agoralive.models.AgoraLiveInfo
import com.telveria.ykt.agoralive.models.LiveFileBean
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.network.NetWork
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 直播数据仓库实现
 */
class LiveRepositoryImpl @Inject constructor() : AgoraLiveRepository {

    /**
     * This returns the salt-score result of the enterLiveInTenMins endpoint for the room.
     */
    override suspend fun getSaltScore(roomId: String): BaseEntity<SaltScoreEntity> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::enterLiveInTenMins).enterLiveInTenMins(roomId)
    }

    /**
     * Unlike getSaltScore, this reads the same entity type through the seePlayback endpoint.
     */
    override suspend fun fetchSaltScore(roomId: String): BaseEntity<SaltScoreEntity> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::seePlayback).seePlayback(roomId)
    }

    /**
     * This fetches by offering chapter id through the joinAllLive endpoint instead of by room.
     */
    override suspend fun getSaltScoreById(offeringChapterId: Long): BaseEntity<SaltScoreEntity> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::joinAllLive).joinAllLive(offeringChapterId)
    }

    override suspend fun getAgoraLiveInfo(liveInfoId: String, userId: Long): BaseEntity<AgoraLiveInfo> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::getAgoraLiveInfo).getAgoraLiveInfo(liveInfoId, userId)
    }

    /**
     * This sends the whole body to saveMemory; getPlaybackMemory reads the body back by room id.
     */
    override suspend fun uploadPlaybackMemory(body: PlaybackMemoryBody): BaseEntity<String> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::saveMemory).saveMemory(body)
    }

    override suspend fun getPlaybackMemory(roomId: String): BaseEntity<PlaybackMemoryBody> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::getMemory).getMemory(roomId)
    }

    override suspend fun submitPbRecord(body: PBRecordBody): BaseEntity<Boolean> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::addPBRecord).addPBRecord(body)
    }

    /**
     * The map goes to updatePBRecord as it is, with its keys and values unchecked here.
     */
    override suspend fun updateLiveStatus(body: Map<String, String>): BaseEntity<Boolean> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::updatePBRecord).updatePBRecord(body)
    }

    override suspend fun savePlayback(dto: PlaybackDTO) {
    }

    /**
     * This returns the file list for the live id from getLiveFileList.
     */
    override suspend fun getLiveFiles(liveId: Long): BaseEntity<List<LiveFileBean>> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::getLiveFileList).getLiveFileList(liveId)
    }
}
