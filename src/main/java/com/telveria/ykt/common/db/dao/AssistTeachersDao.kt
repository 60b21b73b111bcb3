/*
 * Stores and reads cached assistant-teacher profiles, which are replaced in bulk or cleared all at
 * once.
 */
package com.telveria.ykt.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.db.entity.AssistTeachers

@Dao
interface AssistTeachersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(teachers: List<AssistTeachers>)

    @Query("select * from assist_teachers")
    suspend fun getAll(): List<AssistTeachers>

    /**
     * Returns null when no row has that id. A REPLACE insert overwrites any row that shares an id.
     */
    @Query("select * from assist_teachers where id =:id ")
    suspend fun getAssistTeacherById(id: Long): AssistTeachers?

    @Query("delete from assist_teachers")
    suspend fun deleteAll()
}
