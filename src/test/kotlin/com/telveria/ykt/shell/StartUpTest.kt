/*
 * Launches the manifest's launcher on an empty AppPreferences and checks the start screen before
 * and after the privacy terms. While the dialog is up, the countdown is hidden. Agreeing starts
 * the countdown, declining finishes without starting anything, and each of the dialog's three
 * links starts WebViewActivity. Time is moved with ShellSupport.idle, and the next screen is read
 * from the activity the app asked Android to start.
 */
package com.telveria.ykt.shell

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telveria.ykt.R
import com.telveria.ykt.main.ui.main.MainActivity
import com.telveria.ykt.main.ui.startup.PrivacyDialog
import com.telveria.ykt.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start screen from the manifest's launcher with the real App: the privacy terms on a first
 * start, the countdown and its skip on later starts, both leading to the main screen by route.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @Before
    fun freshInstall() = ShellSupport.freshInstall()

    private fun privacyDialog(start: FragmentActivity): PrivacyDialog? =
        start.supportFragmentManager.findFragmentByTag(PrivacyDialog::class.java.simpleName) as PrivacyDialog?

    @Test
    fun aFirstStartAsksForTheTermsAndAgreeingCountsDownToTheMainScreen() {
        val start = ShellSupport.launch().get() as FragmentActivity
        ShellSupport.idle()
        val dialog = privacyDialog(start)!!
        val countdown = start.findViewById<TextView>(R.id.tv_count_down_time)
        // The countdown stays hidden until the terms are answered, so it cannot lead on before
        // agreement.
        assertEquals(View.GONE, countdown.visibility)

        dialog.dialog!!.findViewById<TextView>(R.id.tv_tv_dialog_privacy_agree).performClick()
        assertTrue(ShellSupport.prefs.isShowPrivacy)
        ShellSupport.idle(1500)
        // 1.5 seconds after agreeing the label shows 2. A further 3 seconds reaches the end, which
        // finishes the screen.
        assertEquals("2 跳过", countdown.text.toString())
        assertFalse(start.isFinishing)
        ShellSupport.idle(3000)
        assertTrue(start.isFinishing)
        assertEquals(MainActivity::class.java, ShellSupport.follow().get().javaClass)
    }

    @Test
    fun decliningTheTermsClosesTheAppAndAsksAgainNextTime() {
        val start = ShellSupport.launch().get() as FragmentActivity
        ShellSupport.idle()
        privacyDialog(start)!!.dialog!!.findViewById<TextView>(R.id.tv_tv_dialog_privacy_dont_agree).performClick()
        // Five seconds is longer than the countdown takes after agreeing, so a main screen started
        // late would also be caught.
        ShellSupport.idle(5000)
        assertTrue(start.isFinishing)
        // Declining leaves the flag false, so the next launch shows the dialog again.
        assertFalse(ShellSupport.prefs.isShowPrivacy)
        assertNull(shadowOf(ShellSupport.app).nextStartedActivity)
    }

    @Test
    fun theThreeAgreementLinksOpenTheirWebPages() {
        val start = ShellSupport.launch().get() as FragmentActivity
        ShellSupport.idle()
        val content = privacyDialog(start)!!.dialog!!.findViewById<TextView>(R.id.tv_dialog_privacy_content)
        val text = content.text as Spanned
        // getSpans gives no set order. Sorting by start offset lines the links up with the text
        // from left to right.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》", "《儿童隐私保护指引》"),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        val opened = links.map {
            it.onClick(content)
            val intent = shadowOf(ShellSupport.app).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            // Each url extra ends in a clause path. The part after the last "clause/" is the page
            // name compared below.
            intent.getStringExtra("url")!!.substringAfterLast("clause/")
        }
        assertEquals(listOf("custom", "privacy", "childrenPrivacy"), opened)
        // Opening the links leaves the dialog attached, so the terms still need an answer.
        assertTrue(privacyDialog(start)!!.isAdded)
    }

    @Test
    fun aLaterStartCountsDownAtOnceAndSkipOpensTheMainScreen() {
        ShellSupport.prefs.setShowPrivacy(true)
        val start = ShellSupport.launch().get() as FragmentActivity
        ShellSupport.idle()
        assertNull(privacyDialog(start))
        val countdown = start.findViewById<TextView>(R.id.tv_count_down_time)
        assertEquals(View.VISIBLE, countdown.visibility)
        countdown.performClick()
        assertTrue(start.isFinishing)
        assertEquals(MainActivity::class.java, ShellSupport.follow().get().javaClass)
        // the countdown reaching 0 afterwards opens no second main screen
        ShellSupport.idle(5000)
        // follow already took the skip's intent, so null here means the countdown ending started
        // nothing more.
        assertNull(shadowOf(ShellSupport.app).nextStartedActivity)
    }
}
