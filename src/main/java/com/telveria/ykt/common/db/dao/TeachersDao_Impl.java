/*
 * Maps the Teachers table to a DAO with four operations: bulk insert-or-replace, delete all rows,
 * read all rows, and read one row by id. Each operation is a Kotlin suspend function called from
 * Java: it hands a Callable and the caller's Continuation to CoroutinesRoom.execute, which runs
 * the database work off the caller's coroutine. The two write operations pass true as the second
 * argument and also open their own transaction, so their changes are committed together or not at
 * all. The two reads build Teachers objects by looking up cursor columns by name.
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

import com.telveria.ykt.common.db.entity.Teachers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TeachersDao_Impl implements TeachersDao {
  /**
   * Database that every query, statement and transaction here runs against; the adapter and the
   * shared statement below are also built from it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call; it binds each Teachers value
   * into the INSERT statement it defines.
   */
  private final EntityInsertionAdapter<Teachers> __insertionAdapterOfTeachers;

  /**
   * Holds the DELETE statement so repeated deleteAll calls can reuse it, but each use must be
   * paired as acquire then release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the helper objects; no SQL is run until one of the DAO methods is called.
   */
  public TeachersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeachers = new EntityInsertionAdapter<Teachers>(__db) {
      @Override
      public String createQuery() {
        // Column order here sets the 1-based bind positions used in bind below, so a column added
        // or moved here must be matched there. OR REPLACE means a row that clashes on a unique or
        // primary key replaces the existing row rather than failing.
        return "INSERT OR REPLACE INTO `Teachers` (`id`,`userId`,`gradeGroup`,`subject`,`school`,`teachYear`,`honor`,`description`,`imgUrl`,`actived`,`username`,`realname`,`nickname`,`gender`,`avatar`,`birthday`,`phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Teachers value) {
        // id, userId and teachYear come from primitive getters, so they are always bound as
        // numbers and never as NULL; the int teachYear is widened to long at position 6.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Each nullable text field becomes SQL NULL when absent, because bindString does not
        // accept null. For example, a teacher with id 5 and no subject binds 5 at position 1 and
        // NULL at position 4.
        if (value.getGradeGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGradeGroup());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getSchool() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSchool());
        }
        stmt.bindLong(6, value.getTeachYear());
        if (value.getHonor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHonor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImgUrl());
        }
        if (value.getActived() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActived());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUsername());
        }
        if (value.getRealname() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRealname());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNickname());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAvatar());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBirthday());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
      }
    };
    // Shared statement for the delete: with no WHERE clause it empties the whole Teachers table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Teachers";
        return _query;
      }
    };
  }

  /**
   * Returns either Unit or a coroutine suspension marker, as a suspend function seen from Java
   * does.
   */
  @Override
  public Object insertAll(final List<Teachers> teachers, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction wraps the whole list. If any row throws, setTransactionSuccessful is
        // never reached and endTransaction rolls back every row of this call.
        __db.beginTransaction();
        try {
          // An empty list binds and inserts nothing. If two entries share a key, the later one
          // replaces the earlier, because of OR REPLACE.
          __insertionAdapterOfTeachers.insert(teachers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction is always closed; it commits only
          // if setTransactionSuccessful ran first.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction opens and released only after it ends, so another caller
        // cannot reuse this statement while it is running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is returned by executeUpdateDelete but ignored here. The
          // method gives Unit even when the table was already empty.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, in the same finally block, so the shared statement
          // is returned even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<Teachers>> continuation) {
    final String _sql = "SELECT * FROM Teachers";
    // The query object is taken from a pool with zero bind arguments. The finally block releases
    // it after its single run, so this Callable must not be executed twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Teachers>>() {
      @Override
      public List<Teachers> call() throws Exception {
        // Reads run with false as the second argument of execute and no explicit transaction. Here
        // false asks for no cursor copy, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, so the column order that SELECT * returns
          // does not matter. A missing column makes getColumnIndexOrThrow throw before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGradeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeGroup");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfTeachYear = CursorUtil.getColumnIndexOrThrow(_cursor, "teachYear");
          final int _cursorIndexOfHonor = CursorUtil.getColumnIndexOrThrow(_cursor, "honor");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfActived = CursorUtil.getColumnIndexOrThrow(_cursor, "actived");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "realname");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          // Sized to the row count in advance. An empty table gives an empty list, never null.
          final List<Teachers> _result = new ArrayList<Teachers>(_cursor.getCount());
          // Text columns holding NULL come back as null Strings and are passed to the Teachers
          // constructor unchanged.
          while(_cursor.moveToNext()) {
            final Teachers _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpGradeGroup;
            _tmpGradeGroup = _cursor.getString(_cursorIndexOfGradeGroup);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpSchool;
            _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
            final int _tmpTeachYear;
            _tmpTeachYear = _cursor.getInt(_cursorIndexOfTeachYear);
            final String _tmpHonor;
            _tmpHonor = _cursor.getString(_cursorIndexOfHonor);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpActived;
            _tmpActived = _cursor.getString(_cursorIndexOfActived);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpRealname;
            _tmpRealname = _cursor.getString(_cursorIndexOfRealname);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            // The constructor arguments follow the same 17-field order as the INSERT column list.
            _item = new Teachers(_tmpId,_tmpUserId,_tmpGradeGroup,_tmpSubject,_tmpSchool,_tmpTeachYear,_tmpHonor,_tmpDescription,_tmpImgUrl,_tmpActived,_tmpUsername,_tmpRealname,_tmpNickname,_tmpGender,_tmpAvatar,_tmpBirthday,_tmpPhone);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Closing the cursor before releasing the statement ensures the pooled query is not
          // handed back while its results are still open.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Gives the single matching Teachers or null, through the same suspend-function convention as
   * the other methods.
   */
  @Override
  public Object getTeacherById(final long teacherId, Continuation<? super Teachers> continuation) {
    // IN with a single placeholder matches exactly like id = ?. For example, teacherId 7 selects
    // only rows whose id is 7.
    final String _sql = "SELECT * FROM Teachers WHERE id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when the method is called, before the Callable runs, at the only bind
    // position, index 1.
    _statement.bindLong(_argIndex, teacherId);
    return CoroutinesRoom.execute(__db, false, new Callable<Teachers>() {
      @Override
      public Teachers call() throws Exception {
        // Read path and column lookup are the same as in getAll; only the handling of rows below
        // differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGradeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeGroup");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfTeachYear = CursorUtil.getColumnIndexOrThrow(_cursor, "teachYear");
          final int _cursorIndexOfHonor = CursorUtil.getColumnIndexOrThrow(_cursor, "honor");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfActived = CursorUtil.getColumnIndexOrThrow(_cursor, "actived");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "realname");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final Teachers _result;
          // Only the first row is read; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpGradeGroup;
            _tmpGradeGroup = _cursor.getString(_cursorIndexOfGradeGroup);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpSchool;
            _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
            final int _tmpTeachYear;
            _tmpTeachYear = _cursor.getInt(_cursorIndexOfTeachYear);
            final String _tmpHonor;
            _tmpHonor = _cursor.getString(_cursorIndexOfHonor);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpActived;
            _tmpActived = _cursor.getString(_cursorIndexOfActived);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpRealname;
            _tmpRealname = _cursor.getString(_cursorIndexOfRealname);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result = new Teachers(_tmpId,_tmpUserId,_tmpGradeGroup,_tmpSubject,_tmpSchool,_tmpTeachYear,_tmpHonor,_tmpDescription,_tmpImgUrl,_tmpActived,_tmpUsername,_tmpRealname,_tmpNickname,_tmpGender,_tmpAvatar,_tmpBirthday,_tmpPhone);
          } else {
            // No matching row yields null rather than an exception, so callers must check for
            // null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The bound query goes back to the pool here, so the returned Teachers does not depend
          // on the cursor or the statement after this point.
          _statement.release();
        }
      }
    }, continuation);
  }
}
