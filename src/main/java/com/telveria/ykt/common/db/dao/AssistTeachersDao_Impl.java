/*
 * Persists assistant-teacher profiles in the `assist_teachers` table of a Room database and
 * exposes bulk insert, full read, lookup by id and full delete as Kotlin suspend functions. The
 * constructor builds one insertion adapter for `insertAll` and one shared delete statement for
 * `deleteAll`. Both write paths run inside explicit transactions. The two reads bind their
 * arguments on the calling thread, then hand a callable to `CoroutinesRoom.execute`, which runs
 * the query, maps every column of each row into an `AssistTeachers` constructor call, and releases
 * the cursor and query when done.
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
import com.telveria.ykt.common.db.entity.AssistTeachers;
import java.lang.Exception;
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
public final class AssistTeachersDao_Impl implements AssistTeachersDao {
  // Every operation in this class runs against this database, and both writes open their
  // transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssistTeachers> __insertionAdapterOfAssistTeachers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AssistTeachersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Created once in the constructor and reused for every `insertAll` call. It binds 18 values
    // whose order must stay in step with the column list in `createQuery`.
    this.__insertionAdapterOfAssistTeachers = new EntityInsertionAdapter<AssistTeachers>(__db) {
      @Override
      public String createQuery() {
        // `nullif` replaces a bound id of 0 with NULL, so a profile carrying id 0 is written
        // without a fixed key. `OR REPLACE` deletes any existing row that clashes on a key or
        // unique constraint, then writes the new one, so re-sending a profile with the same id
        // overwrites it.
        return "INSERT OR REPLACE INTO `assist_teachers` (`id`,`userId`,`grade_group`,`subject`,`school`,`teach_year`,`honor`,`description`,`img_url`,`actived`,`tutorQrCode`,`username`,`realname`,`nickname`,`gender`,`avatar`,`birthday`,`phone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistTeachers value) {
        // `id`, `userId` and `teachYear` are primitives and bind directly with no null branch.
        // Every other field is checked and binds SQL NULL when it is null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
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
        // `actived` is a String on the entity, so it is written and read as text rather than as a
        // number.
        if (value.getActived() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActived());
        }
        if (value.getTutorQrCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTutorQrCode());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUsername());
        }
        if (value.getRealname() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRealname());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNickname());
        }
        if (value.getGender() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGender());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAvatar());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBirthday());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPhone());
        }
      }
    };
    // Compiled once and shared across calls. `deleteAll` acquires it for one execution and must
    // release it afterwards.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from assist_teachers";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<AssistTeachers> teachers, final Continuation<? super Unit> p1) {
    // The `true` flag runs this work in Room's transaction context. The Object returned is either
    // Unit or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Any failing element skips `setTransactionSuccessful`, so `endTransaction` rolls back
          // the batch. Inserting ten profiles where the fifth throws leaves none of the ten
          // stored. An empty list commits with no rows written.
          __insertionAdapterOfAssistTeachers.insert(teachers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getAll(final Continuation<? super List<AssistTeachers>> p0) {
    // The query has no parameters, so the pooled query is acquired with zero arguments and nothing
    // is bound.
    final String _sql = "select * from assist_teachers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<AssistTeachers>>() {
      @Override
      public List<AssistTeachers> call() throws Exception {
        // The `false` argument leaves the cursor uncopied. That is enough here because the rows
        // are read completely inside this callable and the cursor is closed in `finally`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name, so a schema without one of these columns throws
          // instead of mapping values into the wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGradeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_group");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfTeachYear = CursorUtil.getColumnIndexOrThrow(_cursor, "teach_year");
          final int _cursorIndexOfHonor = CursorUtil.getColumnIndexOrThrow(_cursor, "honor");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfActived = CursorUtil.getColumnIndexOrThrow(_cursor, "actived");
          final int _cursorIndexOfTutorQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorQrCode");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "realname");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<AssistTeachers> _result = new ArrayList<AssistTeachers>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistTeachers _item;
            final long _tmpId;
            // `id`, `userId` and `teach_year` are read into primitives, and SQLite reports a NULL
            // stored there as 0. The string columns return null for NULL.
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
            final String _tmpTutorQrCode;
            _tmpTutorQrCode = _cursor.getString(_cursorIndexOfTutorQrCode);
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
            // The constructor arguments follow the same 18-field order as the insert binding, so
            // adding a column means changing the insert binding, both read methods and this call
            // together.
            _item = new AssistTeachers(_tmpId,_tmpUserId,_tmpGradeGroup,_tmpSubject,_tmpSchool,_tmpTeachYear,_tmpHonor,_tmpDescription,_tmpImgUrl,_tmpActived,_tmpTutorQrCode,_tmpUsername,_tmpRealname,_tmpNickname,_tmpGender,_tmpAvatar,_tmpBirthday,_tmpPhone);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both happen even when a
          // column read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object getAssistTeacherById(final long id, final Continuation<? super AssistTeachers> p1) {
    // `id` is a primitive long, so it always binds a number and never NULL. Looking up id 0
    // therefore matches only a row actually stored with key 0.
    final String _sql = "select * from assist_teachers where id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<AssistTeachers>() {
      @Override
      public AssistTeachers call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGradeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_group");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
          final int _cursorIndexOfTeachYear = CursorUtil.getColumnIndexOrThrow(_cursor, "teach_year");
          final int _cursorIndexOfHonor = CursorUtil.getColumnIndexOrThrow(_cursor, "honor");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfActived = CursorUtil.getColumnIndexOrThrow(_cursor, "actived");
          final int _cursorIndexOfTutorQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorQrCode");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfRealname = CursorUtil.getColumnIndexOrThrow(_cursor, "realname");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final AssistTeachers _result;
          // Only the first row is mapped. If several rows matched, the rest would be ignored.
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
            final String _tmpTutorQrCode;
            _tmpTutorQrCode = _cursor.getString(_cursorIndexOfTutorQrCode);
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
            _result = new AssistTeachers(_tmpId,_tmpUserId,_tmpGradeGroup,_tmpSubject,_tmpSchool,_tmpTeachYear,_tmpHonor,_tmpDescription,_tmpImgUrl,_tmpActived,_tmpTutorQrCode,_tmpUsername,_tmpRealname,_tmpNickname,_tmpGender,_tmpAvatar,_tmpBirthday,_tmpPhone);
          } else {
            // With no matching row the continuation receives null, so callers must handle a
            // missing teacher.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction opens and given back only after
        // `endTransaction`, so it is released even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The row count returned here is discarded. The statement has no WHERE clause, so it
          // removes every profile and is committed as one transaction.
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
