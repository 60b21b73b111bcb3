/*
 * Manages the greenDAO table of AReplayRecord rows, treating the pair of room id and user id as
 * the lookup key. The singleton takes its DAO from AppDbHelper when first used. Every write first
 * queries for an existing row with that pair before writing.
 */
package com.telveria.db.helper

import com.telveria.db.dao.AReplayRecordDao
import com.telveria.db.entity.AReplayRecord

object AReplayRecordHelper {
    private var dao: AReplayRecordDao? = null

    init {
        this.dao = AppDbHelper.getInstance().appDaoSession.aReplayRecordDao
    }

    fun insertOrReplace(list: List<AReplayRecord>?) {
        // A null list does nothing; each item goes through the single-record path, so each costs
        // one query plus the writes.
        list?.forEach { insertOrReplace(it) }
    }

    fun insertOrReplace(record: AReplayRecord) {
        // Any row already matching both ids is deleted first, so the new record takes its place
        // whatever primary key either one carries.
        val replayRecord = getReplayRecordById(record.roomId, record.userId)
        if (replayRecord == null) {
            dao?.insertOrReplace(record)
        } else {
            dao?.delete(replayRecord)
            dao?.insertOrReplace(record)
        }
    }

    fun getReplayRecordById(roomId: String?, userId: String?): AReplayRecord? {
        var replayRecord: AReplayRecord? = null
        val queryBuilder = this.dao?.queryBuilder()
        val records = queryBuilder!!.where(
            AReplayRecordDao.Properties.RoomId.eq(roomId),
            AReplayRecordDao.Properties.UserId.eq(userId)
        ).list()
        // Returns the first row matching both ids, or null when none match.
        if (records != null && records.isNotEmpty()) {
            replayRecord = records[0]
        }
        return replayRecord
    }

    fun deleteAll() {
        this.dao?.deleteAll()
    }

    fun getAllReplayRecord(): List<AReplayRecord>? {

        return this.dao?.loadAll()
    }

    fun isExist(entity: AReplayRecord): Boolean {
        val queryBuilder = this.dao?.queryBuilder()
        // greenDAO's unique() throws if more than one row matches, whereas getReplayRecordById
        // just takes the first.
        return queryBuilder!!.where(
            AReplayRecordDao.Properties.RoomId.eq(entity.roomId),
            AReplayRecordDao.Properties.UserId.eq(entity.userId)
        ).unique() != null
    }
}
