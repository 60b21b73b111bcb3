/*
 * Stores and reads dictionary entries in the `dictionarys` SQLite table through Room. Each public
 * method runs its SQL inside CoroutinesRoom.execute, so the caller suspends until the work is
 * done. Writes go through two objects built once in the constructor: an insertion adapter that
 * maps a Dictionarys object onto ten bound columns, and a shared delete statement that is reused
 * across calls. Reads build a fresh RoomSQLiteQuery on each call and bind its arguments before the
 * callable runs. They then walk the cursor to rebuild Dictionarys objects column by column, and
 * close the cursor and release the query in finally blocks. The entity's value and type properties
 * live in the `code` and `typename` columns.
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
import com.telveria.ykt.common.db.entity.Dictionarys;
import java.lang.Exception;
import java.lang.Integer;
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
public final class DictionaryDaos_Impl implements DictionaryDaos {
  // Database that every statement and transaction in this class runs against; the insertion
  // adapter and the delete statement are tied to it as well.
  private final RoomDatabase __db;

  // Built once and reused by insertAll, which binds its compiled INSERT once per entity.
  private final EntityInsertionAdapter<Dictionarys> __insertionAdapterOfDictionarys;

  // Reusable compiled delete statement. Each use must acquire it and later hand it back with
  // release, as deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DictionaryDaos_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDictionarys = new EntityInsertionAdapter<Dictionarys>(__db) {
      // With OR REPLACE, a row that clashes with an existing row on a key or unique constraint
      // replaces that row instead of aborting the insert or the batch around it.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dictionarys` (`id`,`code`,`label`,`typename`,`description`,`sort`,`createTime`,`updateTime`,`remarks`,`delFlag`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 10 in the column order of the INSERT above, so the two must change
      // together. For example, getValue fills placeholder 2, the `code` column, and getType fills
      // placeholder 4, `typename`. id is a primitive and is always bound. Each nullable field is
      // bound as SQL NULL when absent, because bindString and bindLong take non-null values.
      @Override
      public void bind(SupportSQLiteStatement stmt, Dictionarys value) {
        stmt.bindLong(1, value.getId());
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getSort() == null) {
          stmt.bindNull(6);
        } else {
          // sort is an Integer, unboxed and widened to long for binding; the null case is handled
          // just above.
          stmt.bindLong(6, value.getSort());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdateTime());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemarks());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDelFlag());
        }
      }
    };
    // The query has no placeholders, so deleteAll executes it without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from dictionarys";
        return _query;
      }
    };
  }

  // Inserts every entity of the list inside one write transaction. If any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch, so the
  // table never keeps part of a list. An empty list commits an empty transaction.
  @Override
  public Object insertAll(final List<Dictionarys> dictionarys, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDictionarys.insert(dictionarys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns all rows as a list in whatever order SQLite yields them, since the query has no ORDER
  // BY; an empty table gives an empty list. The query is acquired here, outside the callable, and
  // released only in the callable's finally block after the cursor is closed.
  @Override
  public Object getAll(final Continuation<? super List<Dictionarys>> p0) {
    final String _sql = "select * from dictionarys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Dictionarys>>() {
      @Override
      public List<Dictionarys> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, so the column order of
          // `select *` does not matter; a column missing from the result makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
          // Pre-sizes the list to the cursor's row count, so adding the rows never grows it.
          final List<Dictionarys> _result = new ArrayList<Dictionarys>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Dictionarys _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpValue;
            // Cursor.getString returns null for a NULL column, so the nullable text fields need no
            // isNull check.
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpSort;
            // getInt would read NULL as 0, so this check keeps a missing sort distinct from a sort
            // of 0.
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            final String _tmpDelFlag;
            _tmpDelFlag = _cursor.getString(_cursorIndexOfDelFlag);
            _item = new Dictionarys(_tmpId,_tmpValue,_tmpLabel,_tmpType,_tmpDescription,_tmpSort,_tmpCreateTime,_tmpUpdateTime,_tmpRemarks,_tmpDelFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released; both steps run even when mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  // Returns every entry whose typename equals type. A null type is bound as NULL, and `typename =
  // NULL` is never true in SQL, so the result is an empty list rather than the rows whose typename
  // is NULL.
  @Override
  public Object getListByType(final String type, final Continuation<? super List<Dictionarys>> p1) {
    final String _sql = "select * from dictionarys where typename =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<Dictionarys>>() {
      @Override
      public List<Dictionarys> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
          final List<Dictionarys> _result = new ArrayList<Dictionarys>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Dictionarys _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            final String _tmpDelFlag;
            _tmpDelFlag = _cursor.getString(_cursorIndexOfDelFlag);
            _item = new Dictionarys(_tmpId,_tmpValue,_tmpLabel,_tmpType,_tmpDescription,_tmpSort,_tmpCreateTime,_tmpUpdateTime,_tmpRemarks,_tmpDelFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Looks up one entry by typename and code, and returns null when no row matches. If several rows
  // match, only the first row the cursor yields is returned, and with no ORDER BY that row is not
  // fixed. A null type or value binds NULL, which matches nothing, so the result is then null.
  @Override
  public Object getDictByTypeAndValue(final String type, final String value, final Continuation<? super Dictionarys> p2) {
    final String _sql = "select * from dictionarys where typename = ? and code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Placeholder 2 is the code column; the order must match the two `?` marks in the query above.
    _argIndex = 2;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Dictionarys>() {
      @Override
      public Dictionarys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "typename");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
          final Dictionarys _result;
          // moveToFirst is false only on an empty result, which is the one path that returns null;
          // any rows after the first are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpRemarks;
            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            final String _tmpDelFlag;
            _tmpDelFlag = _cursor.getString(_cursorIndexOfDelFlag);
            _result = new Dictionarys(_tmpId,_tmpValue,_tmpLabel,_tmpType,_tmpDescription,_tmpSort,_tmpCreateTime,_tmpUpdateTime,_tmpRemarks,_tmpDelFlag);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  // Removes every row in one write transaction. The shared statement is acquired before the
  // transaction begins and released in finally after endTransaction, so it goes back for reuse
  // even when the delete throws.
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
