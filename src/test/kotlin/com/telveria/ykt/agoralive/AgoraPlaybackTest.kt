/*
 * Drives LiveViewModel's replay calls over the repository wired as the app wires it, with no
 * screen. A local replay record becomes the server's memory and is read back. A room never watched
 * answers with no memory. A watch window's start and end are matched by its flag. Each answer
 * lands in a LiveData (saved, playbackMemory or recordSaved). Before a repeated call, that
 * LiveData is set to null so that await waits for the new answer instead of returning the old one.
 */
package com.telveria.ykt.agoralive

import com.telveria.ykt.agoralive.AgoraLiveTestSupport.await
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.login
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.repository
import com.telveria.ykt.agoralive.AgoraLiveTestSupport.waitFor
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.common.bean.dto.AReplayRecordDTO
import com.telveria.ykt.common.db.provide.AReplayRecordProvide
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The replay: its progress remembered across sessions, and its watch records. */
@RunWith(RobolectricTestRunner::class)
class AgoraPlaybackTest {

    private val room = "agora-room-101"

    private fun memory(second: Int, timestamp: Long) = PlaybackMemoryBody(room, second, timestamp, "1")

    @Test
    fun theProgressKeptOnStopIsWhereTheReplayResumes() = runBlocking {
        login()
        val viewModel = LiveViewModel(repository())
        // stopping keeps the page's position locally, as AgoraPlayBackActivity.recordLocal does
        val records = AReplayRecordProvide()
        // 754 seconds at timestamp 2000, the pair that the save below sends as second and
        // timestamp.
        records.insert(AReplayRecordDTO().apply { userId = "1"; roomId = room; progressTime = 754; timestamp = 2_000L })
        // the next opening hands the local record to the server's memory
        val local = records.getAReplayRecordById(room, "1")!!
        viewModel.savePlaybackMemory(memory(local.progressTime!!, local.timestamp!!))
        assertTrue(await(viewModel.saved, "saved"))
        viewModel.fetchPlaybackMemory(room)
        assertEquals(754, await(viewModel.playbackMemory, "the memory").second)

        // an older record (another device's stale one) does not move it back
        viewModel.saved.value = null
        // Timestamp 1000 is older than the 2000 saved above, so the memory read next still gives
        // 754, not 30.
        viewModel.savePlaybackMemory(memory(30, 1_000L))
        await(viewModel.saved, "saved")
        viewModel.playbackMemory.value = null
        viewModel.fetchPlaybackMemory(room)
        assertEquals(754, await(viewModel.playbackMemory, "the memory").second)
    }

    @Test
    fun aRoomNeverWatchedHasNoMemory() {
        login()
        val viewModel = LiveViewModel(repository())
        // Set non-null first so the wait can see the fetch clear it; if it were left null, waitFor
        // would pass before any answer came.
        viewModel.playbackMemory.value = PlaybackMemoryBody()
        viewModel.fetchPlaybackMemory("agora-room-102")
        waitFor("the answer") { viewModel.playbackMemory.value == null }
        assertNull(viewModel.playbackMemory.value)
    }

    @Test
    fun aWatchWindowIsRecordedAndItsEndUpdatesOnlyThatRecord() {
        login()
        val viewModel = LiveViewModel(repository())
        // nanoTime keeps the flag unique, so store.find reaches only this window's row.
        val flag = System.nanoTime()
        viewModel.submitRecord(PBRecordBody().apply { this.flag = flag; roomId = room; type = 1; userId = 1; startTime = "2024-03-02 20:00:00" })
        waitFor("the start recorded") { AgoraLiveTestSupport.server.store().find("playbackRecords", "flag", flag.toString()) != null }
        viewModel.saveRecord(PBRecordBody().apply { this.flag = flag; roomId = room; type = 1; userId = 1; endTime = "2024-03-02 20:02:00"; viewTime = 120 })
        assertTrue(await(viewModel.recordSaved, "the end saved"))
        val row = AgoraLiveTestSupport.server.store().find("playbackRecords", "flag", flag.toString())
        assertEquals(120, row.get("viewTime").asInt)

        viewModel.recordSaved.value = null
        // flag + 1 was never started, so no row matches it and recordSaved turns false.
        viewModel.saveRecord(PBRecordBody().apply { this.flag = flag + 1; roomId = room; type = 1; userId = 1; endTime = "x"; viewTime = 1 })
        assertFalse(await(viewModel.recordSaved, "the unknown window"))
    }
}
