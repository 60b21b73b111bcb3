/*
 * Drives the live class screen end to end against the chat host. The intent carries the room and
 * the chat address that the activity reads, and Robolectric starts the activity.
 * AgoraLiveTestSupport.join then opens separate socket.io connections for a teacher and a
 * classmate in the same room. A classmate's message must become a row in the chat list, and the
 * teacher's class events must bring up the finished dialog.
 */
package com.telveria.ykt.agoralive

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.join
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.socketUrl
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.user
import com.telveria.ykt.agoralive.ui.dialog.LiveFinishDialog
import com.telveria.ykt.agoralive.ui.live.AgoraLiveActivity
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live class screen, opened with the room the live presenter hands it: a classmate's chat shows in its chat tab, and the end of class shows the finished dialog. */
@RunWith(RobolectricTestRunner::class)
class AgoraLiveScreenTest {

    /**
     * Unique on each run through nanoTime, so the host's room holds only this test's parties.
     */
    private val room = "screen-" + System.nanoTime()

    @After
    fun leave() = AgoraChatCleaner.release()

    @Test
    fun theRoomsChatShowsInTheChatTabAndTheEndOfClassIsShown() {
        signIn()
        val intent = Intent(app, AgoraLiveActivity::class.java)
            .putExtra("roomId_key", room).putExtra("userId_key", 1L).putExtra("username_key", "王小明").putExtra("groupId", 1)
            .putExtra("token_key", "rtc-token").putExtra("appId_key", "YOUR_AGORA_APP_ID_TIME").putExtra("roomType", "TIME")
            .putExtra("chatRoomUrl_key", socketUrl).putExtra("play_url_key", "https://h5/ppt").putExtra("liveId", 101L)
        // join waits only for its own socket, so the screen's connection is checked on its own
        // below.
        val screen = Robolectric.buildActivity(AgoraLiveActivity::class.java, intent).setup().get()
        val teacher = join(user("90", room, "张老师", role = "te"))
        val classmate = join(user("7", room, "李雷"))
        waitFor("the screen's connection") { AgoraChatCleaner.socket?.connected() == true }

        classmate.emit("sendMsg", "老师好")
        // The check asks for at least one row, not exactly one, since it only needs this line to
        // have arrived.
        waitFor("the classmate's line") { (screen.findViewById<RecyclerView>(R.id.rv_chat).adapter?.itemCount ?: 0) >= 1 }

        teacher.emit("classBegin")
        teacher.emit("classOver")
        // The dialog is looked up with its class's simple name as the tag.
        waitFor("the finished dialog") { screen.supportFragmentManager.findFragmentByTag(LiveFinishDialog::class.java.simpleName) != null }
        teacher.disconnect()
        classmate.disconnect()
    }
}
