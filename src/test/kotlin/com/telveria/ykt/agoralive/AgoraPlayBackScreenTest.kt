/*
 * Opens the replay screen through ARouter, as the app does, and checks what it writes to the
 * server's store. Once it opens, a playbackRecords row appears for the user and room. On leaving,
 * an agoraMemories row holds the page's last position, and the record gains an endTime. The
 * position reaches the screen through the WebView's JavaScript bridge webFn, which the test calls
 * by reflection. The second test drives pause and resume and checks the javascript: URLs the
 * screen loads into the page.
 */
package com.telveria.ykt.agoralive

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.StandInServer
import com.telveria.ykt.agoralive.ui.pb.AgoraPlayBackActivity
import com.telveria.ykt.study.ScreenTestSupport.newUser
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Agora replay screen (/agora_live/AgoraPlaybackActivity): it records the watch, and leaving keeps the page's position as the replay's memory. */
@RunWith(RobolectricTestRunner::class)
class AgoraPlayBackScreenTest {

    @Test
    fun leavingTheReplayKeepsItsPositionAndClosesTheWatchRecord() {
        // The first value is the user id that this test's rows are matched on in the store.
        val (id, _) = newUser()
        val store = StandInServer.server.store()
        ARouter.getInstance().build("/agora_live/AgoraPlaybackActivity")
            .withString("play_url_key", StandInServer.server.baseUrl() + "playback/70001/index.html")
            .withString("roomId_key", "agora-room-101").withLong("offeringChapterId", 1001).withBoolean("type_key", false)
            .navigation()
        val screen = opened(AgoraPlayBackActivity::class.java)
        // Null until the screen has written this user's row for the room, which the wait below
        // relies on.
        fun record() = store.table("playbackRecords").map { it.asJsonObject }
            .firstOrNull { it.get("userId").asString == id && it.get("roomId").asString == "agora-room-101" }
        waitFor("the watch record") { record() != null }

        // the page reports where it is through its bridge
        val page = shadowOf(screen.findViewById<WebView>(R.id.webView).view as android.webkit.WebView)
        val bridge = page.getJavascriptInterface("webFn")
        // Reports playbackTime 300 as the page script would; those 300 seconds are what the memory
        // must hold.
        bridge.javaClass.getMethod("webJSExportAs", String::class.java, String::class.java).invoke(bridge, "playbackTime", "300")

        screen.findViewById<View>(R.id.cl_back).performClick()
        waitFor("leaving") { screen.isFinishing }
        // the memory and the end record are saved side by side; the screen closes on the record
        waitFor("the memory") { store.table("agoraMemories").any { it.asJsonObject.get("userId").asString == id } }
        val memory = store.table("agoraMemories").map { it.asJsonObject }.single { it.get("userId").asString == id }
        assertEquals(300, memory.get("second").asInt)
        assertTrue(record()!!.get("endTime").asString.isNotEmpty())
    }

    @Test
    fun theReplayPausesInTheBackgroundAndPlaysOnReturn() {
        val (id, _) = newUser()
        val store = StandInServer.server.store()
        ARouter.getInstance().build("/agora_live/AgoraPlaybackActivity")
            .withString("play_url_key", StandInServer.server.baseUrl() + "playback/70001/index.html")
            .withString("roomId_key", "agora-room-101").withLong("offeringChapterId", 1001).withBoolean("type_key", false)
            .navigation()
        // Built from the intent ARouter started, so the controller can drive pause and resume
        // directly.
        val screen = Robolectric.buildActivity(AgoraPlayBackActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        waitFor("the watch record") {
            store.table("playbackRecords").any { it.asJsonObject.get("userId").asString == id }
        }
        val page = shadowOf(screen.get().findViewById<WebView>(R.id.webView).view as android.webkit.WebView)
        screen.pause()
        // The pause URL is checked at once, while the play URL on resume is waited for.
        assertEquals("javascript:pause()", page.lastLoadedUrl)
        screen.resume()
        waitFor("the page shown again") { page.lastLoadedUrl == "javascript:play()" }
    }
}
