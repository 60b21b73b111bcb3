/*
 * Signs in, writes a one-event replay signal file for room 20002, and opens PBRoomActivity through
 * PlaybackRouterImpl from the home screen. It then checks four things: the room's title, that a
 * watch record row appears on the server once the room opens, that playing brings the teacher's
 * chat into the list, and that pressing back fills in the record's end time.
 */
package com.telveria.ykt.playback

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.playback.di.PlaybackRouterImpl
import com.telveria.ykt.playback.ui.R
import com.telveria.ykt.playback.ui.activity.PBRoomActivity
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The replay room, opened by the playback router as a lesson's replay button opens it: its chat follows the replay, and leaving it closes the watch record. */
@RunWith(RobolectricTestRunner::class)
class PBRoomScreenTest {

    @Test
    fun theReplaysChatShowsAsItPlaysAndLeavingRecordsTheWatch() {
        val server = signIn()
        // The signal file is looked up as room_<id>.sig under filesDir/bjy-media. Its single chat
        // event at second 1 is why the chat list is expected to reach exactly one item.
        File(app.filesDir, "bjy-media").apply { mkdirs() }.resolve("room_20002.sig").writeText("""
            {"duration": 600, "events": [
              {"time": 1, "type": "chat", "from": {"name": "王老师", "type": "Teacher"}, "content": "同学们好"}
            ]}""".trimIndent())
        PlaybackRouterImpl().onDownloadStart(ScreenTestSupport.home, "20002", 1005, "pbtoken-20002", "0", "第1讲 现代文阅读")
        val room = opened(PBRoomActivity::class.java, ScreenTestSupport.home)
        assertEquals("第1讲 现代文阅读", room.findViewById<TextView>(R.id.activity_pbrom_title).text.toString())

        // Takes the last record for room 20002, so an older row for the same room cannot hide the
        // one this visit wrote.
        fun record() = server.store().table("playbackRecords").map { it.asJsonObject }.lastOrNull { it.get("roomId").asString == "20002" }
        waitFor("the start record") { record() != null }
        room.findViewById<android.view.View>(R.id.iv_pb_progress_start_pause).performClick()
        waitFor("the teacher's chat") { (room.findViewById<RecyclerView>(R.id.rv_pb_fragment_chat)?.adapter?.itemCount ?: 0) == 1 }

        room.findViewById<android.view.View>(R.id.activity_pbrom_back).performClick()
        waitFor("leaving") { room.isFinishing }
        assertTrue(record()!!.get("endTime").asString.isNotEmpty())
    }
}
