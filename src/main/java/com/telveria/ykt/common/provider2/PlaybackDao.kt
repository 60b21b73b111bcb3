/*
 * Room DAO for PLAYBACK_TABLE, with single and bulk inserts that replace rows on conflict, lookups
 * by room ID plus replay flag or by user ID, and deletes of all rows or of one user's rows.
 */
package com.telveria.ykt.common.provider2

import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.bean.dto.PlaybackDTO

@androidx.room.Dao
interface PlaybackDao {

    /**
     * 批量添加回放数据
     * @param dictionary 回放数据
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(dictionary: List<PlaybackDTO>)

    /**
     * Replaces any existing row that has the same primary key.
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: PlaybackDTO)

    @Query("DELETE FROM PLAYBACK_TABLE")
    suspend fun deleteAll()

    /**
     * Returns null when nothing matches. If several rows match the room and flag, only one comes
     * back.
     */
    @Query("SELECT * FROM PLAYBACK_TABLE where ROOM_ID =:roomId and SHIFT_REPLAY_FLAG =:flag")
    suspend fun getPlaybackByRoomIdAndFlag(roomId: String,flag: Long) : PlaybackDTO?
    @Query("SELECT * FROM PLAYBACK_TABLE where USER_ID =:userId ")
    suspend fun getPlaybackByUserId(userId: Int) : List<PlaybackDTO>

    @Query("DELETE FROM PLAYBACK_TABLE where USER_ID =:userId")
    suspend fun deleteByUserId(userId: String)
}
