/*
 * Checks the quiz path in two ways. End to end, the teacher's showAnswer event reaches
 * SocketViewModel, and the answer dialog builds one row per option. A chosen option is then
 * submitted, and both the judged result and the answer stored at the host are checked. The judging
 * alone is then tested on a bare SocketViewModel whose options are set by hand. The result dialog,
 * shown after judging, names the right option.
 */
package com.telveria.ykt.agoralive

import android.os.Looper
import android.widget.LinearLayout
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
import com.telveria.ykt.agoralive.models.AnswerResult
import com.telveria.ykt.agoralive.models.Option
import com.telveria.ykt.agoralive.ui.dialog.AnswerDialog
import com.telveria.ykt.agoralive.ui.dialog.AnswerResultDialog
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A quiz the teacher shows: answering it in the answer dialog, and its result. */
@RunWith(RobolectricTestRunner::class)
class AgoraQuizTest {

    private val room = "quiz-" + System.nanoTime()

    @After
    fun leave() = AgoraChatCleaner.release()

    /**
     * Two options with B right. The caller picks the question type, and the result text checked
     * later names B because of this payload.
     */
    private fun quiz(type: String) = JSONObject()
        .put("questionId", 5).put("questionType", type).put("countdownSecond", 30).put("showRight", true).put("explanation", "")
        .put("options", JSONArray()
            .put(JSONObject().put("optionId", 1).put("optionTitle", "A").put("optionIsRight", false))
            .put(JSONObject().put("optionId", 2).put("optionTitle", "B").put("optionIsRight", true)))

    @Test
    fun theRightOptionAnsweredShowsCorrectAndReachesTheTeacher() {
        login()
        val activity = hostActivity()
        val socket = ViewModelProvider(activity).get(SocketViewModel::class.java)
        socket.connect(user("1", room, "王小明"), socketUrl)
        val teacher = join(user("90", room, "张老师", role = "te"))
        waitFor("the app's connection") { AgoraChatCleaner.socket?.connected() == true }
        teacher.emit("showAnswer", quiz("single_select"))
        await(socket.quiz, "the quiz")

        val answer = AnswerDialog.newInstance()
        answer.show(activity.supportFragmentManager, "answer")
        // Waits for the dialog to lay out one row per option, two here.
        waitFor("the options") { answer.dialog?.window?.decorView?.findViewById<LinearLayout>(R.id.ll_answer_option_container)?.childCount == 2 }
        val root = answer.dialog!!.window!!.decorView
        val options = root.findViewById<LinearLayout>(R.id.ll_answer_option_container)
        // Submit stays disabled until an option is chosen.
        assertEquals(false, root.findViewById<TextView>(R.id.tv_answer_submit).isEnabled)
        // The second row is option B, the right one.
        options.getChildAt(1).performClick()
        root.findViewById<TextView>(R.id.tv_answer_submit).performClick()

        // answerResult passes through Submitted first; the accept filter skips it and waits for
        // the judged value.
        assertEquals(AnswerResult.Correct, await(socket.answerResult, "the result") { it != AnswerResult.Submitted })
        waitFor("the answer at the host") { host.room(room).answers.containsKey("1") }
        assertTrue(host.room(room).answers["1"]!!.get("correct").asBoolean)

        val result = AnswerResultDialog.newInstance()
        result.show(activity.supportFragmentManager, "result")
        waitFor("the result dialog") { result.dialog != null }
        assertEquals("正确答案B,\n你真优秀!", result.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_agora_question_result).text.toString())
        teacher.disconnect()
    }

    @Test
    fun noAnswerIsTimeOutAndAMissedRightOptionIsWrong() {
        // No connection is made; judging works only on the options handed to setOptions.
        val socket = SocketViewModel()
        // Null options, meaning no answer at all, are judged as TimeOut.
        socket.setOptions(null)
        socket.judgeAnswer()
        // The result is read only after the main looper runs, so a value that judgeAnswer delivers
        // through it has landed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AnswerResult.TimeOut, socket.answerResult.value)

        // multi_select: the student chose A only, while B was right too
        socket.setOptions(listOf(Option(1, true, "A", true), Option(2, false, "B", true)))
        socket.judgeAnswer()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AnswerResult.Wrong, socket.answerResult.value)

        // The same choice with B no longer right: the chosen options equal the right ones, so the
        // answer is Correct.
        socket.setOptions(listOf(Option(1, true, "A", true), Option(2, false, "B", false)))
        socket.judgeAnswer()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AnswerResult.Correct, socket.answerResult.value)
    }
}
