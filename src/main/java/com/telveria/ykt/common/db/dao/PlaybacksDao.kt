/*
 * Caches playback entries for each user and room, with queries to prune or fetch them.
 */
package com.telveria.ykt.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.db.entity.Playbacks

@Dao
interface PlaybacksDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(playbacks: List<Playbacks>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(playbacks: Playbacks)

    /**
     * Deletes every row whose user_id differs from the argument, so only that user's rows remain.
     * For example, userId "7" keeps only the rows with user_id "7".
     */
    @Query("delete from playbacks where user_id <> :userId")
    suspend fun deleteByUserId(userId: String)

    @Query("select * from playbacks where user_id = :userId")
    suspend fun getPlaybackByUserId(userId: Int): List<Playbacks>

    /**
     * Filters on cover_id being equal to flag.
     */
    @Query("select * from playbacks where room_id = :roomId and cover_id=:flag")
    suspend fun getPlaybackByRoomIdAndFlag(roomId: String, flag: Long): List<Playbacks>

    @Query("delete from playbacks")
    suspend fun deleteAll()
}
