/*
 * Makes the playback server calls. Each method gets a PBApis client from NetWork.create, passing
 * the interface and the method reference, and runs the request inside withContext(Dispatchers.IO).
 * The server's BaseEntity is returned unchanged, and the local-save method does nothing.
 */
package com.telveria.ykt.playback.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.network.NetWork
import com.telveria.ykt.playback.api.PBApis
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteDataSource @Inject constructor() : IDataSource {

    override suspend fun addPBRecord(body: PBRecordBody): BaseEntity<Boolean> {
        return withContext(Dispatchers.IO) {
            // NetWork.create is called on every request, not held in a field.
            NetWork.create(PBApis::class.java, PBApis::addPBRecord).addPBRecord(body)
        }
    }

    override suspend fun updatePBRecord(body: Map<String, String>): BaseEntity<Boolean> {
        return withContext(Dispatchers.IO) {
            NetWork.create(PBApis::class.java, PBApis::updatePBRecord).updatePBRecord(body)
        }
    }

    /**
     * Left empty because DataRepository sends local saves to LocalDataSource only.
     */
    override suspend fun addLocalPBRecord(playback: PlaybackDTO) {
    }

    override suspend fun seePlayback(roomId: String): BaseEntity<SaltScoreEntity> {
        return withContext(Dispatchers.IO) {
            NetWork.create(PBApis::class.java, PBApis::seePlayback).seePlayback(roomId)
        }
    }
}
