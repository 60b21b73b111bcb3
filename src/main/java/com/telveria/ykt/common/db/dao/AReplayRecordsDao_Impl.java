/*
 * Stores, reads and clears replay records in the `a_replay_records` table of a Room database, and
 * exposes each operation as a Kotlin suspend function. The constructor prepares two reusable
 * pieces once: an insertion adapter shared by `insert` and `insertAll`, and a delete statement
 * used by `deleteAll`. Writes run inside explicit transactions through `CoroutinesRoom.execute`
 * with its transaction flag set. The lookup binds its two arguments before the work is scheduled,
 * then maps each cursor row back into an `AReplayRecords` object.
 */
package com.telveria.ykt.common.db.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telveria.ykt.common.db.entity.AReplayRecords;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AReplayRecordsDao_Impl implements AReplayRecordsDao {
  // Every insert, query and delete in this class runs against this database, and the write paths
  // open their transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AReplayRecords> __insertionAdapterOfAReplayRecords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AReplayRecordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by both insert methods. The bind order below must match the column
    // list in `createQuery` position for position.
    this.__insertionAdapterOfAReplayRecords = new EntityInsertionAdapter<AReplayRecords>(__db) {
      @Override
      public String createQuery() {
        // `nullif` turns a bound id of 0 into NULL, so a record with id 0 is written without a
        // fixed key. `OR REPLACE` deletes any row that conflicts on a key or unique constraint
        // before writing, so re-inserting an existing id overwrites that row.
        return "INSERT OR REPLACE INTO `a_replay_records` (`id`,`room_id`,`user_id`,`progress_time`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AReplayRecords value) {
        stmt.bindLong(1, value.getId());
        // Nullable fields bind SQL NULL explicitly, because `bindString` is never called with null
        // here.
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getProgressTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProgressTime());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTimestamp());
        }
      }
    };
    // Compiled once and shared, so `deleteAll` must acquire it and release it around each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from a_replay_records";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<AReplayRecords> aReplayRecordList, final Continuation<? super Unit> p1) {
    // The `true` flag runs the callable in Room's transaction context. The returned Object is the
    // suspend-function result: either Unit or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any element fails, the exception skips `setTransactionSuccessful`, and
          // `endTransaction` rolls back the whole batch. For example, a list of three whose third
          // fails leaves none of the three written.
          __insertionAdapterOfAReplayRecords.insert(aReplayRecordList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final AReplayRecords aReplayRecord, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAReplayRecords.insert(aReplayRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getAReplayRecordById(final String roomId, final String userId, final Continuation<? super List<AReplayRecords>> p2) {
    // The query uses a plain `=`. A null `roomId` or `userId` binds NULL, and `room_id = NULL` is
    // never true in SQL, so such a call returns an empty list instead of the rows whose ids are
    // NULL.
    final String _sql = "select * from a_replay_records where room_id = ? and user_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<AReplayRecords>>() {
      @Override
      public List<AReplayRecords> call() throws Exception {
        // Column indexes are looked up by name, so a missing column throws instead of silently
        // reading the wrong field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfProgressTime = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_time");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<AReplayRecords> _result = new ArrayList<AReplayRecords>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AReplayRecords _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final Integer _tmpProgressTime;
            // Progress time and timestamp are boxed types, so a stored NULL comes back as null
            // rather than 0.
            if (_cursor.isNull(_cursorIndexOfProgressTime)) {
              _tmpProgressTime = null;
            } else {
              _tmpProgressTime = _cursor.getInt(_cursorIndexOfProgressTime);
            }
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item = new AReplayRecords(_tmpId,_tmpRoomId,_tmpUserId,_tmpProgressTime,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and returning the pooled query in `finally` means neither leaks
          // when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after
        // `endTransaction`, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p0);
  }
}
