package com.telveria.ykt.g2base

import android.database.sqlite.SQLiteDatabase
import com.telveria.db.dao.DaoMaster
import com.telveria.db.entity.ReplayRecord
import com.telveria.db.helper.AppDbHelper
import com.telveria.db.helper.DictionaryHelper
import com.telveria.db.helper.ReplayRecordHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The greenDAO database of the G2 screens: an installed version-4 database is upgraded by
 * MyOpenHelper keeping its rows, and the helpers then read and replace through it.
 */
@RunWith(RobolectricTestRunner::class)
class GreenDaoDbTest {

    @Test
    fun upgradeKeepsTheRowsAndTheHelpersWorkOnTheUpgradedDatabase() {
        val app = RuntimeEnvironment.getApplication()
        // An installed database one schema version back, whose tables lack later columns.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("ykt.db").apply { parentFile!!.mkdirs() }, null).use { old ->
            old.execSQL("CREATE TABLE \"DICTIONARY\" (\"_id\" INTEGER PRIMARY KEY, \"VALUE\" TEXT, \"LABEL\" TEXT, \"TYPE\" TEXT)")
            // The two rows of different types let both lookups, by type and value and by type
            // alone, be checked against rows written before the upgrade.
            old.execSQL("INSERT INTO \"DICTIONARY\" VALUES (101, '5', '五年级', 'grade')")
            old.execSQL("INSERT INTO \"DICTIONARY\" VALUES (201, 'math', '数学', 'subject')")
            old.execSQL("CREATE TABLE \"REPLAY_RECORD\" (\"_id\" INTEGER PRIMARY KEY, \"ROOM_ID\" INTEGER, \"USER_ID\" TEXT, \"PROGRESS_TIME\" INTEGER)")
            old.execSQL("INSERT INTO \"REPLAY_RECORD\" VALUES (1, 77, 'u1', 120)")
            // A stored user_version one below SCHEMA_VERSION makes the open helper run its upgrade
            // on these tables instead of creating them.
            old.version = DaoMaster.SCHEMA_VERSION - 1
        }

        // the helper keeps its session for the whole test JVM: an earlier test's session is dropped
        AppDbHelper::class.java.getDeclaredField("daoSession").apply { isAccessible = true }.set(AppDbHelper.getInstance(), null)
        // init comes only after the old file is written and closed, so the session it builds opens
        // that file and upgrades it.
        AppDbHelper.getInstance().init(app)
        val dictionary = DictionaryHelper()

        assertEquals(DaoMaster.SCHEMA_VERSION, AppDbHelper.getInstance().appDaoSession.database.rawQuery("PRAGMA user_version", null).use { it.moveToFirst(); it.getInt(0) })
        val grade = dictionary.getDictByTypeAndValue("grade", "5")
        assertEquals("五年级", grade.label)
        // REMARKS is one of the later columns: the upgrade adds it and leaves it null in the kept
        // rows.
        assertNull(grade.remarks)
        assertEquals(listOf("数学"), dictionary.getListByType("subject").map { it.label })

        val replays = ReplayRecordHelper()
        assertEquals(120, replays.getReplayRecordById(77, "u1").progressTime)
        // A null id with the same room and user replaces the stored row instead of adding one, so
        // the list holds 300 alone, not 120 and 300.
        replays.insertOrReplace(ReplayRecord(null, 77L, "u1", 300, 1L))
        assertEquals(listOf(300), replays.allCourses.map { it.progressTime })
        // A user with no row gives null, not an exception.
        assertNull(replays.getReplayRecordById(77, "u2"))
    }
}
