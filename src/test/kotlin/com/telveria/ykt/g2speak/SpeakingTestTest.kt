/*
 * Runs the speaking test screen against the stub server, with Robolectric's AudioRecord fed by
 * microphone(): a synthetic tone that is loud for a set number of samples and silent after.
 * record() presses the record button, lets real time pass, and presses it again. The tests then
 * wait for a speakingAnswers row on the server and for the question title to become a Spanned,
 * which is how they detect that a score has come back. Chapter 9001 is expected to have three
 * questions. The controller is kept so @After can tear the screen down before clearing the audio
 * source and the three speaking tables.
 */
package com.telveria.ykt.g2speak

import android.Manifest
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.telveria.ykt.R
import com.telveria.ykt.StandInServer
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.widget.NextScrollViewpager
import com.telveria.ykt.ui.adapter.HomePagerAdapter
import com.telveria.ykt.ui.speakingtest.SpeakingTestActivity
import com.telveria.ykt.ui.speakingtest.speakingresult.SpeakingResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import stubserver.CoreEndpoints
import java.time.Duration
import kotlin.math.sin

/**
 * The speaking test, started as the lesson page starts it: the chapter's questions load from the
 * stand-in server, each answer is recorded, uploaded and scored from the recording, the next
 * question opens only after the current one is answered, and the last answer leads to the result.
 */
@RunWith(RobolectricTestRunner::class)
class SpeakingTestTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer.pointAppAtServer()
    /**
     * Stays null until open() runs; clean() uses it to pause, stop and destroy the screen.
     */
    private var controller: ActivityController<SpeakingTestActivity>? = null

    /** The microphone: a loud tone for the first [loudSamples] samples, silence after. */
    private fun microphone(loudSamples: Int) {
        // The sample counter persists across reads, so one source produces a single continuous
        // signal over every read the recorder makes.
        var at = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                for (i in 0 until size) {
                    // Each sample is a sine with a peak of 16000, which fits in a Short; for
                    // example, at = 5 gives 16000·sin(1.5) ≈ 15960. Passing Int.MAX_VALUE as
                    // loudSamples keeps the tone on for the whole test.
                    data[offset + i] = if (at < loudSamples) (16000 * sin(at * 0.3)).toInt().toShort() else 0
                    at++
                }
                // Always reports the full requested size as read.
                return size
            }
        })
    }

    @Before
    fun signIn() {
        val pair = CoreEndpoints.issue(server.store(), "1")
        SharedCacheUtils.getInstance(app).setAccessToken(pair["access_token"] as String)
        SharedCacheUtils.getInstance(app).setLogin(true)
        // Grants the record-audio permission on the application shadow before any screen is
        // opened.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun clean() {
        // The ?. chain does nothing when the test never opened the screen.
        controller?.pause()?.stop()?.destroy()
        ShadowAudioRecord.clearSource()
        for (t in listOf("speakingAnswers", "speakingQuizAnswers", "speakingRecordings")) {
            server.store().table(t).let { while (it.size() > 0) it.remove(0) }
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Builds and sets up the screen for the chapter, keeping its controller for teardown.
     */
    private fun open(chapterId: Long): SpeakingTestActivity {
        controller = Robolectric.buildActivity(SpeakingTestActivity::class.java,
            SpeakingTestActivity.getIntent(app, chapterId, 11, -1)).setup()
        return controller!!.get()
    }

    private fun <T : View> SpeakingTestActivity.view(id: Int): T = findViewById(id)

    private fun SpeakingTestActivity.questionTitle(index: Int): TextView {
        val pager = view<NextScrollViewpager>(R.id.view_pager)
        // Question pages are fragments held by the pager's HomePagerAdapter; requireView throws if
        // that page's view has not been created yet.
        return (pager.adapter as HomePagerAdapter).getItem(index).requireView().findViewById(R.id.title_text)
    }

    /** Records for [seconds] of real time with the record button, as the user does. */
    private fun SpeakingTestActivity.record(seconds: Double) {
        // The first click starts recording, and idling lets the screen act on it before the sleep.
        view<View>(R.id.iv_recorder_play).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Sleeps on the real clock rather than advancing looper time, so the recorder runs for
        // this many wall-clock seconds.
        Thread.sleep((seconds * 1000).toLong())
        view<View>(R.id.iv_recorder_play).performClick()
    }

    @Test
    fun eachRecordingIsScoredAndTheLastLeadsToTheResult() {
        val activity = open(9001)
        waitFor { activity.view<TextView>(R.id.tv_page_index).text.toString() == "1/3" }
        val next = activity.view<TextView>(R.id.tv_pager_next)
        // Next stays disabled until the current question has an answer.
        assertFalse(next.isEnabled)

        microphone(Int.MAX_VALUE)
        for (index in 0 until 3) {
            val answers = server.store().table("speakingAnswers")
            activity.record(1.3)
            // Each recording adds exactly one speakingAnswers row, so index + 1 rows are expected
            // after question index.
            waitFor { answers.size() == index + 1 }
            // The title becomes a Spanned once the scored words are marked, which signals that the
            // score has reached the page.
            waitFor { activity.questionTitle(index).text is Spanned }
            val row = answers[index].asJsonObject
            // A tone that is loud throughout scores 100.
            assertEquals(100, row.get("answerScore").asInt)
            val fragmentRoot = activity.questionTitle(index).rootView
            assertEquals("100分", fragmentRoot.findViewById<TextView>(R.id.content_text).text.toString())
            // The third question has no next page; its answer leads to the result instead.
            if (index < 2) {
                assertTrue(next.isEnabled)
                next.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("${index + 2}/3", activity.view<TextView>(R.id.tv_page_index).text.toString())
            }
        }
        // The score shows for 2.5 s, then the result opens in place of the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Reads the launch from the activity's own shadow and expects it to be the result screen.
        assertEquals(SpeakingResultActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun answeringAnEarlierQuestionAgainKeepsTheLaterOnesOpen() {
        val activity = open(9001)
        waitFor { activity.view<TextView>(R.id.tv_page_index).text.toString() == "1/3" }
        val next = activity.view<TextView>(R.id.tv_pager_next)
        val last = activity.view<TextView>(R.id.tv_pager_last)
        fun score(index: Int) = activity.questionTitle(index).rootView.findViewById<TextView>(R.id.content_text).text.toString()

        microphone(Int.MAX_VALUE)
        for (index in 0 until 2) {
            activity.record(1.3)
            waitFor { activity.questionTitle(index).text is Spanned }
            next.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("3/3", activity.view<TextView>(R.id.tv_page_index).text.toString())
        // Two presses of the previous-page button go from 3/3 back to 1/3.
        last.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        last.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1/3", activity.view<TextView>(R.id.tv_page_index).text.toString())

        // Recorded again, more quietly: the first answer gets its new score.
        microphone(12000)
        activity.record(1.5)
        // Polls until the first page shows a score other than the earlier 100分.
        waitFor { score(0) != "100分" }
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/3", activity.view<TextView>(R.id.tv_page_index).text.toString())
        // Moving on to question 2 leaves next enabled, because that question keeps its earlier
        // answer.
        assertTrue(next.isEnabled)
    }

    @Test
    fun wordsSpokenTooQuietlyAreMarkedRed() {
        val activity = open(9001)
        waitFor { activity.view<TextView>(R.id.tv_page_index).text.toString() == "1/3" }
        // "Good morning, teacher.": loud for the first 0.75 s of about 1.5 s, so "teacher" is silent.
        microphone(12000)
        activity.record(1.5)
        waitFor { activity.questionTitle(0).text is Spanned }
        val title = activity.questionTitle(0).text as Spanned
        // Collects the text covered by each ForegroundColorSpan in the title.
        val red = title.getSpans(0, title.length, ForegroundColorSpan::class.java)
            .map { title.subSequence(title.getSpanStart(it), title.getSpanEnd(it)).toString() }
        // Only the last word, which falls in the silent part, is coloured.
        assertEquals(listOf("teacher"), red)
        val score = server.store().table("speakingAnswers")[0].asJsonObject.get("answerScore").asInt
        // The partly silent answer is expected to score between 30 and 80; on failure the message
        // shows the actual score.
        assertTrue("score $score", score in 30..80)
    }

    @Test
    fun aRecordingUnderOneSecondIsNotSent() {
        val activity = open(9001)
        waitFor { activity.view<TextView>(R.id.tv_page_index).text.toString() == "1/3" }
        microphone(Int.MAX_VALUE)
        // At 0.3 s the recording is under one second, and the screen refuses it with a toast.
        activity.record(0.3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("录音时间过短", ShadowToast.getTextOfLatestToast().toString())
        // Waits 300 ms so any upload that might still start has time to reach the server before
        // the table is checked.
        Thread.sleep(300)
        assertEquals(0, server.store().table("speakingAnswers").size())
    }

    @Test
    fun aChapterWithoutSpeakingQuizSaysSo() {
        // Chapter 12345 is expected to have no speaking quiz, and the screen reports this in a
        // toast.
        open(12345)
        waitFor { ShadowToast.getTextOfLatestToast()?.toString() == "本课没有口语测评" }
    }
}
