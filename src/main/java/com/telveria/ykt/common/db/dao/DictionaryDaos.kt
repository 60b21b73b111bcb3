/*
 * Looks up cached dictionary entries, grouped by their typename column.
 */
package com.telveria.ykt.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telveria.ykt.common.db.entity.Dictionarys

@Dao
interface DictionaryDaos {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(dictionarys: List<Dictionarys>)

    @Query("select * from dictionarys")
    suspend fun getAll(): List<Dictionarys>

    /**
     * Returns an empty list for an unknown type.
     */
    @Query("select * from dictionarys where typename =:type")
    suspend fun getListByType(type: String): List<Dictionarys>

    /**
     * The value argument is matched against the code column. If several rows match, Room returns
     * the first one, and it returns null when none match.
     */
    @Query("select * from dictionarys where typename = :type and code = :value")
    suspend fun getDictByTypeAndValue(type: String, value: String): Dictionarys?

    @Query("delete from dictionarys")
    suspend fun deleteAll()
}
