package com.telveria.ykt.bjy.live

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.bjy.api.Apis
import com.telveria.ykt.network.NetWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CoroutineSaltScoreRepository : SaltScoreRepository {
    /**
     * Each call builds the API through NetWork.create and runs the request inside withContext on
     * Dispatchers.IO, so callers may suspend from the main thread.
     */
    override suspend fun enterLiveInTenMins(roomId: String): BaseEntity<SaltScoreEntity> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::enterLiveInTenMins)
            .enterLiveInTenMins(roomId)
    }

    override suspend fun joinAllLive(offeringChapterId: Long): BaseEntity<SaltScoreEntity> = withContext(Dispatchers.IO) {
        NetWork.create(Apis::class.java, Apis::joinAllLive)
            .joinAllLive(offeringChapterId)
    }
}
