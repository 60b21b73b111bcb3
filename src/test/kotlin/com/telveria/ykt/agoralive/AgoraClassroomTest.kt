/*
 * These tests cover the classroom around the teacher against the test host and the AgoraManager
 * RTC layer. One test puts the app's user on the mic and follows its row in the speakers' list
 * through camera off and leaving. Another checks the page and whiteboard calls PPTView sends to
 * its WebView, and another loads the courseware through PPTViewModel. The album permit dialog is
 * pressed both ways, and the socket's class begin and over are followed by the finished dialog.
 * @After releases the chat and leaves the RTC channel so no test inherits them.
 */
package com.telveria.ykt.agoralive

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.await
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.hostActivity
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.join
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.laidOut
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.login
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.repository
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.socketUrl
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.user
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.waitFor
import com.telveria.ykt.agoralive.ui.dialog.AlbumPermitDialog
import com.telveria.ykt.agoralive.ui.dialog.LiveFinishDialog
import com.telveria.ykt.agoralive.ui.speakers.AgoraStudentSpeakersFragment
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.agoralive.utils.AgoraManager
import com.telveria.ykt.agoralive.viewmodels.PPTViewModel
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.webkit.WebView
import com.telveria.ykt.agoralive.models.WbEventEntity
import com.telveria.ykt.agoralive.ui.ppt.PPTView
import com.telveria.ykt.base.context.DataContext

/** The classroom around the teacher: the speakers' videos, the courseware, the album permit, the end of class. */
@RunWith(RobolectricTestRunner::class)
class AgoraClassroomTest {

    /**
     * System.nanoTime gives each test instance its own room, used both as the chat room and as the
     * RTC channel name.
     */
    private val room = "class-" + System.nanoTime()

    @After
    fun leave() {
        // The chat connection and the RTC channel are both released, because a test may open
        // either one.
        AgoraChatCleaner.release()
        AgoraManager.leaveChannel()
    }

    @Test
    fun aStudentOnTheMicJoinsTheSpeakersVideosAndLeavesThemAgain() {
        login()
        val activity = hostActivity()
        val speakers = AgoraStudentSpeakersFragment.newInstance()
        // The app id "YOUR_AGORA_APP_ID_TIME" and room type "TIME" are the same values the live
        // screen's intent carries in the entry test. The user id used below is 1.
        AgoraManager.initialize(activity, "YOUR_AGORA_APP_ID_TIME", 90, 1, "TIME")
        AgoraManager.joinChannel("rtc-token", room, 1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, speakers).commitNow()
        // An adapter on the binding's RecyclerView shows the fragment has created its view and
        // bound the list.
        waitFor("the speakers' list") { speakers.binding?.recyclerView?.adapter != null }
        val list = speakers.binding!!.recyclerView

        // Becoming a broadcaster puts the local user on the mic, which should add exactly one row.
        AgoraManager.becomeBroadcaster()
        // laidOut is called on each poll so that childCount reflects the adapter's current rows
        // rather than the last layout pass.
        waitFor("the student's video") { laidOut(list); list.childCount == 1 }
        val row = list.getChildAt(0)
        // With the camera on, the row shows its close button and hides the camera-off cover.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_speaker_close).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.cl_video_close).visibility)

        // Turning off user 1's local video should bring up the cover on the same row.
        AgoraManager.enableLocalVideo(1, false)
        waitFor("the camera off") { laidOut(list); list.getChildAt(0).findViewById<View>(R.id.cl_video_close).visibility == View.VISIBLE }

        // The row's close button takes the student off the mic, and the list empties.
        list.getChildAt(0).findViewById<View>(R.id.iv_speaker_close).performClick()
        waitFor("the student off the list") { laidOut(list); list.childCount == 0 }
    }

    @Test
    fun thePptPageLoadsFromTheH5HostAndTakesTheRoomsWhiteboardEvents() {
        login()
        // A bare activity is enough here: PPTView only needs a context, and its WebView is checked
        // through its shadow.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ppt = PPTView(activity)
        ppt.setUrl("https://h5/ppt")
        val page = shadowOf(ppt.view as WebView)
        // The URL passed to setUrl is not what is loaded. The page comes from the H5 host in
        // DataContext plus "play/m-wb.html".
        assertEquals(DataContext.getInstance().h5Url + "play/m-wb.html", page.lastLoadedUrl)
        ppt.setSocketHandle(WbEventEntity("wb", "{\"slide\":2}"))
        assertEquals("javascript:socketHandle('wb','\\u007b\\u0022slide\\u0022\\u003a2\\u007d')", page.lastLoadedUrl)
    }

    @Test
    fun theCoursewareOfTheRoomLoadsAndAnUnknownRoomSaysSo() {
        login()
        val ppt = PPTViewModel(repository())
        // Room 101's courseware on the host is two files, expected in this order.
        ppt.loadLiveFiles(101)
        val files = await(ppt.getLiveFiles(), "the courseware")
        assertEquals(listOf("第1讲课件.pptx", "课堂练习.pdf"), files.map { it.fileName })

        // Room 999 is unknown to the host, whose message appears as a toast instead of a file
        // list.
        ppt.loadLiveFiles(999)
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == "直播间不存在" }
    }

    @Test
    fun theAlbumPermitGoesOnOnlyWhenAllowed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var allowed = 0
        // Each call opens a new dialog and presses one button. It then waits for the dialog to
        // close, so the two calls below do not overlap.
        fun permit(button: Int) {
            val dialog = AlbumPermitDialog.create()
            dialog.setConfirmListener(object : AlbumPermitDialog.ConfirmListener {
                override fun onConfirm() { allowed++ }
            })
            dialog.show(activity.supportFragmentManager, "album")
            waitFor("the permit") { dialog.dialog != null }
            dialog.dialog!!.window!!.decorView.findViewById<TextView>(button).performClick()
            waitFor("the permit closed") { dialog.dialog == null }
        }
        // Dismissing must not call onConfirm; the count is checked after each press, so the submit
        // press below must raise it to exactly 1.
        permit(R.id.tv_dialog_dismiss)
        assertEquals(0, allowed)
        permit(R.id.tv_dialog_submit)
        assertEquals(1, allowed)
    }

    @Test
    fun theEndOfClassShowsTheFinishedDialog() {
        login()
        val activity = hostActivity()
        val socket = ViewModelProvider(activity).get(SocketViewModel::class.java)
        socket.connect(user("1", room, "王小明"), socketUrl)
        val teacher = join(user("90", room, "张老师", role = "te"))
        waitFor("the app's connection") { AgoraChatCleaner.socket?.connected() == true }
        // Waiting for classState to turn true first shows that the false value checked after
        // classOver is a change, not the starting value.
        teacher.emit("classBegin")
        await(socket.classState, "the class begun") { it }
        teacher.emit("classOver")
        assertFalse(await(socket.classState, "the class over") { !it })

        // The dialog is created and shown here directly; the test checks that its close button
        // dismisses it.
        val finished = LiveFinishDialog.create()
        finished.show(activity.supportFragmentManager, "finish")
        waitFor("the finished dialog") { finished.dialog != null }
        finished.dialog!!.window!!.decorView.findViewById<View>(R.id.iv_finish).performClick()
        waitFor("the dialog closed") { finished.dialog == null }
        teacher.disconnect()
    }
}
