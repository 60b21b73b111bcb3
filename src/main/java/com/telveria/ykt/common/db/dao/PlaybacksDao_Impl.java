/*
 * Keeps playback records in the `playbacks` table through Room: inserts of a list or of a single
 * record, lookups by user or by room plus cover_id, and two kinds of delete. Each method does its
 * work inside CoroutinesRoom.execute, and the writes open an explicit transaction. One insertion
 * adapter and two shared delete statements are built in the constructor and reused on every call.
 * Reads acquire a fresh query and bind its arguments, map each cursor row to a Playbacks object,
 * and release the query when done. The entity's flag property is stored in the `cover_id` column.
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
import com.telveria.ykt.common.db.entity.Playbacks;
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
public final class PlaybacksDao_Impl implements PlaybacksDao {
  // Database that all statements and transactions here use; the adapter and the shared statements
  // are bound to it too.
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so a single record and a list are written with the same SQL
  // and bindings.
  private final EntityInsertionAdapter<Playbacks> __insertionAdapterOfPlaybacks;

  // Reusable delete statement with one placeholder; deleteByUserId binds it on every use before
  // executing it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Reusable delete statement with no placeholders; deleteAll acquires it and releases it after
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlaybacksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaybacks = new EntityInsertionAdapter<Playbacks>(__db) {
      // nullif(?, 0) sends an id of 0 as NULL instead of 0, and any other id is sent as given. OR
      // REPLACE makes a row that clashes on a key or unique constraint replace the existing one.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `playbacks` (`id`,`endTime`,`cover_id`,`room_id`,`startTime`,`type`,`user_id`,`viewTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 8 in the INSERT's column order. getFlag goes to placeholder 3, the
      // `cover_id` column. type, userId and viewTime are widened to long. Each nullable field
      // becomes SQL NULL when absent, because the bind methods take non-null values.
      @Override
      public void bind(SupportSQLiteStatement stmt, Playbacks value) {
        stmt.bindLong(1, value.getId());
        if (value.getEndTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndTime());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFlag());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getUserId());
        }
        if (value.getViewTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getViewTime());
        }
      }
    };
    // The `<>` operator deletes rows whose user_id differs from the bound value, so the rows of
    // that one user are kept. Rows with a NULL user_id are never deleted by this statement, since
    // comparing NULL gives NULL.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from playbacks where user_id <> ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from playbacks";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction; if any insert throws, endTransaction rolls back
  // every row of the batch.
  @Override
  public Object insertAll(final List<Playbacks> playbacks, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlaybacks.insert(playbacks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Same adapter and transaction handling as insertAll, for a single record.
  @Override
  public Object insert(final Playbacks playbacks, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlaybacks.insert(playbacks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Binds the shared statement inside the callable, on the thread that executes it, before the
  // transaction begins. A null userId binds NULL, and `user_id <> NULL` is never true, so nothing
  // is deleted. The statement is released in finally after endTransaction.
  @Override
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByUserId.release(_stmt);
        }
      }
    }, p1);
  }

  // Returns every record for the given user, or an empty list when there is none. The int userId
  // is widened to long for binding.
  @Override
  public Object getPlaybackByUserId(final int userId, final Continuation<? super List<Playbacks>> p1) {
    final String _sql = "select * from playbacks where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Playbacks>>() {
      @Override
      public List<Playbacks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTime");
          final List<Playbacks> _result = new ArrayList<Playbacks>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Playbacks _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final Long _tmpFlag;
            // getLong would read NULL as 0, so the isNull check keeps a missing cover_id as null.
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getLong(_cursorIndexOfFlag);
            }
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final Integer _tmpType;
            // The Integer fields are checked the same way, so NULL stays null instead of becoming
            // 0.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpViewTime;
            if (_cursor.isNull(_cursorIndexOfViewTime)) {
              _tmpViewTime = null;
            } else {
              _tmpViewTime = _cursor.getInt(_cursorIndexOfViewTime);
            }
            _item = new Playbacks(_tmpId,_tmpEndTime,_tmpFlag,_tmpRoomId,_tmpStartTime,_tmpType,_tmpUserId,_tmpViewTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when a row fails to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns the records that match both room_id and cover_id. A null roomId binds NULL, which
  // matches no row, so the list is then empty.
  @Override
  public Object getPlaybackByRoomIdAndFlag(final String roomId, final long flag, final Continuation<? super List<Playbacks>> p2) {
    final String _sql = "select * from playbacks where room_id = ? and cover_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    // flag is a primitive long, so placeholder 2 is always bound to a number and never to NULL.
    _statement.bindLong(_argIndex, flag);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Playbacks>>() {
      @Override
      public List<Playbacks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_id");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTime");
          final List<Playbacks> _result = new ArrayList<Playbacks>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Playbacks _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            final Long _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getLong(_cursorIndexOfFlag);
            }
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Integer _tmpViewTime;
            if (_cursor.isNull(_cursorIndexOfViewTime)) {
              _tmpViewTime = null;
            } else {
              _tmpViewTime = _cursor.getInt(_cursorIndexOfViewTime);
            }
            _item = new Playbacks(_tmpId,_tmpEndTime,_tmpFlag,_tmpRoomId,_tmpStartTime,_tmpType,_tmpUserId,_tmpViewTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  // Removes every playback row in one write transaction. The shared statement is released after
  // endTransaction, so it can be reused even when the delete fails.
  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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
