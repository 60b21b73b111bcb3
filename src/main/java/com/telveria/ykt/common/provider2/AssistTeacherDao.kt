/*
 * Room DAO for the ASSISTANT_TEACHER table, with a bulk insert that replaces rows on conflict, a
 * full clear, and a lookup by ID.
 */
package com.telveria.ykt.common.provider2

import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.bean.dto.AssistTeacherDTO

@androidx.room.Dao
interface AssistTeacherDao {

    /**
     * 批量添加助教数据
     * @param dictionary 助教数据
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(dictionary: List<AssistTeacherDTO>)

    @Query("DELETE FROM ASSISTANT_TEACHER")
    suspend fun deleteAll()


    /**
     * Returns null when no row has this ID.
     */
    @Query("SELECT * FROM ASSISTANT_TEACHER where ID =:id")
    suspend fun getAssistTeacherById(id: Long) : AssistTeacherDTO?
}
