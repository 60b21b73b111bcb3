/*
 * Converts replay-progress records between AReplayRecordDTO and the AReplayRecords database
 * entity, and serves them as a singleton behind the ReplayRecordDao interface. Writes copy the DTO
 * fields into entities, reads copy them back, and all storage goes through the DAO.
 */
package com.telveria.ykt.common.db.provide

import com.telveria.ykt.common.bean.dto.AReplayRecordDTO
import com.telveria.ykt.common.db.AppDatabase
import com.telveria.ykt.common.db.dao.AReplayRecordsDao
import com.telveria.ykt.common.db.entity.AReplayRecords
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.provider2.ReplayRecordDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AReplayRecordProvide @Inject constructor() : CoroutineHelper(), ReplayRecordDao {
    /**
     * Created lazily, so AppDatabase.instance is first used on the first call rather than at
     * injection time.
     */
    private val aReplayRecordDao: AReplayRecordsDao by lazy {
        AppDatabase.instance.aReplayRecordsDao()
    }

    override suspend fun insertAll(data: List<AReplayRecordDTO>) {
        // null entries are skipped
        aReplayRecordDao.insertAll(data.mapNotNull { it?.let { AReplayRecords(it.id, it.roomId, it.userId, it.progressTime, it.timestamp) } })
    }

    /**
     * Converts one DTO into an entity with the same five fields and hands it to the DAO.
     */
    override suspend fun insert(data: AReplayRecordDTO) {
        val aReplayRecordsList = AReplayRecords(data.id, data.roomId, data.userId, data.progressTime, data.timestamp)
        aReplayRecordDao.insert(aReplayRecordsList)
    }

    /**
     * The DAO returns a list for the room and user pair. Only its first element is converted, and
     * an empty list gives null.
     */
    override suspend fun getAReplayRecordById(roomId: String, userId: String): AReplayRecordDTO? {
        val aReplayRecordsList = aReplayRecordDao.getAReplayRecordById(roomId, userId)
        if (aReplayRecordsList.isNotEmpty()) {
            val data = aReplayRecordsList[0]
            return AReplayRecordDTO(data.id, data.roomId, data.userId, data.progressTime, data.timestamp)
        }
        return null
    }

    override suspend fun deleteAll() {
        aReplayRecordDao.deleteAll()
    }
}
