/*
 * Stores and reads cached teacher profiles by id, with bulk replace and a full clear.
 */
package com.telveria.ykt.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.db.entity.Teachers

@Dao
interface TeachersDao {

    /**
     * A row with an existing id overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(teachers: List<Teachers>)

    @Query("select * from teachers")
    suspend fun getAll(): List<Teachers>

    /**
     * Returns null when no row has that id.
     */
    @Query("select * from teachers where id =:id")
    suspend fun getTeacherById(id: Long): Teachers?

    @Query("delete from teachers")
    suspend fun deleteAll()
}
