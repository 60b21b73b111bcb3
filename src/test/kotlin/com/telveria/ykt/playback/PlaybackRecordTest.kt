/*
 * Checks watch records through PBViewModel over a DataRepository wired by hand. Remote start and
 * update calls land in the server's playbackRecords table, a salt award is given once per room,
 * and offline records are upserted into PlaybackProvide's database. Each result arrives in a
 * view-model LiveData, which waitFor polls. The last test shows the answer-sheet result dialogs on
 * a bare AppCompatActivity and reads their message text.
 */
package com.telveria.ykt.playback

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import com.telveria.ykt.StandInServer
import com.telveria.ykt.bjy.SignedIn
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.db.provide.PlaybackProvide
import com.telveria.ykt.playback.data.DataRepository
import com.telveria.ykt.playback.data.DataRepository_MembersInjector
import com.telveria.ykt.playback.data.LocalDataSource
import com.telveria.ykt.playback.data.RemoteDataSource
import com.telveria.ykt.playback.ui.R
import com.telveria.ykt.playback.ui.activity.PBViewModel
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionAnswerResultDialog
import com.telveria.ykt.playback.ui.toolbox.answersheet.QuestionNoAnswerDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The replay room's watch records through PBViewModel and DataRepository as the app graph joins
 * them (remote records on the stand-in server, offline ones in the local database), and its
 * answer-sheet result dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackRecordTest {

    private val server = StandInServer.pointAppAtServer()
    private val app = RuntimeEnvironment.getApplication()
    private val local = PlaybackProvide()

    private fun login() = SignedIn.asSeedUser(server)

    /** The view model as AppComponentImpl builds it. */
    private fun viewModel(): PBViewModel {
        // Both data sources must be injected before PBViewModel uses the repository, because
        // DataRepository takes them as members rather than as constructor arguments.
        val repository = DataRepository()
        DataRepository_MembersInjector.injectRemoteDataSource(repository, RemoteDataSource())
        DataRepository_MembersInjector.injectLocalDataSource(repository, LocalDataSource(local))
        return PBViewModel(repository)
    }

    /**
     * Advances the main looper 50 ms at a time so delayed posts run, for up to 20 seconds. It then
     * idles once more so that work queued by the last step also runs. On timeout it returns
     * quietly instead of failing.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every field except the flag is fixed. The flag is what ties an update to the row its start
     * created.
     */
    private fun record(flag: Long) = PBRecordBody(roomId = "20001", flag = flag, type = 2, userId = 1,
        startTime = "2024-03-02 20:00:00", endTime = "2024-03-02 20:30:00", viewTime = 240)

    @Test
    fun watchRecordIsStartedThenUpdatedOnTheServer() {
        login()
        val viewModel = viewModel()
        // nanoTime gives a flag no earlier run has used, so the find below matches only this
        // test's row.
        val flag = System.nanoTime()
        viewModel.addRecord(record(flag))
        waitFor { server.store().find("playbackRecords", "flag", flag.toString()) != null }
        val row = server.store().find("playbackRecords", "flag", flag.toString())
        assertEquals("2024-03-02 20:00:00", row.get("startTime").asString)

        viewModel.updatePlayRecord(record(flag))
        waitFor { viewModel.updateState.value != null }
        assertEquals(true, viewModel.updateState.value)
        // The row was fetched before the update, so these checks rely on the server changing the
        // stored row object in place.
        assertEquals(240, row.get("viewTime").asInt)
        assertEquals("2024-03-02 20:30:00", row.get("endTime").asString)
    }

    @Test
    fun updatingARecordThatWasNeverStartedFails() {
        login()
        val viewModel = viewModel()
        ShadowToast.reset()
        // Flag -7 was never added, so the update is refused. ShadowToast was reset first, so the
        // latest toast is the one from this refusal.
        viewModel.updatePlayRecord(record(-7))
        waitFor { viewModel.updateState.value != null }
        assertEquals(false, viewModel.updateState.value)
        assertEquals("观看记录不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun firstReplayOfARoomEarnsSaltOnce() {
        login()
        // Removes this user's award for room 20002 so that the first load earns the point again on
        // repeated runs.
        server.store().table("saltAwards").let { awards -> awards.removeAll { it.asJsonObject.get("key").asString == "1:playback:20002" } }
        val viewModel = viewModel()
        viewModel.loadPlayback("20002")
        waitFor { viewModel.saltScoreLive.value != null }
        assertEquals(1, viewModel.saltScoreLive.value!!.score)
        viewModel.loadPlayback("20002")
        // The live data still holds the first award, so this waits for the value to change to -1
        // rather than for it to become non-null.
        waitFor { viewModel.saltScoreLive.value?.score == -1 }
        assertEquals(-1, viewModel.saltScoreLive.value!!.score)
    }

    @Test
    fun offlineRecordIsSavedLocallyOncePerRoomAndFlag() {
        val viewModel = viewModel()
        val dto = PlaybackDTO().apply { roomId = "20001"; flag = 99L; type = 2; userId = 1; viewTime = 60; startTime = "s"; endTime = "e1" }
        viewModel.saveLocalRecord(dto)
        waitFor { viewModel.localSaveState.value != null }
        // Cleared so that the next wait sees the second save's result.
        viewModel.localSaveState.value = null
        viewModel.saveLocalRecord(PlaybackDTO().apply { roomId = "20001"; flag = 99L; type = 2; userId = 1; viewTime = 180; startTime = "s"; endTime = "e2" })
        waitFor { viewModel.localSaveState.value != null }
        assertEquals(true, viewModel.localSaveState.value)
        val saved = runBlocking { local.getPlaybackByUserId(1) }.filter { it.flag == 99L }
        assertEquals(1, saved.size)
        // The second save (180, "e2") replaced the first (60, "e1") instead of adding a row,
        // because the room and flag match.
        assertEquals(180, saved[0].viewTime)
        assertEquals("e2", saved[0].endTime)
    }

    /**
     * Each call builds its own host activity and idles the looper, so the dialog's fragment is
     * committed before its text is read.
     */
    private fun show(dialog: DialogFragment): String {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(host.supportFragmentManager, "answer")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_question_answer_pop).text.toString()
    }

    @Test
    fun answerSheetResultsTellRightWrongAndUnansweredApart() {
        assertEquals("正确答案B,\n你真优秀!", show(QuestionAnswerResultDialog.newInstance(true, "B", true)))
        assertEquals("下次加油!", show(QuestionAnswerResultDialog.newInstance(false, "B", false)))
        assertEquals("未答题，\n正确答案A!", show(QuestionNoAnswerDialog.newInstance("A", true)))
        val hidden = QuestionNoAnswerDialog.newInstance("A", false)
        // With the last argument false, the correct answer is left out of the text.
        assertEquals("未答题", show(hidden))
        // The close icon dismisses the dialog, so the dialog is no longer added.
        hidden.dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.iv_question_answer_pop).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(hidden.isAdded)
    }
}
