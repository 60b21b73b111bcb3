/*
 * Exercises the BJY live room from entry to class end. Rooms go into the server's bjyRooms table
 * with a start time relative to now. startRoom launches LiveRoomActivity through BjyLauncher from
 * a bare host activity, and the entry reward comes back on the activity's view model and as a salt
 * dialog. The teacher's side is played by calling the room's own methods and then running the main
 * looper; after that, the shown dialogs, toasts and menu views are checked. Of the two looper
 * helpers, waitFor advances looper time and realTime lets wall time pass.
 */
package com.telveria.ykt.bjy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.base.utils.time.ServerTime
import com.baijiayun.playback.bean.models.LPAnswerModel
import com.google.gson.JsonObject
import com.telveria.ykt.StandInServer
import com.telveria.ykt.bjy.inject.BjyLauncher
import com.telveria.ykt.bjy.ui.LiveRoomEntry
import com.telveria.ykt.bjy.ui.activity.AwardPop
import com.telveria.ykt.bjy.ui.activity.LessonEndDialog
import com.telveria.ykt.bjy.ui.activity.LiveRoomActivity
import com.telveria.ykt.bjy.ui.activity.LiveViewModel
import com.telveria.ykt.bjy.ui.rollcall.RollCallDialog
import com.telveria.ykt.bjy.ui.rollcall.RollCallResultDialog
import com.telveria.ykt.common.dialog.SaltScoreDialog
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionAnswerResultDialog
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionToolFragment
import com.telveria.ykt.study.data.StudyRemoteService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BjyEndpoints
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The BJY live room: entered from a lesson through BjyLauncher, with the server's salt for an
 * entry in time, and what the teacher sends: award, answer sheet, roll call and class end.
 */
@RunWith(RobolectricTestRunner::class)
class BjyLiveRoomTest {

    /**
     * Runs as each test instance is made, so the app points at the server before any test body
     * runs.
     */
    private val server = StandInServer.pointAppAtServer()
    private val app = RuntimeEnvironment.getApplication()

    private fun login() = SignedIn.asSeedUser(server)

    /** A room of this test that starts [minutes] from now. */
    private fun room(roomId: String, chapterId: Long, minutes: Long) {
        // startTime is now plus minutes, in the format of BjyEndpoints.TIME. For example, 3 gives
        // a room starting soon, -30 one that began half an hour ago, and -1 one that has just
        // started.
        val row = JsonObject()
        row.addProperty("roomId", roomId)
        row.addProperty("offeringChapterId", chapterId)
        row.addProperty("title", "测试直播")
        row.addProperty("startTime", LocalDateTime.now().plusMinutes(minutes).format(BjyEndpoints.TIME))
        server.store().insert("bjyRooms", row)
    }

    private fun startRoom(roomId: String, chapterId: Long, start: Long = System.currentTimeMillis()): LiveRoomActivity {
        // A bare activity for BjyLauncher to start from. The launched intent is read back from its
        // shadow, checked to target LiveRoomActivity and used to build the room screen. start goes
        // in as the launcher's last argument.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BjyLauncher().onTaskCreated(host, chapterId, 1, 1, roomId, "测试直播", "1", "小明", "avatar", "sign", start)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(LiveRoomActivity::class.java, started).setup().get()
    }

    /**
     * Gives up after 20 seconds without failing, leaving the assertions that follow to report the
     * miss.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) {
            // advances the clock too, so the countdown's ticker (a delayed handler) runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The first dialog of type T among the activity's fragments, or null if none is added.
     */
    private inline fun <reified T : DialogFragment> shown(activity: AppCompatActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * The text of the view with this id inside the dialog's window; the dialog must be showing.
     */
    private fun text(dialog: DialogFragment, id: Int): String =
        dialog.dialog!!.window!!.decorView.findViewById<TextView>(id).text.toString()

    @Test
    fun enteringTheRoomOfALessonInTimeShowsTheSaltOnce() {
        login()
        // Starts 3 minutes from now, which counts as entering in time and earns the salt.
        room("29001", 39001, 3)
        val activity = startRoom("29001", 0)
        assertEquals("29001", activity.intent.getStringExtra(LiveRoomEntry.ROOM_ID))
        waitFor { shown<SaltScoreDialog>(activity) != null }
        assertNotNull(shown<SaltScoreDialog>(activity))
        // The in-time reward message carries 5 salt.
        assertEquals("准时进入直播间，奖励5盐粒", activity.viewModel.liveData.value!!.message)

        val again = startRoom("29001", 0)
        waitFor { again.viewModel.liveData.value != null }
        // Entering the same room again gives score -1 and no dialog, so the reward is given only
        // once.
        assertEquals(-1, again.viewModel.liveData.value!!.score)
        assertNull(shown<SaltScoreDialog>(again))
    }

    @Test
    fun lateEntryEarnsNothingAndAnUnknownRoomShowsTheServerMessage() {
        login()
        // The room began 30 minutes ago, so the entry is late and the score is -1.
        room("29002", 39002, -30)
        val late = startRoom("29002", 0)
        waitFor { late.viewModel.liveData.value != null }
        assertEquals(-1, late.viewModel.liveData.value!!.score)

        // Cleared so that the wait sees only the toast from this entry.
        ShadowToast.reset()
        // Room 29999 has no row, so the server's not-found message shows as a toast and liveData
        // stays null.
        val unknown = startRoom("29999", 0)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast())
        assertNull(unknown.viewModel.liveData.value)
    }

    @Test
    fun joiningTheLessonsLiveRoomIsRewardedOnlyOnce() {
        login()
        room("29003", 39003, 60)
        val viewModel = LiveViewModel()
        // Joining the live class of chapter 39003 earns a 2-salt reward the first time.
        viewModel.joinLive(39003)
        waitFor { viewModel.liveData.value != null }
        assertEquals("参加直播课，奖励2盐粒", viewModel.liveData.value!!.message)
        // Cleared so that the wait sees the second answer, with score -1.
        viewModel.liveData.value = null
        viewModel.joinLive(39003)
        waitFor { viewModel.liveData.value != null }
        assertEquals(-1, viewModel.liveData.value!!.score)
    }

    @Test
    fun aLiveLessonsRowInTheStudyCalendarOpensItsRoomWithTheLessonsRoomUserAndSign() {
        val started = SignedIn.tapLiveLessonInCalendar(1004)
        assertEquals(LiveRoomActivity::class.java.name, started.component!!.className)
        // The extras are compared with what the live-info service gives for the same lesson, 1004.
        val info = runBlocking { StudyRemoteService.getLiveInfo(1004) }.data!!
        assertEquals(1004L, started.getLongExtra(LiveRoomEntry.ID, 0))
        assertEquals(info.user_name, started.getStringExtra(LiveRoomEntry.USER_NAME))
        assertEquals(info.sign, started.getStringExtra(LiveRoomEntry.PASSWORD))
        // The timestamp extra is the start of today in the device's zone, in milliseconds.
        assertEquals(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), started.getLongExtra(LiveRoomEntry.TIMESTAMP, 0))
        val room = Robolectric.buildActivity(LiveRoomActivity::class.java, started).setup().get().liveRoom!!
        // The room the screen enters reports id 80004, and the lesson's user number as its current
        // user.
        assertEquals("80004", room.roomId)
        assertEquals(info.user_number.toString(), room.currentUser.number)
    }

    @Test
    fun theQuestionDrawerAndTheTeachersAwardAnswerSheetAndClassEndShowInTheRoom() {
        // This test inserts no room row and does not log in; the teacher's actions are called
        // straight on the room.
        val activity = startRoom("29004", 0)
        val menu = activity.supportFragmentManager.findFragmentByTag("RightBottomMenu")!!.requireView()
        menu.findViewById<View>(R.id.fragment_left_menu_question_answer_container).performClick()
        // One second of looper time lets the drawer start opening; the computeScroll calls below
        // finish its slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        repeat(2) { drawer.computeScroll() } // the frames that slide the drawer in
        shadowOf(Looper.getMainLooper()).idle()
        val questions = activity.findViewById<View>(R.id.activity_live_room_question_answer)
        assertTrue(drawer.isDrawerOpen(questions))
        // The empty view shows, since no question has been asked yet.
        assertEquals(View.VISIBLE, questions.findViewById<View>(R.id.fragment_question_answer_empty).visibility)

        val room = activity.liveRoom!!
        room.award("王小明")
        shadowOf(Looper.getMainLooper()).idle()
        // The award popup shows the awarded name.
        assertEquals("王小明", text(shown<AwardPop>(activity)!!, R.id.tv_user_name))

        // Three options with B right and a 60-second duration; option B is clicked below.
        val quiz = LPAnswerModel().apply { options.addAll(listOf("A", "B", "C")); rightAnswers.add("B"); duration = 60 }
        room.toolBoxVM.startAnswer(quiz)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.activity_dialog_question_tool) as QuestionToolFragment
        val options = sheet.requireView().findViewById<ViewGroup>(R.id.ll_answer_option_container)
        (0 until options.childCount).map { options.getChildAt(it) as TextView }.single { it.text == "B" }.performClick()
        sheet.requireView().findViewById<View>(R.id.tv_answer_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Submitting shows the result dialog and removes the sheet from its container.
        assertNotNull(shown<QuestionAnswerResultDialog>(activity))
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.activity_dialog_question_tool))
        room.toolBoxVM.startAnswer(quiz)
        shadowOf(Looper.getMainLooper()).idle()
        // A second quiz, left unanswered and ended with endAnswer(false), gives the time-up toast
        // and again leaves no sheet.
        room.toolBoxVM.endAnswer(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("答题时间已到", ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.activity_dialog_question_tool))

        room.endClass()
        shadowOf(Looper.getMainLooper()).idle()
        // endClass shows the lesson end dialog, and clicking its finish view removes it.
        val end = shown<LessonEndDialog>(activity)!!
        end.dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.iv_finish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(end.isAdded)
    }

    /** One beat of the app's server-time ticker, [secondsFromNow] ahead. */
    private fun tick(secondsFromNow: Long) {
        (ServerTime.ticker as MutableLiveData<Long>).value = ServerTime.getCalibratedTimeMillis() / 1000 + secondsFromNow
        // Runs the observers of the new ticker value. The ticker counts seconds, since
        // getCalibratedTimeMillis is divided by 1000 to set it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rollCallCountsDownAndAnswersWithTheResult() {
        val activity = startRoom("29005", 0)
        activity.liveRoom!!.startRollCall(30)
        shadowOf(Looper.getMainLooper()).idle()
        val rollCall = shown<RollCallDialog>(activity)!!
        // One second ahead of a 30-second roll call, the tip reads 29 seconds left.
        tick(1)
        assertEquals("老师要求您在29秒内响应点名", text(rollCall, R.id.tv_sign_dialog_tips))
        rollCall.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_sign_dialog_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Answering swaps the roll call for its result dialog.
        assertNotNull(shown<RollCallResultDialog>(activity))
        assertNull(shown<RollCallDialog>(activity))
    }

    @Test
    fun anUnansweredRollCallClosesWhenItsTimeIsUp() {
        val activity = startRoom("29008", 0)
        activity.liveRoom!!.startRollCall(30)
        shadowOf(Looper.getMainLooper()).idle()
        // Thirty seconds ahead, the whole window has passed: the roll call closes and, since it
        // went unanswered, no result shows.
        tick(30)
        assertNull(shown<RollCallDialog>(activity))
        assertNull(shown<RollCallResultDialog>(activity))
    }

    /**
     * Drains the main looper while real time passes, without moving looper time as waitFor does,
     * for waits counted in wall time.
     */
    private fun realTime(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun rightBottomMenuTimesTheClassAndTheRaisedHandGetsTheTeachersAnswer() {
        // Granted before the room starts, so the hand-raising checks below run with audio
        // permission held.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        login()
        room("29006", 39006, -1)
        // Started 65 seconds ago, so the timer reads 00:01:05 at entry. The 5..30 range below
        // allows for the seconds the test itself takes.
        val activity = startRoom("29006", 0, System.currentTimeMillis() - 65_000)
        waitFor { activity.viewModel.liveData.value != null }
        val menu = activity.supportFragmentManager.findFragmentByTag("RightBottomMenu")!!.requireView()
        waitFor { menu.findViewById<TextView>(R.id.tv_timer_counts).text.startsWith("已开课 00:01:") }
        val elapsed = Regex("已开课 00:01:(\\d\\d)").matchEntire(menu.findViewById<TextView>(R.id.tv_timer_counts).text)!!
        assertTrue(elapsed.groupValues[1].toInt() in 5..30)

        ShadowToast.reset()
        // Raising a hand gives the waiting toast and shows the hand's countdown ring.
        menu.findViewById<android.view.View>(R.id.fragment_right_speak_apply).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已举手，等待老师同意", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the hand's countdown ring ticks
        assertEquals(android.view.View.VISIBLE, menu.findViewById<android.view.View>(R.id.fragment_right_hand_countdown).visibility)

        // When the teacher agrees, the agreeing toast appears and the menu's video view becomes
        // visible.
        activity.liveRoom!!.speakQueueVM.answerSpeakApply(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("老师同意了你的发言申请", ShadowToast.getTextOfLatestToast())
        assertEquals(android.view.View.VISIBLE, menu.findViewById<android.view.View>(R.id.fragment_right_bottom_video).visibility)

        realTime(2_100) // past the one-second click lock and the button's throttle
        // A second raise while speaking is refused with the cannot-raise toast.
        menu.findViewById<android.view.View>(R.id.fragment_right_speak_apply).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "现在不能举手" }
        assertEquals("现在不能举手", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aHandTheTeacherDoesNotAnswerTimesOut() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        login()
        room("29007", 39007, -1)
        val activity = startRoom("29007", 0)
        waitFor { activity.viewModel.liveData.value != null }
        val menu = activity.supportFragmentManager.findFragmentByTag("RightBottomMenu")!!.requireView()
        menu.findViewById<android.view.View>(R.id.fragment_right_speak_apply).performClick()
        // isApplying turns true once the request is out.
        waitFor { activity.liveRoom!!.speakQueueVM.isApplying }
        // 31 seconds of looper time with no answer from the teacher end the request with the
        // timeout toast and hide the ring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertFalse(activity.liveRoom!!.speakQueueVM.isApplying)
        assertEquals("发言申请已超时", ShadowToast.getTextOfLatestToast())
        assertEquals(android.view.View.INVISIBLE, menu.findViewById<android.view.View>(R.id.fragment_right_hand_countdown).visibility)
    }
}
