/*
 * Reads and writes saved playback-progress rows, looked up by room and user.
 */
package com.telveria.ykt.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.db.entity.AReplayRecords

@Dao
interface AReplayRecordsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(aReplayRecordList: List<AReplayRecords>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(aReplayRecord: AReplayRecords)

    /**
     * Nothing makes room plus user unique, so several rows may match. An empty list means nothing
     * is saved for that pair.
     */
    @Query("select * from a_replay_records where room_id = :roomId and user_id= :userId")
    suspend fun getAReplayRecordById(roomId: String,userId:String): List<AReplayRecords>

    @Query("delete from a_replay_records")
    suspend fun deleteAll()
}
