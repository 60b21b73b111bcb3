/*
 * These tests drive the live chat end to end against the socket host. The app's SocketViewModel
 * connects as user 1 in a room named for this test instance, and users added with join() play
 * classmates and the teacher by emitting and listening to socket events. Each step waits with
 * waitFor or await on LiveData or on the shared AgoraChatCleaner.socket. The @After hook releases
 * the app's connection, so the next test starts without one.
 */
package com.telveria.ykt.agoralive

import android.os.SystemClock
import android.widget.EditText
import android.widget.LinearLayout
import com.google.gson.JsonObject
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.await
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.hostActivity
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.join
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.login
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.socketUrl
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.user
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.waitFor
import com.telveria.ykt.agoralive.ui.chat.AgoraMessageSendFragment
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.CopyOnWriteArrayList

/** The live class's chat over the room's socket host: send, receive, history, mutes. */
@RunWith(RobolectricTestRunner::class)
class AgoraChatTest {

    /**
     * System.nanoTime gives each test instance its own room, so messages and history from one test
     * do not show up in another's.
     */
    private val room = "chat-" + System.nanoTime()

    @After
    fun leave() = AgoraChatCleaner.release()

    @Test
    fun aMessageSentFromTheSendBoxReachesTheRoomAndTheHistory() {
        login()
        val activity = hostActivity()
        val socket = ViewModelProvider(activity).get(SocketViewModel::class.java)
        socket.connect(user("1", room, "王小明"), socketUrl)
        val classmate = join(user("7", room, "李雷"))
        val lines = CopyOnWriteArrayList<String>()
        classmate.on("getMsg") { lines += it[0] as String }
        // The wait checks AgoraChatCleaner.socket, the connection that socket.connect opened,
        // before anything is sent through it.
        waitFor("the app's connection") { AgoraChatCleaner.socket?.connected() == true }

        val box = AgoraMessageSendFragment.newInstance()
        box.show(activity.supportFragmentManager, "send")
        val shown = SystemClock.uptimeMillis()
        // The dialog existing is not enough. The extra 400 ms lets the send box finish opening,
        // which the label ties to its keyboard, before text goes into it.
        waitFor("the send box and its keyboard") { box.dialog != null && SystemClock.uptimeMillis() - shown > 400 }
        val root = box.dialog!!.window!!.decorView
        // The typed text ends with the same character that the received line is split on below.
        root.findViewById<EditText>(R.id.et_dialog_message_send).setText("老师好♩")
        root.findViewById<LinearLayout>(R.id.ll_dialog_message_send_btn).performClick()

        waitFor("the message at the classmate") { lines.isNotEmpty() }
        assertEquals(listOf("老师好", "王小明", "st", "1"), lines[0].split("\u2669").let { listOf(it[0], it[1], it[2], it[4]) })
        // the sender's own list shows the text as typed, the room gets it without the separators
        assertEquals("老师好♩", ViewModelProvider(activity).get(LiveViewModel::class.java).message.value)

        // The quotes inside the message check that they come through both the socket and the
        // parsed ChatMessage unchanged.
        classmate.emit("sendMsg", "他说\"好\"")
        // The filter on userId "7" makes the wait end on the classmate's message and not on any
        // other value of chatMessage.
        val theirs = await(socket.chatMessage, "the classmate's message") { it.userId == "7" }
        assertEquals("李雷", theirs.realname)
        assertEquals("他说\"好\"", theirs.message)

        // The app's first connection is dropped so that the history below comes from a new
        // connection, as on re-entering the room.
        AgoraChatCleaner.release()
        val later = SocketViewModel()
        later.connect(user("1", room, "王小明"), socketUrl)
        // Two entries are expected: the app's message and the classmate's. The next assertion also
        // fixes their order, oldest first.
        val history = await(later.chatList, "the history") { it.size == 2 }
        assertEquals(listOf("老师好", "他说\"好\""), history.map { it.message })
        classmate.disconnect()
    }

    @Test
    fun aMutedStudentIsToldSoAndTheirMessagesGoNowhere() {
        login()
        val socket = SocketViewModel()
        socket.connect(user("1", room, "王小明"), socketUrl)
        val teacher = join(user("90", room, "张老师", role = "te"))
        val classmate = join(user("7", room, "李雷"))
        val seen = CopyOnWriteArrayList<String>()
        classmate.on("getMsg") { seen += it[0] as String }
        waitFor("the app's connection") { AgoraChatCleaner.socket?.connected() == true }

        // Only the joined user with role "te" sends the mute, aimed at user "1", the app's user.
        teacher.emit("denyUser", JSONObject().put("userId", "1").put("isDeny", true))
        assertTrue(await(socket.denyState, "the mute"))
        socket.sendMessage("能听到吗")
        val sent = System.currentTimeMillis()
        // No event confirms that a muted message was dropped, so the test waits 500 ms for it to
        // have reached the host. Then the classmate's own message marks when seen is checked.
        waitFor("the app's message to reach the host") { System.currentTimeMillis() - sent > 500 }
        classmate.emit("sendMsg", "我可以说话")
        waitFor("the classmate's message") { seen.isNotEmpty() }
        // Only the classmate's text may be present; the muted app's "能听到吗" must not have reached
        // the classmate.
        assertEquals(listOf("我可以说话"), seen.map { it.split("\u2669")[0] })

        teacher.emit("denyClass", JSONObject().put("isDeny", true))
        // The class-wide mute arrives as a separate state from the per-user denyState.
        assertTrue(await(socket.classDenyState, "the class mute"))
        teacher.disconnect()
        classmate.disconnect()
    }

    @Test
    fun aStudentMutedAloneStaysMutedWhenTheClassMuteIsLifted() {
        login()
        val activity = hostActivity()
        val socket = ViewModelProvider(activity).get(SocketViewModel::class.java)
        socket.connect(user("1", room, "王小明"), socketUrl)
        val teacher = join(user("90", room, "张老师", role = "te"))
        waitFor("the app's connection") { AgoraChatCleaner.socket?.connected() == true }
        teacher.emit("denyUser", JSONObject().put("userId", "1").put("isDeny", true))
        assertTrue(await(socket.denyState, "the mute"))
        teacher.emit("denyClass", JSONObject().put("isDeny", false))
        // The predicate waits for classDenyState to become false, the lifted class mute, while
        // denyState stays set from the user mute above.
        assertFalse(await(socket.classDenyState, "the class mute lifted") { !it })

        val box = AgoraMessageSendFragment.newInstance()
        box.show(activity.supportFragmentManager, "send")
        waitFor("the send box") { box.dialog != null }
        val root = box.dialog!!.window!!.decorView
        root.findViewById<EditText>(R.id.et_dialog_message_send).setText("能听到吗")
        root.findViewById<LinearLayout>(R.id.ll_dialog_message_send_btn).performClick()
        // While the user mute holds, pressing send puts nothing into the sender's own message
        // LiveData, and the box stays added instead of closing.
        assertNull(ViewModelProvider(activity).get(LiveViewModel::class.java).message.value)
        assertTrue(box.isAdded)
        teacher.disconnect()
    }
}
