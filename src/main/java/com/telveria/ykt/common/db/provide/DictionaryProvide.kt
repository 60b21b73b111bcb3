/*
 * Maps dictionary entries between DictionaryDTO and the Dictionarys entity, and serves them as a
 * singleton behind the DictionaryDao interface. Lookups go either by type alone or by type
 * together with value, and each row the DAO returns is copied field by field into a DTO.
 */
package com.telveria.ykt.common.db.provide

import com.telveria.ykt.common.bean.dto.DictionaryDTO
import com.telveria.ykt.common.db.AppDatabase
import com.telveria.ykt.common.db.dao.DictionaryDaos
import com.telveria.ykt.common.db.entity.Dictionarys
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.provider2.DictionaryDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DictionaryProvide @Inject constructor() : CoroutineHelper(), DictionaryDao {
    /**
     * Resolved lazily from AppDatabase.instance on the first access.
     */
    private val dictDao : DictionaryDaos by lazy {
        AppDatabase.instance.dictionDao()
    }

    override suspend fun insertAll(data: List<DictionaryDTO>) {
        // null entries are skipped
        dictDao.insertAll(data.mapNotNull { it?.let { Dictionarys(it.id,it.value,it.label,it.type,it.description,it.sort ,it.createTime,it.updateTime ,
            it.remarks ,it.delFlag) }
        })
    }

    /**
     * Every row the DAO returns for the type is converted, so a type with no rows yields an empty
     * list, not null.
     */
    override suspend fun getListByType(type: String): List<DictionaryDTO> {
        return dictDao.getListByType(type).map {
            DictionaryDTO(it.id,it.value,it.label,it.type,it.description,it.sort ,it.createTime,it.updateTime ,
                it.remarks ,it.delFlag)
        }
    }

    override suspend fun getDictByTypeAndValue(type: String, value: String): DictionaryDTO? {
        // The qualifier this. is required because the type and value parameters would otherwise
        // shadow the entity's own fields inside run. A missing row gives null.
        return dictDao.getDictByTypeAndValue(type,value)?.run {
            DictionaryDTO(id,this.value,label,this.type,description,sort ,createTime,updateTime ,
                remarks ,delFlag)
        }
    }

    override suspend fun deleteAll() {
        dictDao.deleteAll()
    }
}
