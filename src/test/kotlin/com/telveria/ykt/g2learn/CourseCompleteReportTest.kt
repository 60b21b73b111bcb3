/*
 * Before each test the seed user is signed in against the local server. Each test then opens the
 * activity through getIntent with a course id and waits on the main looper for the result before
 * using the share button. Course 103 leads the web view to a report URL under the server's base,
 * while 101 yields the server's not-ended message as a toast. The share sheet is found in the
 * fragment manager under the tag ShareDialog, and its buttons are clicked inside its dialog.
 * Results are read from the clipboard, the next started activity and the latest toast.
 */
package com.telveria.ykt.g2learn

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.telveria.ykt.R
import com.telveria.ykt.StandInServer
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.ui.learningcenter.coursecompletereport.CourseCompleteReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.CoreEndpoints

/**
 * The course-complete report: opened by its intent for a course, it fetches the report's key from
 * the stand-in server, shows the report page and offers its link through the share sheet; a
 * course that has not ended has no report, and the share button then offers nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CourseCompleteReportTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var baseUrl: String

    @Before
    fun signIn() {
        // Points the app at the server and caches a pair issued for user 1, so the activity's
        // requests carry accepted tokens.
        baseUrl = StandInServer.pointAppAtServer().baseUrl()
        val pair = CoreEndpoints.issue(StandInServer.server.store(), "1")
        val cache = SharedCacheUtils.getInstance(app)
        cache.setAccessToken(pair["access_token"] as String)
        cache.setRefreshToken(pair["refresh_token"] as String)
        cache.setLogin(true)
    }

    private fun open(offeringId: String): CourseCompleteReportActivity =
        Robolectric.buildActivity(CourseCompleteReportActivity::class.java,
            CourseCompleteReportActivity.getIntent(app, offeringId)).setup().get()

    /**
     * Fails with timed out after 15 seconds; each pass drains the main looper so network results
     * posted there are applied.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun shareSheet(activity: CourseCompleteReportActivity) =
        activity.supportFragmentManager.findFragmentByTag("ShareDialog") as DialogFragment?

    @Test
    fun reportOfAnEndedCourseIsShownAndItsLinkCopiedFromTheShareSheet() {
        val activity = open("103")
        val expected = baseUrl + "cc/zcanswerstatchapterreport/pub/ccr-103"
        val web = activity.findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_view)
        // The report is shown once the web view's URL equals this address.
        waitFor { web.url == expected }

        activity.findViewById<View>(R.id.iv_btn_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = shareSheet(activity)!!
        sheet.requireDialog().findViewById<View>(R.id.btn_copy).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the report URL on the clipboard as its first item and confirms with a toast.
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.The_clipboard_has_been_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sharingToWeChatHandsTheReportLinkToWeChat() {
        val activity = open("103")
        val web = activity.findViewById<com.tencent.smtt.sdk.WebView>(R.id.web_view)
        // Any loaded URL is enough here; the shared text is then checked against it.
        waitFor { web.url != null }

        activity.findViewById<View>(R.id.iv_btn_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shareSheet(activity)!!.requireDialog().findViewById<View>(R.id.btn_wx).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The send intent is aimed at the com.tencent.mm package, and its text ends with the
        // report URL.
        assertEquals("com.tencent.mm", sent.`package`)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(web.url))
        assertEquals(app.getString(R.string.Share_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun courseNotEndedShowsTheServersMessageAndTheShareButtonOffersNothing() {
        val activity = open("101")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("课程尚未结课", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.iv_btn_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a report there is nothing to share, so no ShareDialog fragment is added.
        assertNull(shareSheet(activity))
    }
}
