/*
 * Robolectric tests of the full-screen web player, opened with the page's URL, time, sound state
 * and play state as extras. They read the process-wide GSYVideoManager instance and the player
 * view for the opening state. They also read the webPlayer LiveEventBus key for the state handed
 * back when the screen closes.
 */
package com.telveria.ykt.web

import android.content.Intent
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.web.bean.WebPlayerBean
import com.telveria.ykt.web.player.WebPlayerActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The H5 page's full-screen player: it opens where the page was, and hands its state back on leaving. */
@RunWith(RobolectricTestRunner::class)
class WebPlayerTest {

    /**
     * The time extra is in seconds: 90 here becomes a player position of 90_000 milliseconds.
     * Idling after setup runs what setup posted to the main looper before any check.
     */
    private fun open(playing: Boolean, soundOn: Boolean) = Robolectric.buildActivity(
        WebPlayerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebPlayerActivity::class.java)
            .putExtra(WebPlayerActivity.URL_KEY, "https://h5.example/media/lesson.mp4")
            .putExtra(WebPlayerActivity.TIME_KEY, 90)
            .putExtra(WebPlayerActivity.VOICE_STATE_KEY, soundOn)
            .putExtra(WebPlayerActivity.PLAY_STATE_KEY, playing)
    ).setup().also { ShadowLooper.idleMainLooper() }

    @Test
    fun aPausedVideoOpensAtItsTimeAndBackHandsTheStateToThePage() {
        val controller = open(playing = false, soundOn = true)
        val activity = controller.get()
        val returned = mutableListOf<WebPlayerBean>()
        LiveEventBus.get("webPlayer", WebPlayerBean::class.java).observeForever { returned += it }

        assertFalse(GSYVideoManager.instance().isPlaying)
        assertEquals(90_000, activity.binding.player.currentPositionWhenPlaying)

        // Back is sent as a key event. The screen then posts a bean on webPlayer, with the time
        // still in seconds (90) and an empty src, and finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(WebPlayerBean(playState = false, src = "", time = 90, voiceState = true)), returned)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPlayingVideoKeepsPlayingMutedAndPausesWithTheScreen() {
        // With playing on and sound off, the manager plays muted. Pausing the activity pauses
        // playback, and resuming sets the player's play state again.
        val controller = open(playing = true, soundOn = false)
        val player = controller.get().binding.player
        assertTrue(GSYVideoManager.instance().isPlaying)
        assertTrue(GSYVideoManager.instance().isNeedMute)

        controller.pause()
        assertFalse(GSYVideoManager.instance().isPlaying)
        controller.resume()
        assertTrue(player.playState)
    }
}
