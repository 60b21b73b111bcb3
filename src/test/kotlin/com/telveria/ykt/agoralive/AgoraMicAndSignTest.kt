/*
 * Tests two classroom interactions through the view models alone, with no live screen.
 * hostActivity gives a bare activity that holds them, SocketViewModel connects as user 1, and join
 * adds teacher and classmate connections that send the events. Each outcome is read from a
 * LiveData with await. The dialog is shown by hand with the value the view model produced, and its
 * submit view is clicked. The host's own room state is checked directly through host.room.
 */
package com.telveria.ykt.agoralive

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.await
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.host
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.hostActivity
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.join
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.login
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.socketUrl
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.user
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.waitFor
import com.telveria.ykt.agoralive.ui.dialog.MicDialog
import com.telveria.ykt.agoralive.ui.dialog.SignDialog
import com.telveria.ykt.agoralive.ui.dialog.SignResultDialog
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.agoralive.viewmodels.PPTViewModel
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** Grabbing the mic the teacher opens, and signing in when the teacher asks. */
@RunWith(RobolectricTestRunner::class)
class AgoraMicAndSignTest {

    private val room = "mic-" + System.nanoTime()

    @After
    fun leave() = AgoraChatCleaner.release()

    @Test
    fun grabbingTheOpenedMicPutsTheStudentOnIt() {
        login()
        val activity = hostActivity()
        // Built by the activity's default factory with no arguments, because hostActivity's own
        // factory is not passed here; the instance lives in the activity's store.
        val socket = ViewModelProvider(activity).get(SocketViewModel::class.java)
        // User 1 matches the seed user that login signs in, so the grant and stop checked below
        // must carry userId 1.
        socket.connect(user("1", room, "王小明"), socketUrl)
        val teacher = join(user("90", room, "张老师", role = "te"))
        val classmate = join(user("7", room, "李雷"))
        // Copy-on-write, because socket.io runs listeners on its own thread while the test reads
        // the list on the main thread.
        val onMic = CopyOnWriteArrayList<String>()
        classmate.on("studentConnectMicro") { onMic += it[0].toString() }
        waitFor("the app's connection") { AgoraChatCleaner.socket?.connected() == true }

        teacher.emit("allowAnswer", JSONObject().put("timeValue", 30))
        // await returns the seconds the view model published for the 30 the teacher sent. The
        // dialog is then made with them, as a screen would make it.
        val seconds = await(socket.allowAnswerTime, "the invitation")
        val mic = MicDialog.newInstance(seconds)
        mic.show(activity.supportFragmentManager, "mic")
        waitFor("the mic dialog") { mic.dialog != null }
        mic.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_mic_dialog_submit).performClick()

        val granted = await(socket.micConnect, "the mic")
        assertEquals(1, granted.userId)
        assertEquals("王小明", granted.name)
        waitFor("the classmate told") { onMic.isNotEmpty() }
        // The classmate grabs after the mic is already held. The final assertion that onMic has
        // size one expects this to bring no second studentConnectMicro.
        classmate.emit("studentGrab", JSONObject().put("name", "李雷").put("userId", 7).put("groupName", 1).put("avatar", "").toString())
        teacher.emit("stopConnectMicro")
        assertEquals(1, await(socket.stopMic, "off the mic").userId)
        assertEquals(1, onMic.size)
        teacher.disconnect()
        classmate.disconnect()
    }

    @Test
    fun signingInIsRecordedAndShowsTheResult() {
        login()
        val activity = hostActivity()
        val socket = ViewModelProvider(activity).get(SocketViewModel::class.java)
        // hostActivity already made PPTViewModel with the wired repository, so this get returns
        // that stored instance rather than a new one.
        val ppt = ViewModelProvider(activity).get(PPTViewModel::class.java)
        socket.connect(user("1", room, "王小明"), socketUrl)
        val teacher = join(user("90", room, "张老师", role = "te"))
        val signed = CopyOnWriteArrayList<String>()
        teacher.on("studentSign") { signed += it[0].toString() }
        waitFor("the app's connection") { AgoraChatCleaner.socket?.connected() == true }
        // No sign-in is held for user 1 before the teacher asks for one.
        assertNull(host.room(room).signIns["1"])

        teacher.emit("showSign", JSONObject().put("timeValue", 60))
        val sign = SignDialog.newInstance(await(socket.signTime, "the sign-in"))
        sign.show(activity.supportFragmentManager, "sign")
        waitFor("the sign dialog") { sign.dialog != null }
        sign.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_sign_dialog_submit).performClick()

        assertEquals("success", await(ppt.signStateLiveData, "the sign result"))
        waitFor("the teacher told") { signed.isNotEmpty() }
        // The name sent to the teacher is the user name that login set, not the real name.
        assertEquals("13800000001", JSONObject(signed[0]).getString("name"))
        // The host keeps sign-ins keyed by the user id as a string, each with the action that
        // produced it.
        assertEquals("studentSign", host.room(room).signIns["1"]!!.get("action").asString)

        val result = SignResultDialog.newInstance()
        result.show(activity.supportFragmentManager, "signResult")
        waitFor("the result") { result.dialog != null }
        // Clicking the success image closes the result, which the wait sees as dialog turning
        // null.
        result.dialog!!.window!!.decorView.findViewById<ImageView>(R.id.iv_sign_success).performClick()
        waitFor("the result closed") { result.dialog == null }
        teacher.disconnect()
    }
}
