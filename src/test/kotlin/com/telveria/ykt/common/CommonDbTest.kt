/*
 * Runs each local cache provider in one blocking test, inserting entries and reading them back by
 * their keys. The providers are teachers, dictionary entries, playback positions and replay
 * progress. Only the dictionary is cleared first, so the other checks look up keys directly rather
 * than relying on an empty table.
 */
package com.telveria.ykt.common

import com.telveria.ykt.common.bean.dto.AReplayRecordDTO
import com.telveria.ykt.common.bean.dto.DictionaryDTO
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.bean.dto.TeacherDTO
import com.telveria.ykt.common.db.provide.AReplayRecordProvide
import com.telveria.ykt.common.db.provide.DictionaryProvide
import com.telveria.ykt.common.db.provide.PlaybackProvide
import com.telveria.ykt.common.db.provide.TeacherProvide
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonDbTest {

    /**
     * runBlocking runs the providers' suspend calls on the test thread, one after another.
     */
    @Test
    fun cachesTeachersDictionaryPlaybacksAndReplays() = runBlocking {
        val teachers = TeacherProvide()
        teachers.insertAll(listOf(TeacherDTO(id = 7, realname = "王老师", avatar = "a.png")))
        assertEquals("王老师", teachers.getTeacherById(7)?.realname)
        assertEquals("a.png", teachers.getTeacherById(7)?.avatar)
        // An id that was never inserted reads back as null.
        assertNull(teachers.getTeacherById(8))

        val dict = DictionaryProvide()
        dict.deleteAll() // the database lives as long as the test JVM
        dict.insertAll(listOf(DictionaryDTO(1, "3", "三年级", "grade"), DictionaryDTO(2, "1", "语文", "subject")))
        // getListByType returns only the entries of that type, so the subject entry is not
        // included.
        assertEquals(listOf("三年级"), dict.getListByType("grade").map { it.label })
        // The lookup uses the type and the stored value string, here "1", not the numeric id.
        assertEquals("语文", dict.getDictByTypeAndValue("subject", "1")?.label)

        val playbacks = PlaybackProvide()
        playbacks.insert(PlaybackDTO(roomId = "r1", flag = 2, userId = 5, viewTime = 10))
        playbacks.insert(PlaybackDTO(roomId = "r2", flag = 2, userId = 6, viewTime = 20))
        // The lookup is by roomId and flag together.
        assertEquals(10, playbacks.getPlaybackByRoomIdAndFlag("r1", 2)?.viewTime)
        playbacks.deleteByUserId("5")
        assertEquals(listOf("r1"), playbacks.getPlaybackByUserId(5).map { it.roomId })
        assertEquals(emptyList<PlaybackDTO>(), playbacks.getPlaybackByUserId(6))

        val replays = AReplayRecordProvide()
        replays.insert(AReplayRecordDTO(roomId = "r1", userId = "5", progressTime = 30))
        // Replay progress is keyed by roomId and userId, both strings.
        assertEquals(30, replays.getAReplayRecordById("r1", "5")?.progressTime)

    }
}
