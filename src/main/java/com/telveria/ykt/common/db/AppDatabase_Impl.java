/*
 * Room database implementation for five tables: Teachers, assist_teachers, dictionarys, playbacks
 * and a_replay_records. createOpenHelper hands Room a RoomOpenHelper whose delegate creates, drops
 * and validates these tables at schema version 1 and relays create and open events to registered
 * callbacks. The first hash string passed with it is the one createAllTables writes into
 * room_master_table. Each DAO getter builds its implementation once, lazily, locking on the
 * database. clearAllTables empties every table in one transaction, then checkpoints the
 * write-ahead log and vacuums.
 */
package com.telveria.ykt.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.telveria.ykt.common.db.dao.TeachersDao;
import com.telveria.ykt.common.db.dao.TeachersDao_Impl;
import com.telveria.ykt.common.db.dao.AssistTeachersDao;
import com.telveria.ykt.common.db.dao.AssistTeachersDao_Impl;
import com.telveria.ykt.common.db.dao.DictionaryDaos;
import com.telveria.ykt.common.db.dao.DictionaryDaos_Impl;
import com.telveria.ykt.common.db.dao.PlaybacksDao;
import com.telveria.ykt.common.db.dao.PlaybacksDao_Impl;
import com.telveria.ykt.common.db.dao.AReplayRecordsDao;
import com.telveria.ykt.common.db.dao.AReplayRecordsDao_Impl;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so the unlocked first read in its getter sees an instance fully
  // built by another thread inside the lock.
  private volatile TeachersDao _teachersDao;

  private volatile AssistTeachersDao _assistTeachersDao;

  private volatile DictionaryDaos _dictionaryDaos;

  private volatile PlaybacksDao _playbacksDao;

  private volatile AReplayRecordsDao _aReplayRecordsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 1 is the schema version passed to the SQLite open helper, which decides
    // between creating, opening and upgrading the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Teachers uses camelCase columns and a plain primary key on id, so rows keep the ids
        // supplied on insert. IF NOT EXISTS lets each statement run on a file that already holds
        // some of the tables. The column list must match onValidateSchema column for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Teachers` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `gradeGroup` TEXT, `subject` TEXT, `school` TEXT, `teachYear` INTEGER NOT NULL, `honor` TEXT, `description` TEXT, `imgUrl` TEXT, `actived` TEXT, `username` TEXT, `realname` TEXT, `nickname` TEXT, `gender` TEXT, `avatar` TEXT, `birthday` TEXT, `phone` TEXT, PRIMARY KEY(`id`))");
        // assist_teachers differs from Teachers: id is AUTOINCREMENT, several columns are
        // snake_case (grade_group, teach_year, img_url) and it adds tutorQrCode, making 18 columns
        // against 17.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assist_teachers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `grade_group` TEXT, `subject` TEXT, `school` TEXT, `teach_year` INTEGER NOT NULL, `honor` TEXT, `description` TEXT, `img_url` TEXT, `actived` TEXT, `tutorQrCode` TEXT, `username` TEXT, `realname` TEXT, `nickname` TEXT, `gender` TEXT, `avatar` TEXT, `birthday` TEXT, `phone` TEXT)");
        // dictionarys keys on id without AUTOINCREMENT and names its columns code and typename;
        // sort is a nullable INTEGER, unlike teachYear in the teacher tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dictionarys` (`id` INTEGER NOT NULL, `code` TEXT, `label` TEXT, `typename` TEXT, `description` TEXT, `sort` INTEGER, `createTime` TEXT, `updateTime` TEXT, `remarks` TEXT, `delFlag` TEXT, PRIMARY KEY(`id`))");
        // playbacks and a_replay_records autoincrement id, so a row inserted without an id gets a
        // new one that is never reused, even after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playbacks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `endTime` TEXT, `cover_id` INTEGER, `room_id` TEXT, `startTime` TEXT, `type` INTEGER, `user_id` INTEGER, `viewTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `a_replay_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `room_id` TEXT, `user_id` TEXT, `progress_time` INTEGER, `timestamp` INTEGER)");
        // room_master_table is created only if missing and is left alone by dropAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, rewritten on each create, whose hash
        // equals the first string given to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1f65226b3e05229eae871bb057d6d9a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the five entity tables but not room_master_table, whose row the next
        // createAllTables replaces.
        _db.execSQL("DROP TABLE IF EXISTS `Teachers`");
        _db.execSQL("DROP TABLE IF EXISTS `assist_teachers`");
        _db.execSQL("DROP TABLE IF EXISTS `dictionarys`");
        _db.execSQL("DROP TABLE IF EXISTS `playbacks`");
        _db.execSQL("DROP TABLE IF EXISTS `a_replay_records`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder got no callbacks; otherwise each runs in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is set up on it and before
        // the callbacks run, so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration and drops FTS sync triggers; the tables created above include
        // no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation checks the five tables in order against what the entities expect. For each
        // table it fills a map of expected columns, each given as name, SQL type, NOT NULL,
        // primary key position (1 for id, 0 otherwise) and default. It then reads the real table
        // with TableInfo.read and compares. The first mismatch returns a failure naming the table
        // and entity with the expected and found shapes, and later tables are not checked. Each
        // map's capacity equals its column count, 17 here.
        final HashMap<String, TableInfo.Column> _columnsTeachers = new HashMap<String, TableInfo.Column>(17);
        // true, 1: id must be NOT NULL and is the first and only primary key column.
        _columnsTeachers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("gradeGroup", new TableInfo.Column("gradeGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // teachYear is the one non-null column besides id and userId, matching INTEGER NOT NULL in
        // createAllTables.
        _columnsTeachers.put("teachYear", new TableInfo.Column("teachYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("honor", new TableInfo.Column("honor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("actived", new TableInfo.Column("actived", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("realname", new TableInfo.Column("realname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeachers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeachers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeachers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeachers = new TableInfo("Teachers", _columnsTeachers, _foreignKeysTeachers, _indicesTeachers);
        final TableInfo _existingTeachers = TableInfo.read(_db, "Teachers");
        // equals compares the table name, columns and foreign keys, so an extra, missing or
        // retyped column ends validation here with this message.
        if (! _infoTeachers.equals(_existingTeachers)) {
          return new RoomOpenHelper.ValidationResult(false, "Teachers(com.telveria.ykt.common.db.entity.Teachers).\n"
                  + " Expected:\n" + _infoTeachers + "\n"
                  + " Found:\n" + _existingTeachers);
        }
        // assist_teachers must match with its snake_case names and tutorQrCode, 18 columns in all,
        // with id again its only primary key.
        final HashMap<String, TableInfo.Column> _columnsAssistTeachers = new HashMap<String, TableInfo.Column>(18);
        _columnsAssistTeachers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("grade_group", new TableInfo.Column("grade_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // teach_year is NOT NULL here, as teachYear is in Teachers.
        _columnsAssistTeachers.put("teach_year", new TableInfo.Column("teach_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("honor", new TableInfo.Column("honor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("actived", new TableInfo.Column("actived", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("tutorQrCode", new TableInfo.Column("tutorQrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("realname", new TableInfo.Column("realname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistTeachers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistTeachers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistTeachers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistTeachers = new TableInfo("assist_teachers", _columnsAssistTeachers, _foreignKeysAssistTeachers, _indicesAssistTeachers);
        final TableInfo _existingAssistTeachers = TableInfo.read(_db, "assist_teachers");
        if (! _infoAssistTeachers.equals(_existingAssistTeachers)) {
          return new RoomOpenHelper.ValidationResult(false, "assist_teachers(com.telveria.ykt.common.db.entity.AssistTeachers).\n"
                  + " Expected:\n" + _infoAssistTeachers + "\n"
                  + " Found:\n" + _existingAssistTeachers);
        }
        // dictionarys has 10 columns, all nullable except id.
        final HashMap<String, TableInfo.Column> _columnsDictionarys = new HashMap<String, TableInfo.Column>(10);
        _columnsDictionarys.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionarys.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionarys.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionarys.put("typename", new TableInfo.Column("typename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionarys.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sort is expected nullable, so an existing sort column declared NOT NULL fails
        // validation.
        _columnsDictionarys.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionarys.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionarys.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionarys.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionarys.put("delFlag", new TableInfo.Column("delFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDictionarys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDictionarys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDictionarys = new TableInfo("dictionarys", _columnsDictionarys, _foreignKeysDictionarys, _indicesDictionarys);
        final TableInfo _existingDictionarys = TableInfo.read(_db, "dictionarys");
        if (! _infoDictionarys.equals(_existingDictionarys)) {
          return new RoomOpenHelper.ValidationResult(false, "dictionarys(com.telveria.ykt.common.db.entity.Dictionarys).\n"
                  + " Expected:\n" + _infoDictionarys + "\n"
                  + " Found:\n" + _existingDictionarys);
        }
        // playbacks has 8 columns with only id non-null; cover_id, type, user_id and viewTime are
        // nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsPlaybacks = new HashMap<String, TableInfo.Column>(8);
        _columnsPlaybacks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybacks.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybacks.put("cover_id", new TableInfo.Column("cover_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybacks.put("room_id", new TableInfo.Column("room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybacks.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybacks.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybacks.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaybacks.put("viewTime", new TableInfo.Column("viewTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaybacks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaybacks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaybacks = new TableInfo("playbacks", _columnsPlaybacks, _foreignKeysPlaybacks, _indicesPlaybacks);
        final TableInfo _existingPlaybacks = TableInfo.read(_db, "playbacks");
        if (! _infoPlaybacks.equals(_existingPlaybacks)) {
          return new RoomOpenHelper.ValidationResult(false, "playbacks(com.telveria.ykt.common.db.entity.Playbacks).\n"
                  + " Expected:\n" + _infoPlaybacks + "\n"
                  + " Found:\n" + _existingPlaybacks);
        }
        // a_replay_records has 5 columns with only id non-null; user_id is TEXT here, unlike the
        // INTEGER user_id in playbacks.
        final HashMap<String, TableInfo.Column> _columnsAReplayRecords = new HashMap<String, TableInfo.Column>(5);
        _columnsAReplayRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAReplayRecords.put("room_id", new TableInfo.Column("room_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAReplayRecords.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAReplayRecords.put("progress_time", new TableInfo.Column("progress_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAReplayRecords.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAReplayRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAReplayRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAReplayRecords = new TableInfo("a_replay_records", _columnsAReplayRecords, _foreignKeysAReplayRecords, _indicesAReplayRecords);
        final TableInfo _existingAReplayRecords = TableInfo.read(_db, "a_replay_records");
        if (! _infoAReplayRecords.equals(_existingAReplayRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "a_replay_records(com.telveria.ykt.common.db.entity.AReplayRecords).\n"
                  + " Expected:\n" + _infoAReplayRecords + "\n"
                  + " Found:\n" + _existingAReplayRecords);
        }
        // Reached only when all five tables match, which lets Room open the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1f65226b3e05229eae871bb057d6d9a", "17aae0065fe19fb2f05eae6900545cba");
    // The callback above is attached to a config named after the database; configuration.name is
    // null for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper itself comes from whatever factory the configuration holds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views. The tracker watches the five table names, which
    // must match the CREATE statements for change notifications to reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Teachers","assist_teachers","dictionarys","playbacks","a_replay_records");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs commit together: any failure skips setTransactionSuccessful, so
      // endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Teachers`");
      _db.execSQL("DELETE FROM `assist_teachers`");
      _db.execSQL("DELETE FROM `dictionarys`");
      _db.execSQL("DELETE FROM `playbacks`");
      _db.execSQL("DELETE FROM `a_replay_records`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even after a failure, and the cleanup after it runs
      // in both cases.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TeachersDao teacherDao() {
    // Double-checked lazy creation, the same in all five DAO getters: a built DAO returns without
    // locking, otherwise the lock on the database object and a second check make sure only one
    // implementation is created.
    if (_teachersDao != null) {
      return _teachersDao;
    } else {
      // The lock is the database itself, shared by all five getters, so building one DAO briefly
      // blocks the first calls of the others.
      synchronized(this) {
        if(_teachersDao == null) {
          _teachersDao = new TeachersDao_Impl(this);
        }
        return _teachersDao;
      }
    }
  }

  @Override
  public AssistTeachersDao assistTeacherDao() {
    // Same pattern as teacherDao, for the assist_teachers DAO.
    if (_assistTeachersDao != null) {
      return _assistTeachersDao;
    } else {
      synchronized(this) {
        if(_assistTeachersDao == null) {
          _assistTeachersDao = new AssistTeachersDao_Impl(this);
        }
        return _assistTeachersDao;
      }
    }
  }

  @Override
  public DictionaryDaos dictionDao() {
    // Each DAO implementation receives this database in its constructor.
    if (_dictionaryDaos != null) {
      return _dictionaryDaos;
    } else {
      synchronized(this) {
        if(_dictionaryDaos == null) {
          _dictionaryDaos = new DictionaryDaos_Impl(this);
        }
        return _dictionaryDaos;
      }
    }
  }

  @Override
  public PlaybacksDao playbacksDao() {
    // Once set, a DAO field is never replaced, so callers may keep the returned instance.
    if (_playbacksDao != null) {
      return _playbacksDao;
    } else {
      synchronized(this) {
        if(_playbacksDao == null) {
          _playbacksDao = new PlaybacksDao_Impl(this);
        }
        return _playbacksDao;
      }
    }
  }

  @Override
  public AReplayRecordsDao aReplayRecordsDao() {
    if (_aReplayRecordsDao != null) {
      return _aReplayRecordsDao;
    } else {
      synchronized(this) {
        if(_aReplayRecordsDao == null) {
          // Built on first request only, like the other four.
          _aReplayRecordsDao = new AReplayRecordsDao_Impl(this);
        }
        return _aReplayRecordsDao;
      }
    }
  }
}
