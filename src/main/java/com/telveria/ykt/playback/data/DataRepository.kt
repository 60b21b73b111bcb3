/*
 * Routes the playback data operations to two injected sources: the server calls go to
 * RemoteDataSource, and saving a watched playback goes to LocalDataSource.
 */
package com.telveria.ykt.playback.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import javax.inject.Inject

class DataRepository @Inject constructor() : IDataSource {

    /**
     * Both sources are lateinit fields set by field injection after construction, so calling any
     * method before injection completes throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var localDataSource: LocalDataSource
    @Inject
    lateinit var remoteDataSource: RemoteDataSource

    override suspend fun addPBRecord(body: PBRecordBody): BaseEntity<Boolean> {
        return remoteDataSource.addPBRecord(body)
    }

    override suspend fun updatePBRecord(body: Map<String, String>): BaseEntity<Boolean> {
        return remoteDataSource.updatePBRecord(body)
    }

    /**
     * Only the local source stores this record, because RemoteDataSource leaves this method empty.
     */
    override suspend fun addLocalPBRecord(playback: PlaybackDTO) {
        localDataSource.addLocalPBRecord(playback)
    }

    override suspend fun seePlayback(roomId: String): BaseEntity<SaltScoreEntity> {
        return remoteDataSource.seePlayback(roomId)
    }
}
