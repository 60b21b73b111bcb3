/*
 * Stores watched playback progress in the local database through PlaybackDao. Each save runs on
 * the IO dispatcher and updates the row matching the room id and flag, or inserts a new one. The
 * network-style methods return an empty BaseEntity and do nothing else.
 */
package com.telveria.ykt.playback.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.provider2.PlaybackDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalDataSource @Inject constructor(private val playbackProvide: PlaybackDao) : IDataSource {

    override suspend fun addPBRecord(body: PBRecordBody): BaseEntity<Boolean> {
        return BaseEntity()
    }

    override suspend fun updatePBRecord(body: Map<String, String>): BaseEntity<Boolean> {
        return BaseEntity()
    }

    override suspend fun addLocalPBRecord(playback: PlaybackDTO) {
        // Moves the DAO lookup and write off the caller's thread, so callers on the main thread
        // can use this method.
        withContext(Dispatchers.IO) {
            // Update the stored record for this room and flag, or insert a new one
            val pb = playbackProvide.getPlaybackByRoomIdAndFlag(playback.roomId!!, playback.flag!!)
            if (pb != null) {
                pb.endTime = playback.endTime
                pb.flag = playback.flag
                // viewTime must also be non-null when a stored row exists, or this line throws.
                pb.viewTime = playback.viewTime!!
                // Writes the fetched row back instead of the incoming DTO, so its other fields
                // stay as stored and only the end time, flag and view time change.
                playbackProvide.insert(pb)
            } else {
                playbackProvide.insert(playback)
            }
        }
    }

    override suspend fun seePlayback(roomId: String): BaseEntity<SaltScoreEntity> {
        return BaseEntity()
    }
}
