/*
 * Keeps replay records in a greenDAO table from the shared app DAO session, and treats the room id
 * and user id pair as a record's identity. Saving one record first looks for a row with the same
 * pair and deletes it. The list save, the lookup and isExist all match on that same pair.
 */
package com.telveria.db.helper;

import com.telveria.db.dao.ReplayRecordDao;
import com.telveria.db.entity.ReplayRecord;

import java.util.List;

public class ReplayRecordHelper {
    private ReplayRecordDao dao = AppDbHelper.getInstance().getAppDaoSession().getReplayRecordDao();

    public void insertOrReplace(List<ReplayRecord> records) {
        // Each record is matched on room and user, not only on the primary key.
        for (ReplayRecord record : records) {
            insertOrReplace(record);
        }
    }

    public void insertOrReplace(ReplayRecord records) {
        ReplayRecord replayRecord = getReplayRecordById(records.getRoomId(), records.getUserId());
        if (replayRecord == null) {
            dao.insertOrReplace(records);
        } else {
            // Deleting first removes an old row whose primary key differs from the new record's
            // key, which a plain insertOrReplace would leave beside it.
            dao.delete(replayRecord);
            dao.insertOrReplace(records);
        }
    }

    public ReplayRecord getReplayRecordById(long roomId, String userId) {
        return dao.queryBuilder()
                .where(ReplayRecordDao.Properties.RoomId.eq(roomId)
                        , ReplayRecordDao.Properties.UserId.eq(userId))
                .unique();
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<ReplayRecord> getAllCourses() {
        return dao.loadAll();
    }

    public boolean isExist(ReplayRecord record) {
        return dao.queryBuilder()
                .where(ReplayRecordDao.Properties.RoomId.eq(record.getRoomId())
                        , ReplayRecordDao.Properties.UserId.eq(record.getUserId()))
                .unique() != null;
    }
}
