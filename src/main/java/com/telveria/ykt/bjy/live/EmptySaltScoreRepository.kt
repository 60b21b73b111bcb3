/*
 * Returns a new empty BaseEntity for every call without any network access, so salt-score requests
 * have no effect.
 */
package com.telveria.ykt.bjy.live

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.SaltScoreEntity

object EmptySaltScoreRepository : SaltScoreRepository {
    override suspend fun enterLiveInTenMins(roomId: String): BaseEntity<SaltScoreEntity> {
        return BaseEntity()
    }

    override suspend fun joinAllLive(offeringChapterId: Long): BaseEntity<SaltScoreEntity> {
        return BaseEntity()
    }
}
