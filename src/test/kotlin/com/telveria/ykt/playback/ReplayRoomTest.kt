/*
 * Builds replay rooms from signal files written under filesDir/bjy-media, enters them through
 * BJYPlayerSDK and plays them with a player bound to a bare host activity. The chat, question,
 * answer-sheet and quiz panels are then attached by hand, each with its presenter and a
 * PlaybackCallback. Advancing the main looper's clock moves the replay, so the events scheduled at
 * seconds 1 to 6 reach the panels in order. The callback collects every answer-sheet close in
 * closedSheets. The router test checks PlaybackRouterImpl's input checks and the extras it puts on
 * PBRoomActivity's intent.
 */
package com.telveria.ykt.playback

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.BJYPlayerSDK
import com.baijiayun.playback.PBRoom
import com.baijiayun.playback.bean.models.LPAnswerModel
import com.baijiayun.playback.context.LPError
import com.baijiayun.playback.mocklive.LPLaunchListener
import com.baijiayun.videoplayer.VideoPlayerFactory
import com.telveria.ykt.playback.di.PlaybackRouterImpl
import com.telveria.ykt.playback.ui.R
import com.telveria.ykt.playback.ui.activity.PBRoomActivity
import com.telveria.ykt.playback.ui.activity.PlaybackCallback
import com.telveria.ykt.playback.ui.chat.ChatPresenter
import com.telveria.ykt.playback.ui.chat.PBChatFragment
import com.telveria.ykt.playback.ui.questionanswer.QuestionAnswerFragment
import com.telveria.ykt.playback.ui.questionanswer.QuestionAnswerPresenter
import com.telveria.ykt.playback.ui.toolbox.answersheet.AnswerSheetPresenter
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionAnswerResultDialog
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionToolFragment
import com.telveria.ykt.playback.ui.toolbox.quiz.QuizDialogFragment
import com.telveria.ykt.playback.ui.toolbox.quiz.QuizPresenter
import com.telveria.ykt.playback.util.PlaybackExtras
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The replay room: started through the playback router, and its chat, Q&A and answer-sheet panels
 * joined to the room as PBRoomActivity joins them (the activity itself is a Hilt screen that waits
 * for the app's graph), over a replay whose signal file is on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ReplayRoomTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built once per test instance. Its lifecycle drives the player, and its fragment manager
     * holds every panel and dialog.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val closedSheets = mutableListOf<Boolean>()

    /**
     * The events run in this order: a chat at 1 s, a student question at 2, a student chat at 3,
     * and the teacher's reply to the same question id at 4. An answer sheet with B as the right
     * answer follows at 5, and a quiz at 6. The player made here is kept in player so the tests
     * can start and seek it.
     */
    private fun replay(roomId: Long): PBRoom {
        val media = File(app.filesDir, "bjy-media").apply { mkdirs() }
        File(media, "room_$roomId.sig").writeText("""
            {"duration": 600, "docs": ["第1讲课件"], "events": [
              {"time": 1, "type": "chat", "from": {"name": "王老师", "type": "Teacher"}, "content": "同学们好"},
              {"time": 2, "type": "question", "id": "q1", "from": {"name": "小明", "type": "Student"}, "content": "第二题怎么做？"},
              {"time": 3, "type": "chat", "from": {"name": "小红", "type": "Student"}, "content": "老师好"},
              {"time": 4, "type": "question", "id": "q1", "from": {"name": "王老师", "type": "Teacher"}, "content": "先画图"},
              {"time": 5, "type": "answerStart", "options": ["A", "B", "C", "D"], "right": ["B"], "isShowAnswer": true, "duration": 30},
              {"time": 6, "type": "quizStart", "url": "https://quiz.example/q/7"}
            ]}""".trimIndent())
        val room = BJYPlayerSDK.newPlayBackRoom(app, roomId, 0, "token-$roomId")
        room.bindPlayer(VideoPlayerFactory.Builder().setLifecycle(host.lifecycle).build().also { player = it })
        return room
    }

    private var player: com.baijiayun.videoplayer.IBJYVideoPlayer? = null

    /**
     * Only an error reported before enterRoom returns is caught. A null result means no error was
     * reported synchronously.
     */
    private fun enter(room: PBRoom): LPError? {
        var error: LPError? = null
        room.enterRoom(object : LPLaunchListener {
            override fun onLaunchSteps(currentStep: Int, totalStep: Int) {}
            override fun onLaunchError(e: LPError) { error = e }
            override fun onLaunchSuccess(room: PBRoom) {}
        })
        return error
    }

    private fun callback(room: PBRoom) = object : PlaybackCallback {
        override fun getRoom() = room
        // Records the flag of each close, so tests can check both whether and how the sheet
        // closed.
        override fun onAnswerSheetClosed(activeStopAnswering: Boolean) { closedSheets += activeStopAnswering }
        override fun dismissQuiz() {}
    }

    private fun add(fragment: Fragment) {
        // commitNow makes the fragment's view exist at once, so tests can look up its lists right
        // after adding it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Moves the looper clock forward n seconds, running whatever replay work was posted for that
     * span.
     */
    private fun seconds(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n))

    @Test
    fun routerStartsTheReplayRoomOnlyForAValidRoomAndToken() {
        ShadowToast.reset()
        // A room id that is not a number is refused with a toast and starts nothing, and so is an
        // empty token.
        PlaybackRouterImpl().onDownloadStart(host, "abc", 301, "t", "0", "第1讲")
        assertEquals("invalid room id", ShadowToast.getTextOfLatestToast())
        PlaybackRouterImpl().onDownloadStart(host, "20001", 301, "", "0", "第1讲")
        assertEquals("invalid room token", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivity)

        PlaybackRouterImpl().onDownloadStart(host, "20001", 301, "t", "0", "第1讲")
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PBRoomActivity::class.java.name, started.component!!.className)
        assertEquals("20001", started.getStringExtra(PlaybackExtras.ROOM_ID))
        // The room id travels as a string and the chapter id as a long, which is read back with 0
        // as the default.
        assertEquals(301L, started.getLongExtra(PlaybackExtras.OFFERING_CHAPTER_ID, 0))
    }

    @Test
    fun chatAndQuestionsFollowTheReplayPosition() {
        val room = replay(20011)
        assertNull(enter(room))
        val chat = PBChatFragment().apply { setRoom(room) }
        ChatPresenter(chat).also { it.setCallback(callback(room)); chat.setPresenter(it) }
        val questions = QuestionAnswerFragment().apply { setRoom(room) }
        questions.setPresenter(QuestionAnswerPresenter(questions))
        add(chat)
        add(questions)
        player!!.play()

        seconds(3)
        val chatList = chat.requireView().findViewById<RecyclerView>(R.id.rv_pb_fragment_chat)
        // By 3 s the chats at 1 and 3 have arrived. Ticking the only-assistant-teacher box leaves
        // just the teacher's chat.
        assertEquals(2, chatList.adapter!!.itemCount)
        chat.requireView().findViewById<android.widget.CheckBox>(R.id.cb_chat_only_assistant_teacher).isChecked = true
        assertEquals(1, chatList.adapter!!.itemCount)

        seconds(1)
        val questionList = questions.requireView().findViewById<RecyclerView>(R.id.fragment_question_answer_list)
        // By 4 s both events for q1 have played, the student's question and the teacher's reply,
        // and the list shows them as one entry.
        assertEquals(1, questionList.adapter!!.itemCount)
        // Seeking back to 1 s, before the question at 2, empties the list.
        player!!.seek(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, questionList.adapter!!.itemCount)
    }

    @Test
    fun questionsGoingOnAfterTheQuestionPanelClosedAreLeftAlone() {
        val errors = mutableListOf<Throwable>()
        // Rx errors that nothing handles are collected instead of thrown. The handler is reset in
        // finally, so later tests keep the default.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val room = replay(20014)
            assertNull(enter(room))
            val questions = QuestionAnswerFragment().apply { setRoom(room) }
            questions.setPresenter(QuestionAnswerPresenter(questions))
            add(questions)
            player!!.play()
            seconds(1)
            // Removing the panel at 1 s means both q1 events, at 2 and 4, arrive with no panel,
            // and they must raise no error.
            host.supportFragmentManager.beginTransaction().remove(questions).commitNow()
            seconds(3)
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun answerSheetJudgesTheChoiceAndClosesItself() {
        val room = replay(20012)
        var sheetModel: LPAnswerModel? = null
        // Subscribed before entering, so the answer-sheet start at 5 s is caught.
        room.toolBoxVM.observableOfAnswerStart.subscribe { sheetModel = it }
        assertNull(enter(room))
        player!!.play()
        seconds(5)
        val model = sheetModel!!

        val sheet = QuestionToolFragment.newInstance(model.isShowAnswer)
        // The presenter gets its callback, model and view before the fragment takes it and is
        // shown.
        val presenter = AnswerSheetPresenter().apply { setCallback(callback(room)); answerModel = model; setView(sheet) }
        sheet.setPresenter(presenter)
        sheet.show(host.supportFragmentManager, "QuestionToolFragment")
        shadowOf(Looper.getMainLooper()).idle()
        val options = sheet.dialog!!.window!!.decorView.findViewById<LinearLayout>(R.id.ll_answer_option_container)
        assertEquals(4, options.childCount)
        assertEquals("B", sheet.getQuestionInfo())

        sheet.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_answer_submit).performClick()
        assertEquals(emptyList<Boolean>(), closedSheets) // nothing chosen is not submitted
        // Child 1 is option B in the A to D order, which is the right answer. Choosing it and
        // submitting closes the sheet with false, and the result dialog shows the right-answer
        // text with B.
        options.getChildAt(1).performClick()
        sheet.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_answer_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), closedSheets)
        val result = host.supportFragmentManager.findFragmentByTag("QuestionAnswerResultDialog") as QuestionAnswerResultDialog
        assertEquals("正确答案B,\n你真优秀!", result.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_question_answer_pop).text.toString())
    }

    @Test
    fun quizOpensItsPageAndClosesWhenItEnds() {
        val room = replay(20013)
        var started: com.baijiayun.playback.bean.models.LPJsonModel? = null
        // Catches the quiz start at 6 s. endQuiz with the same model later removes the dialog.
        room.toolBoxVM.observableOfQuizStart.subscribe { started = it }
        assertNull(enter(room))
        player!!.play()
        seconds(6)
        val quiz = QuizDialogFragment().apply { setQuizModel(started!!) }
        quiz.setPresenter(QuizPresenter(quiz))
        quiz.show(host.supportFragmentManager, "quiz")
        shadowOf(Looper.getMainLooper()).idle()
        val page = quiz.requireView().findViewById<com.tencent.smtt.sdk.WebView>(R.id.wv_quiz_main)
        assertEquals("https://quiz.example/q/7", page.url)
        assertTrue(quiz.isAdded)
        quiz.endQuiz(started!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(quiz.isAdded)
    }

    @Test
    fun replayWithoutItsSignalOrTokenCannotBeEntered() {
        // No test writes a signal file for room 29999, so entering it fails with the missing-data
        // error. An empty token is refused even for a room id used elsewhere.
        assertEquals("回放数据不存在", enter(BJYPlayerSDK.newPlayBackRoom(app, 29999, 0, "t"))!!.message)
        assertEquals("invalid room token", enter(BJYPlayerSDK.newPlayBackRoom(app, 20011, 0, ""))!!.message)
    }
}
