/*
 * Robolectric tests of live-class questions against a socket server. The app's SocketViewModel
 * joins a room as a student, while other clients joined through join act as the teacher or a
 * classmate, listening with on and sending with emit. The teacher receives each question as a
 * separated string whose sixth field is its id, and uses that id to answer or to publish. A third
 * test checks that the ask dialog survives being closed at once.
 */
package com.telveria.ykt.agoralive

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.hostActivity
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.join
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.login
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.socketUrl
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.user
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.waitFor
import com.telveria.ykt.agoralive.ui.question.AgoraQuestionFragment
import com.telveria.ykt.agoralive.ui.question.AgoraQuestionSendFragment
import com.telveria.ykt.agoralive.utils.AgoraChatCleaner
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Asking the teacher a question and seeing the answer under it; published questions of others. */
@RunWith(RobolectricTestRunner::class)
class AgoraQuestionTest {

    /**
     * A fresh room for each test instance, so questions from other tests never appear in its
     * history.
     */
    private val room = "question-" + System.nanoTime()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun leave() = AgoraChatCleaner.release()

    /**
     * Lays the list out first so its rows exist, then collects the text of the given view id from
     * each row that has one; rows without it are skipped.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        AgoraLiveTestSupport.laidOut(list)
        val out = mutableListOf<String>()
        for (i in 0 until list.childCount) list.getChildAt(i).findViewById<TextView>(id)?.let { out += it.text.toString() }
        return out
    }

    @Test
    fun anAskedQuestionShowsWithTheTeachersAnswerUnderIt() {
        login()
        val activity = hostActivity()
        val socket = ViewModelProvider(activity).get(SocketViewModel::class.java)
        socket.connect(user("1", room, "王小明"), socketUrl)
        val teacher = join(user("90", room, "张老师", role = "te"))
        val asked = CopyOnWriteArrayList<String>()
        teacher.on("question") { asked += it[0] as String }
        val questions = AgoraQuestionFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, questions).commitNow()
        // The question is posted only once the list has its adapter and the app's socket is
        // connected.
        waitFor("the question list") { questions.binding?.questionList?.adapter != null }
        waitFor("the app's connection") { AgoraChatCleaner.socket?.connected() == true }

        // A question posted on the "question" event goes out over the app's socket, where the
        // teacher receives it.
        LiveEventBus.get("question", String::class.java).post("分数怎么约分？")
        waitFor("the question at the teacher") { asked.isNotEmpty() }
        val list = questions.binding!!.questionList
        waitFor("the question in the list") { list.childCount == 1 && texts(list, R.id.tv_item_ques_content) == listOf("分数怎么约分？") }

        // The question's id is the sixth field of the teacher's string, split on its separator.
        val id = asked[0].split("\u2669")[5].toInt()
        // replyId ties the answer to that question, so it shows as a row nested under it.
        teacher.emit("question", JSONObject().put("replyId", id).put("message", "分子分母同除以最大公因数"))
        waitFor("the answer under it") {
            AgoraLiveTestSupport.laidOut(list)
            list.getChildAt(0)?.findViewById<LinearLayout>(R.id.ll_agora_question_reply)?.childCount == 1
        }
        val reply = list.getChildAt(0).findViewById<LinearLayout>(R.id.ll_agora_question_reply).getChildAt(0)
        assertEquals("分子分母同除以最大公因数", reply.findViewById<TextView>(R.id.tv_item_ques_content).text.toString())
        assertEquals("张老师-老师", reply.findViewById<TextView>(R.id.tv_item_ques_title).text.toString())
        teacher.disconnect()
    }

    @Test
    fun othersQuestionsShowOnlyOnceTheTeacherPublishesThem() {
        login()
        val teacher = join(user("90", room, "张老师", role = "te"))
        val classmate = join(user("7", room, "李雷"))
        val asked = CopyOnWriteArrayList<String>()
        teacher.on("question") { asked += it[0] as String }
        // The classmate asks before the app joins, and only the teacher receives the question.
        classmate.emit("question", "小数怎么比大小？")
        waitFor("the classmate's question") { asked.isNotEmpty() }

        val socket = SocketViewModel()
        socket.connect(user("1", room, "王小明"), socketUrl)
        // Waits for the first history list, whatever it holds; an unpublished question is not in
        // it.
        AgoraLiveTestSupport.await(socket.historyQuestionList, "the history") { true }
        assertEquals(0, socket.historyQuestionList.value!!.size)
        // Publishing by id sends the question to the room, where it arrives with p set to 1.
        teacher.emit("publishQuestion", JSONObject().put("id", asked[0].split("\u2669")[5].toInt()))
        val published = AgoraLiveTestSupport.await(socket.publishQuestionList, "the published question")
        assertEquals("小数怎么比大小？", published[0].message)
        assertEquals(1, published[0].p)
        teacher.disconnect()
        classmate.disconnect()
    }

    @Test
    fun theAskDialogClosedAtOnceOutlivesItsKeyboardDelay() {
        val activity = hostActivity()
        val send = AgoraQuestionSendFragment.newInstance()
        send.show(activity.supportFragmentManager, "send")
        ShadowLooper.idleMainLooper()
        // Dismissed right after showing; idling the looper for 300 ms lets any delayed keyboard
        // task run against the closed dialog, and the test passes when nothing throws and no
        // fragment is left under the tag.
        send.dismiss()
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("send"))
    }
}
