/*
 * Defines the single Room database that holds the teacher, assistant-teacher, dictionary, playback
 * and replay-progress tables, and hands out one DAO per table. Callers use the lazily built shared
 * instance, and every DAO it returns works on the same database file.
 */
package com.telveria.ykt.common.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.common.db.dao.AReplayRecordsDao
import com.telveria.ykt.common.db.dao.AssistTeachersDao
import com.telveria.ykt.common.db.dao.DictionaryDaos
import com.telveria.ykt.common.db.dao.PlaybacksDao
import com.telveria.ykt.common.db.dao.TeachersDao
import com.telveria.ykt.common.db.entity.AReplayRecords
import com.telveria.ykt.common.db.entity.AssistTeachers
import com.telveria.ykt.common.db.entity.Dictionarys
import com.telveria.ykt.common.db.entity.Playbacks
import com.telveria.ykt.common.db.entity.Teachers

@Database(entities = [Teachers::class
    , AssistTeachers::class
    , Dictionarys::class
    , Playbacks::class
    , AReplayRecords::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        private const val DB_NAME = "ykt_db.db"
        /**
         * The database is built on first access, not when the class loads. Kotlin's default lazy
         * is synchronized, so callers racing on that first access still get one instance.
         * BaseApplication must already have a context at that point.
         */
        val instance: AppDatabase by lazy {
            Room.databaseBuilder(BaseApplication.getContext(), AppDatabase::class.java, DB_NAME)
                    .build()
        }
    }

    abstract fun teacherDao(): TeachersDao

    abstract fun assistTeacherDao(): AssistTeachersDao

    abstract fun dictionDao(): DictionaryDaos

    abstract fun playbacksDao(): PlaybacksDao

    abstract fun aReplayRecordsDao(): AReplayRecordsDao
}
