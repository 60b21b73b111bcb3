/*
 * Drives VideoPlayActivity under Robolectric with intents for a downloaded file, an online video
 * with and without its token, and a downloaded file that does not exist. Each test builds the
 * activity through play, moves the paused main looper's clock with seconds, and reads the
 * controller's elapsed-time text to tell whether playback is running.
 */
package com.telveria.ykt.playback

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.baijiayun.download.DownloadModel
import com.telveria.ykt.playback.ui.R
import com.telveria.ykt.playback.ui.activity.VideoPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** One video in VideoPlayActivity, downloaded or online. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {

    private fun play(intent: Intent): VideoPlayActivity {
        // setClass changes the caller's intent in place to target VideoPlayActivity, so each test
        // passes only its extras.
        intent.setClass(RuntimeEnvironment.getApplication(), VideoPlayActivity::class.java)
        return Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
    }

    private fun currentTime(activity: VideoPlayActivity) =
        activity.findViewById<TextView>(R.id.cover_player_controller_text_view_curr_time).text.toString()

    /**
     * idleFor moves the main looper's clock forward by n seconds and runs everything due in that
     * span; this is what advances the player's time text.
     */
    private fun seconds(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n))

    @Test
    fun downloadedVideoPlaysFromItsFileAndLoopsAtTheEnd() {
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "replay").apply { mkdirs() }
        File(folder, "room_5.mp4").writeBytes(ByteArray(1024))
        val model = DownloadModel().apply { targetFolder = folder.path; targetName = "room_5.mp4"; videoDuration = 5; videoName = "第1讲" }
        val activity = play(Intent().putExtra("isOffline", true).putExtra("videoDownloadModel", model))
        // Seven one-second steps on a 5-second file. The time reads 00:01 to 00:04, and 00:00 at
        // the fifth step shows the video started over. Steps six and seven then continue from that
        // restart.
        val shown = (1..7).map { seconds(1); currentTime(activity) }
        assertEquals(listOf("00:01", "00:02", "00:03", "00:04", "00:00", "00:01", "00:02"), shown)
        assertEquals("00:05", activity.findViewById<TextView>(R.id.cover_player_controller_text_view_total_time).text.toString())
    }

    @Test
    fun onlineVideoNeedsItsTokenAndBackClosesThePlayer() {
        val online = play(Intent().putExtra("videoId", 77L).putExtra("token", "t-77"))
        seconds(2)
        assertEquals("00:02", currentTime(online))

        val refused = play(Intent().putExtra("videoId", 77L))
        seconds(2)
        // Without the token extra the time is still 00:00 after two seconds, so playback never
        // began.
        assertEquals("00:00", currentTime(refused))
        refused.findViewById<android.view.View>(R.id.cover_player_controller_image_view_back_icon).performClick()
        assertTrue(refused.isFinishing)
    }

    @Test
    fun missingDownloadedFileDoesNotPlay() {
        val model = DownloadModel().apply { targetFolder = "/nonexistent"; targetName = "x.mp4"; videoDuration = 5 }
        val activity = play(Intent().putExtra("isOffline", true).putExtra("videoDownloadModel", model))
        seconds(2)
        assertEquals("00:00", currentTime(activity))
    }
}
