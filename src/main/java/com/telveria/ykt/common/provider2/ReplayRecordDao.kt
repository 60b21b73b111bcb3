/*
 * Room DAO for the REAPLY_RECORD table, with single and bulk inserts that replace rows on
 * conflict, a full clear, and a lookup of one record by class and user name.
 */
package com.telveria.ykt.common.provider2

import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.bean.dto.AReplayRecordDTO

@androidx.room.Dao
interface ReplayRecordDao {

    /**
     * 批量添加回放记录数据
     * @param data 回放记录数据
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<AReplayRecordDTO>)

    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: AReplayRecordDTO)

    @Query("DELETE FROM REAPLY_RECORD ")
    suspend fun deleteAll()

    /**
     * roomId is matched against CLASS_ID and userId against USER_NAME. The result is null when no
     * record matches.
     */
    @Query("SELECT * FROM REAPLY_RECORD where CLASS_ID =:roomId and USER_NAME =:userId")
    suspend fun getAReplayRecordById(roomId: String,userId: String) : AReplayRecordDTO?
}
