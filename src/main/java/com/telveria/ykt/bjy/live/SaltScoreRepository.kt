/*
 * Abstracts two suspending salt-score requests, each returning BaseEntity<SaltScoreEntity>, so the
 * remote and empty implementations can be swapped.
 */
package com.telveria.ykt.bjy.live

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.SaltScoreEntity

interface SaltScoreRepository {
    suspend fun enterLiveInTenMins(roomId: String): BaseEntity<SaltScoreEntity>
    suspend fun joinAllLive(offeringChapterId: Long): BaseEntity<SaltScoreEntity>
}
