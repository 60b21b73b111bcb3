/*
 * Supplies the schema upgrade step for the greenDAO database. When Android opens a database whose
 * stored version is lower than DaoMaster's schema version, onUpgrade hands the work to
 * MigrationHelper. MigrationHelper drops and recreates the generated tables through the listener
 * below. It carries the rows of the ten listed DAO tables across the change.
 */
package com.telveria.db.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.github.yuweiguocn.library.greendao.MigrationHelper
import com.telveria.db.dao.ALessonDao
import com.telveria.db.dao.AReplayRecordDao
import com.telveria.db.dao.AssistTeacherDao
import com.telveria.db.dao.CourseDao
import com.telveria.db.dao.DaoMaster
import com.telveria.db.dao.DictionaryDao
import com.telveria.db.dao.DownloadDao
import com.telveria.db.dao.LessonDao
import com.telveria.db.dao.PlaybackDao
import com.telveria.db.dao.ReplayRecordDao
import com.telveria.db.dao.TeacherDao
import org.greenrobot.greendao.database.Database

class MyOpenHelper(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?) :
    DaoMaster.OpenHelper(context, name, factory) {
    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        // The listener lets MigrationHelper reuse DaoMaster's generated create and drop
        // statements. A DAO left out of the class list would have its table recreated empty.
        MigrationHelper.migrate(db, object : MigrationHelper.ReCreateAllTableListener {
            override fun onCreateAllTables(database: Database?, ifNotExists: Boolean) {
                DaoMaster.createAllTables(database, ifNotExists)
            }

            override fun onDropAllTables(database: Database?, ifExists: Boolean) {
                DaoMaster.dropAllTables(database, ifExists)
            }
        }, AssistTeacherDao::class.java, CourseDao::class.java, DictionaryDao::class.java
            , LessonDao::class.java, ReplayRecordDao::class.java, TeacherDao::class.java
            , DownloadDao::class.java,ALessonDao::class.java,PlaybackDao::class.java,AReplayRecordDao::class.java)
    }

}
