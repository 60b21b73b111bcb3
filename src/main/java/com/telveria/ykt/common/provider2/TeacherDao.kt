/*
 * Room DAO for the TEACHER table, with a bulk insert that replaces rows on conflict, a full clear,
 * and a lookup by ID.
 */
package com.telveria.ykt.common.provider2

import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.bean.dto.TeacherDTO

@androidx.room.Dao
interface TeacherDao {

    /**
     * 批量添加老师数据
     * @param dictionary 老师数据
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(dictionary: List<TeacherDTO>)

    @Query("DELETE FROM TEACHER")
    suspend fun deleteAll()


    /**
     * Returns null when no teacher has this ID.
     */
    @Query("SELECT * FROM TEACHER where ID =:id")
    suspend fun getTeacherById(id: Long) : TeacherDTO?
}
