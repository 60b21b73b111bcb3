/*
 * These tests cover entering a live class and the parts around it. enter() loads ARouter's route
 * tables by reflection, starts ARouter on the test application, builds the presenter with a
 * TeacherProvide and calls reportStudyEvent. The screen it starts is read back from the shadow
 * application and compared with the token the host stored. Other tests cover the study calendar's
 * live row, an unknown room, the on-time salt from LiveViewModel.joinRoom, and the notice bar
 * opening its link.
 */
package com.telveria.ykt.agoralive

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_agora_live`
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.await
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.host
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.login
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.repository
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.server
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.socketUrl
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.waitFor
import com.telveria.ykt.agoralive.di.AgoraLivePresenterFactory
import com.telveria.ykt.agoralive.di.AgoraLivePresenterMembersInjector
import com.telveria.ykt.agoralive.models.NoticeEntity
import com.telveria.ykt.agoralive.ui.bar.AgoraNoticeFragment
import com.telveria.ykt.agoralive.ui.live.AgoraLiveActivity
import com.telveria.ykt.agoralive.ui.notice.NoticeWebActivity
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.bjy.SignedIn
import com.telveria.ykt.common.db.provide.TeacherProvide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Entering a live class: the presenter fetches the room's RTC token and opens the live screen by
 * its route with the decrypted token, as a live lesson's row in the study calendar hands it on; the
 * notice bar; the salt for entering on time.
 */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class AgoraEnterLiveTest {

    /**
     * Routes must be loaded into the Warehouse indexes before ARouter.init, and afterInit runs
     * last, once the context field is set.
     */
    private fun enter(liveId: Long) {
        val app = RuntimeEnvironment.getApplication()
        // the route tables ARouter finds in the dex of an installed app, handed to it as its plugin does
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        // index reads a static map of Warehouse by field name through reflection; the cast to T is
        // unchecked, so the field must really hold the map each loadInto expects.
        fun <T> index(name: String): T = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as T
        `ARouter$$Root$$module_agora_live`().loadInto(index("groupsIndex"))
        `ARouter$$Root$$arouterapi`().loadInto(index("groupsIndex"))
        `ARouter$$Providers$$arouterapi`().loadInto(index("providersIndex"))
        ARouter.init(app)
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app) // this test's application
        // afterInit is private to ARouter's internal class, so it is invoked through reflection,
        // as the other setup steps are.
        router.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        val presenter = AgoraLivePresenterFactory.createPresenter(repository())
        AgoraLivePresenterMembersInjector.injectTeacherProvider(presenter, TeacherProvide())
        presenter.reportStudyEvent(app, "https://h5/ppt", liveId, 0L, 3, 401L, "http://chat.host/")
    }

    @Test
    fun enteringOpensTheLiveScreenWithTheRoomAndItsDecryptedToken() {
        login()
        enter(101)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity on the next
        // line returns the same one.
        waitFor("the live screen") { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(AgoraLiveActivity::class.java.name, intent.component!!.className)
        // The last entry in the host's agoraRtcTokens table is the token issued for this entry,
        // and the intent must carry exactly its token string.
        val issued = server.store().table("agoraRtcTokens").last().asJsonObject
        assertEquals(issued.get("token").asString, intent.getStringExtra("token_key"))
        // Room 101 maps to the RTC room "agora-room-101".
        assertEquals("agora-room-101", intent.getStringExtra("roomId_key"))
        assertEquals("YOUR_AGORA_APP_ID_TIME", intent.getStringExtra("appId_key"))
        // User id 1 is the signed-in user that login() set up.
        assertEquals(1L, intent.getLongExtra("userId_key", 0))
        assertEquals("TIME", intent.getStringExtra("roomType"))
        assertEquals("http://chat.host/", intent.getStringExtra("chatRoomUrl_key"))
        assertEquals(3, intent.getIntExtra("groupId", 0))
    }

    @Test
    fun aLiveLessonsRowInTheStudyCalendarOpensTheClassWhoseChatReachesTheSocketHost() {
        // tapLiveLessonInCalendar(1002) returns the intent the calendar row starts, so no route
        // setup from enter() is needed here.
        val started = SignedIn.tapLiveLessonInCalendar(1002)
        assertEquals(AgoraLiveActivity::class.java.name, started.component!!.className)
        assertEquals("70002", started.getStringExtra("roomId_key"))
        assertEquals(socketUrl, started.getStringExtra("chatRoomUrl_key"))
        // The screen is started with that intent, and the finally block releases its chat
        // connection even when a wait fails.
        val screen = Robolectric.buildActivity(AgoraLiveActivity::class.java, started).setup().get()
        try {
            waitFor("the chat's connection") { AgoraChatCleaner.socket?.connected() == true }
            ViewModelProvider(screen).get(SocketViewModel::class.java).sendMessage("老师好")
            // Success is checked on the host side: room 70002 must have recorded a chat whose
            // message is the sent text.
            waitFor("the line at the host") { host.room("70002").chats.any { it.get("message").asString == "老师好" } }
        } finally {
            AgoraChatCleaner.release()
        }
    }

    @Test
    fun anUnknownRoomShowsTheServerMessageAndOpensNothing() {
        login()
        enter(999)
        // The wait ends on any toast; the next line then pins its text, and nothing may have been
        // started.
        waitFor("the message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun enteringWithinTenMinutesOfTheStartEarnsSaltOnce() {
        login()
        // The room record in the host's store is changed in place, so the original startTime is
        // kept and restored in the finally block.
        val room = server.store().find("agoraRooms", "roomId", "agora-room-102")
        val start = room.get("startTime").asString
        // A start one minute before the calibrated server time falls within the ten-minute window,
        // written in the "yyyy-MM-dd HH:mm:ss" form the record uses.
        room.addProperty("startTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ServerTime.getCalibratedTimeMillis() - 60_000)))
        try {
            val viewModel = LiveViewModel(repository())
            viewModel.joinRoom("agora-room-102")
            // The first join inside the window earns a score of 5.
            assertEquals(5, await(viewModel.score, "salt").score)
            // Clearing the value makes the next await wait for a new result instead of returning
            // the previous 5.
            viewModel.score.value = null
            viewModel.joinRoom("agora-room-102")
            // A second join of the same room yields -1, so the salt is not given twice.
            assertEquals(-1, await(viewModel.score, "no second salt").score)
        } finally {
            room.addProperty("startTime", start)
        }
    }

    @Test
    fun noticeShowsItsTextExpandsAndOpensItsLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val notice = AgoraNoticeFragment.newInstance("今晚七点上课", "")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, notice).commitNow()
        // The notice text appears only once the fragment's binding exists, so the wait covers view
        // creation as well.
        waitFor("the notice") { notice.binding?.noticeMessage?.text?.toString() == "今晚七点上课" }

        // setNotice replaces the text shown at creation with the new notice.
        notice.setNotice(NoticeEntity("请提前预习第二单元", "https://notice.page/1"))
        val root = notice.requireView()
        assertEquals("请提前预习第二单元", root.findViewById<TextView>(R.id.tv_notice_msg).text.toString())
        // The expand icon makes the expanded text view visible.
        root.findViewById<ImageView>(R.id.iv_notice_exp).performClick()
        assertEquals(android.view.View.VISIBLE, root.findViewById<TextView>(R.id.tv_notice_msg_expan).visibility)
        // Tapping the expanded text starts NoticeWebActivity with the notice's link under its URL
        // extra.
        root.findViewById<TextView>(R.id.tv_notice_msg_expan).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NoticeWebActivity::class.java.name, opened.component!!.className)
        assertEquals("https://notice.page/1", opened.getStringExtra(NoticeWebActivity.URL))
    }
}
