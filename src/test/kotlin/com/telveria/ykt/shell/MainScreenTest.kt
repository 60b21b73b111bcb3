/*
 * Starts the app from its launcher, skips the start screen, and follows to the main screen. It
 * then checks the bottom tabs and pager, the permission and signed-out dialogs, and what a
 * signed-in start exchanges with StandInServer's store. freshInstall runs before each test so
 * AppPreferences begins empty. startMainScreen is the shared path: mark the terms agreed, launch,
 * tap the countdown, then follow the started activity. Tests that seed or edit store tables put
 * them back at the end, so later tests see the tables as they were.
 */
package com.telveria.ykt.shell

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.R
import com.telveria.ykt.StandInServer
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.db.provide.PlaybackProvide
import com.telveria.ykt.common.dialog.UpgradeDialog
import com.telveria.ykt.main.ui.main.MainActivity
import com.telveria.ykt.main.ui.main.PermissionDialog
import com.telveria.ykt.main.ui.main.SignOutDialog
import com.telveria.ykt.shop.ui.MarketFragment
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.main.StudyMainFragment
import com.telveria.ykt.user.ui.mine.MineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The main screen as the start screen opens it (manifest launcher, real App, skip): its three
 * tabs, the "main" channel and next_action, the first-start permission notice, the signed-out
 * notice, and what a signed-in start sends to and fetches from the server.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun freshInstall() = ShellSupport.freshInstall()

    /** A signed-in main screen sets up the download service for its user; the next test's user starts afresh. */
    @After
    fun releaseTheDownloads() {
        CustomDownloadService.initialized = false
        CustomDownloadService.downloadManager = null
    }

    private fun startMainScreen(): ActivityController<Activity> {
        // With the terms already agreed, the start screen shows no privacy dialog, and its
        // countdown is visible and can be tapped.
        ShellSupport.prefs.setShowPrivacy(true)
        val start = ShellSupport.launch().get()
        ShellSupport.idle()
        // Tapping the countdown skips the wait. Robolectric only records the activity the start
        // screen asks for, so follow builds and sets it up.
        start.findViewById<TextView>(R.id.tv_count_down_time).performClick()
        val main = ShellSupport.follow()
        ShellSupport.idle()
        return main
    }

    private fun startMain(): FragmentActivity = startMainScreen().get() as FragmentActivity

    /**
     * Dialogs are looked up by a tag equal to their class's simple name. cast returns null when no
     * fragment has that tag, which is how a closed dialog is detected.
     */
    private fun <T : DialogFragment> shown(main: FragmentActivity, cls: Class<T>): T? =
        cls.cast(main.supportFragmentManager.findFragmentByTag(cls.simpleName))

    @Test
    fun theThreeTabsSwitchByTapByTheMainChannelAndByNextAction() {
        val screen = startMainScreen()
        val main = screen.get()
        val pager = main.findViewById<ViewPager>(R.id.main_viewpager)
        val tabs = main.findViewById<TabLayout>(R.id.tab_bottom)
        assertEquals(3, tabs.tabCount)
        assertEquals(listOf(MarketFragment::class.java, StudyMainFragment::class.java, MineFragment::class.java),
            (0 until 3).map { pager.adapter!!.instantiateItem(pager, it).javaClass })
        assertEquals(0, pager.currentItem)

        (tabs.getTabAt(2)!!.view as View).performClick()
        assertEquals(2, pager.currentItem)
        // The value posted on the main channel is the tab index. idle lets the observer run before
        // the pager is checked.
        LiveEventBus.get("main", Int::class.java).post(0)
        ShellSupport.idle()
        assertEquals(0, pager.currentItem)
        assertTrue(tabs.getTabAt(0)!!.isSelected)

        // a push or message about a course opens the study tab of the running main screen
        screen.newIntent(Intent(main, MainActivity::class.java).putExtra("next_action", "course"))
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun theFirstStartExplainsThePermissionsOnceThenAsksAndroid() {
        val main = startMain()
        val dialog = shown(main, PermissionDialog::class.java)!!
        dialog.dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        ShellSupport.idle()
        val asked = shadowOf(main as Activity).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked)
        assertNull(shown(main, PermissionDialog::class.java))

        // A second main screen with the same preferences shows no notice, so it appears only on
        // the first start.
        assertNull(shown(startMain(), PermissionDialog::class.java))
    }

    @Test
    fun aSignedOutNoticeShowsItsMessageUntilConfirmed() {
        val main = startMain()
        LiveEventBus.get("signOut", String::class.java).post("账号已在别处登录")
        ShellSupport.idle()
        val notice = shown(main, SignOutDialog::class.java)!!
        assertEquals("账号已在别处登录", notice.dialog!!.findViewById<TextView>(R.id.tv_sign_out_dialog_tips).text.toString())
        notice.dialog!!.findViewById<View>(R.id.tv_sign_out_dialog_submit).performClick()
        ShellSupport.idle()
        assertNull(shown(main, SignOutDialog::class.java))
    }

    @Test
    fun aSignedInStartSendsTheClientAndTheWatchRecordsAndSyncsTheLists() {
        // pointAppAtServer and signIn must come before startMain so the start's requests carry the
        // seed user's tokens.
        StandInServer.pointAppAtServer()
        ShellSupport.signIn()
        val store = StandInServer.server.store()
        // Rows counted before the test, so only the rows this test adds are checked and removed at
        // the end.
        val before = store.table("playbackRecords").size()
        runBlocking {
            PlaybackProvide().insert(PlaybackDTO(roomId = "room-9", flag = 1, startTime = "2026-01-01 10:00:00",
                endTime = "2026-01-01 10:30:00", type = 1, userId = 1, viewTime = 1800))
        }
        ShellSupport.prefs.teacherRequestTime = "2999-01-01 00:00:00"
        startMain()
        // until polls because the app's requests finish on IO threads. Both the client record and
        // a new watch record must arrive.
        ShellSupport.until { store.find("clientInfos", "userId", "1") != null && store.table("playbackRecords").size() > before }
        assertEquals("android", store.find("clientInfos", "userId", "1").get("client").asString)
        val sent = store.table("playbackRecords").last().asJsonObject
        assertEquals(listOf("1", "room-9", "1800"), listOf(sent.get("userId").asString, sent.get("roomId").asString, sent.get("viewTime").asString))
        // After a successful upload, user 1's local watch records are emptied.
        ShellSupport.until { runBlocking { PlaybackProvide().getPlaybackByUserId(1) }.isEmpty() }
        // the lists changed since the stored time come down; none changed after 2999, so that time stays
        ShellSupport.until { !ShellSupport.prefs.dicRequestTime.isNullOrEmpty() }
        assertEquals("2999-01-01 00:00:00", ShellSupport.prefs.teacherRequestTime)
        store.remove("clientInfos", store.find("clientInfos", "userId", "1"))
        // Removing at index before, repeatedly, drops every row this test appended and leaves the
        // earlier ones.
        while (store.table("playbackRecords").size() > before) store.table("playbackRecords").remove(before)
    }

    @Test
    fun aNewerVersionOnTheServerOffersTheUpgrade() {
        val versions = StandInServer.server.store().table("appVersions")
        val first = versions[0]
        // Replaces the first appVersions row with an android entry at versionCode 61. The dialog
        // is expected to appear, so the installed code must be lower than 61.
        versions.set(0, JsonObject().apply {
            addProperty("clientType", "android"); addProperty("versionCode", 61); addProperty("versionName", "3.1.0")
            addProperty("forceUpdate", 0); addProperty("description", "新版本"); addProperty("url", "")
        })
        try {
            val main = startMain()
            ShellSupport.until { shown(main, UpgradeDialog::class.java) != null }
        } finally {
            // finally puts the original row back even when until times out.
            versions.set(0, first)
        }
    }

    @Test
    fun watchRecordsTheServerRefusesStayOnTheDevice() {
        StandInServer.pointAppAtServer()
        ShellSupport.signIn()
        // deleteAll first, so the single inserted record, which has no roomId and no times, is the
        // only one the start uploads. The server refuses it with the toast checked next.
        runBlocking { PlaybackProvide().deleteAll(); PlaybackProvide().insert(PlaybackDTO(flag = 1, type = 1, userId = 1, viewTime = 60)) }
        startMain()
        ShellSupport.until { ShadowToast.getTextOfLatestToast() == "参数错误" }
        assertEquals(1, runBlocking { PlaybackProvide().getPlaybackByUserId(1) }.size)
        runBlocking { PlaybackProvide().deleteAll() }
    }
}
