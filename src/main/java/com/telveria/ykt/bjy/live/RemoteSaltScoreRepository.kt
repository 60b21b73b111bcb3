/*
 * Implements SaltScoreRepository by passing each call unchanged to CoroutineSaltScoreRepository,
 * which runs the request on Dispatchers.IO. Its results and exceptions pass through as they are.
 */
package com.telveria.ykt.bjy.live

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.SaltScoreEntity

object RemoteSaltScoreRepository : SaltScoreRepository {
    override suspend fun enterLiveInTenMins(roomId: String): BaseEntity<SaltScoreEntity> {
        return CoroutineSaltScoreRepository.enterLiveInTenMins(roomId)
    }

    override suspend fun joinAllLive(offeringChapterId: Long): BaseEntity<SaltScoreEntity> {
        return CoroutineSaltScoreRepository.joinAllLive(offeringChapterId)
    }
}
