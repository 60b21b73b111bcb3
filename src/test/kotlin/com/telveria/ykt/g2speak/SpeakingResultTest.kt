/*
 * Seeds the server's store with a quiz answer for chapter 9001 and one speakingAnswers row per
 * given score, then opens the result screen and inspects its three laid-out rows. Each answer row
 * links to the quiz answer through quizAnswerId and to a question id counting up from 70011.
 * Passing fewer than three scores therefore leaves the last question without an answer. Both
 * tables are emptied after every test so seeded rows do not carry into the next one.
 */
package com.telveria.ykt.g2speak

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.telveria.ykt.R
import com.telveria.ykt.StandInServer
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.ui.speakingtest.SpeakingTestActivity
import com.telveria.ykt.ui.speakingtest.speakingresult.SpeakingResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CoreEndpoints
import java.time.Duration

/**
 * The speaking result of a chapter whose questions are all answered: one row a question with its
 * score (never shown below 10) and time; a row reopens the test at that question, "test again"
 * at the first.
 */
@RunWith(RobolectricTestRunner::class)
class SpeakingResultTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets its own reference to the server; clean() empties the tables it
     * fills.
     */
    private val server = StandInServer.pointAppAtServer()

    @After
    fun clean() {
        for (t in listOf("speakingAnswers", "speakingQuizAnswers")) {
            // Removes rows from the front until the table is empty.
            server.store().table(t).let { while (it.size() > 0) it.remove(0) }
        }
    }

    /**
     * Builds a JSON row from name/value pairs, keeping numbers numeric and storing everything else
     * as its string form, then inserts it into the named table.
     */
    private fun row(table: String, vararg fields: Pair<String, Any>) {
        val row = JsonObject()
        for ((k, v) in fields) if (v is Number) row.addProperty(k, v) else row.addProperty(k, v.toString())
        server.store().insert(table, row)
    }

    /** Signs in, stores one answer per score for the quiz's three questions and opens the results with three rows laid out. */
    private fun openResults(vararg scores: Int): Pair<SpeakingResultActivity, List<View>> {
        val pair = CoreEndpoints.issue(server.store(), "1")
        SharedCacheUtils.getInstance(app).setAccessToken(pair["access_token"] as String)
        SharedCacheUtils.getInstance(app).setLogin(true)
        row("speakingQuizAnswers", "quizAnswerId" to 80001, "quizId" to 7001, "offeringChapterId" to 9001, "userId" to "1")
        for ((i, score) in scores.withIndex()) {
            // For scores (95, 72, 7) this writes ids 1–3 for questions 70011–70013, each with
            // empty file and sc lists and an update time whose minute ends in the row's index.
            row("speakingAnswers", "id" to i + 1, "questionId" to 70011 + i, "quizAnswerId" to 80001,
                "answer" to """{"file":[],"sc":[]}""", "answerScore" to score, "updateTime" to "2026-03-05 14:3$i:00")
        }

        val activity = Robolectric.buildActivity(SpeakingResultActivity::class.java,
            SpeakingResultActivity.getIntent(app, 9001, 11)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_speaking_list)
        val end = System.currentTimeMillis() + 15_000
        // Unlike waitFor, this loop does not throw: after 15 s it just stops, and the row lookup
        // below then throws instead.
        while (list.adapter!!.itemCount < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Gives pending UI work an extra 100 ms of looper time after the items arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // An exact measure and layout at 1080×1920 makes the RecyclerView bind view holders for
        // all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        return activity to (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun answersAreListedAndReopenTheTest() {
        val (activity, rows) = openResults(95, 72, 7)
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("第 1 题", "第 2 题", "第 3 题"), rows.map { text(it, R.id.tv_index) })
        // A stored score of 7 is displayed as 10分.
        assertEquals(listOf("95分", "72分", "10分"), rows.map { text(it, R.id.tv_score) })
        // The second row's time leaves out the year and seconds of its stored updateTime.
        assertEquals("03-05 14:31", text(rows[1], R.id.tv_create_time))

        rows[1].performClick()
        val reopened = shadowOf(activity).nextStartedActivity
        assertEquals(SpeakingTestActivity::class.java.name, reopened.component!!.className)
        // Reopening passes the tapped row's zero-based position as key_index and the chapter id
        // 9001 as a Long.
        assertEquals(1, reopened.getIntExtra("key_index", -1))
        assertEquals(9001L, reopened.getLongExtra("key_offering_chapter_id", 0))

        activity.findViewById<View>(R.id.tv_test_again).performClick()
        // The "test again" button reopens the test at index 0.
        assertEquals(0, shadowOf(activity).nextStartedActivity.getIntExtra("key_index", -1))
    }

    @Test
    fun aQuestionNotYetAnsweredIsListedWithoutAScore() {
        val (_, rows) = openResults(95, 72)
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("第 1 题", "第 2 题", "第 3 题"), rows.map { text(it, R.id.tv_index) })
        // The third question has no stored answer, so its row still shows its index but an empty
        // score.
        assertEquals(listOf("95分", "72分", ""), rows.map { text(it, R.id.tv_score) })
    }
}
