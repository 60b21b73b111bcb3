/*
 * Room DAO for the DICTIONARY table, with lookups by TYPE, a check by type and value, a bulk
 * insert that replaces rows on conflict, and a full clear.
 */
package com.telveria.ykt.common.provider2

import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.bean.dto.DictionaryDTO

/**
 * getListByType returns rows in ROWID order. getDictByTypeAndValue yields null when no row
 * matches, so a caller can use it as an existence test.
 */
@androidx.room.Dao
interface DictionaryDao {
    /**
     * 根据类型返回数据
     */
    @Query("SELECT * FROM DICTIONARY WHERE TYPE == :type ORDER BY ROWID ASC")
    suspend fun getListByType(type:String): List<DictionaryDTO>

    /**
     * 获取数据字典是否已经宣传到数据库
     */
    @Query("Select * FROM DICTIONARY where TYPE == :type and VALUE =:value LIMIT 1")
    suspend fun getDictByTypeAndValue(type:String,value:String): DictionaryDTO?

    /**
     * 批量添加数据字典数据
     * @param dictionary 数据字典数据
     */
    @androidx.room.Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(dictionary: List<DictionaryDTO>)

    /**
     * Clears every row, whatever its TYPE.
     */
    @Query("DELETE FROM DICTIONARY")
    suspend fun deleteAll()
}
