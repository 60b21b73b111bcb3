/*
 * Robolectric tests of the share panel, reached through UmengServiceImpl as a ShareHandler on a
 * bare AppCompatActivity. Each share opens a ShareDialog tagged with the config's title. Clicking
 * a target either starts an ACTION_SEND intent for that app's package or shows a toast when the
 * package is not installed. The logger turns the handler's callbacks into labelled strings, so
 * tests assert the order of start and done events. Installed apps are simulated by registering
 * package names with the shadow package manager.
 */
package com.telveria.ykt.web

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.telveria.ykt.R
import com.telveria.ykt.common.bean.LiveRoomConfig
import com.telveria.ykt.common.log.ErrorLogger
import com.telveria.ykt.common.provider.ShareHandler
import com.telveria.ykt.share.ShareDialog
import com.telveria.ykt.umeng.push.UmengServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Share: the share panel, each target handed to its app, copy link, the screenshot share. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity, event list
     * and config.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val shareHandler: ShareHandler = UmengServiceImpl()
    private val events = mutableListOf<String>()
    /**
     * Callbacks become labels: info is start, debug is done, warn is cancel and error is error. So
     * "start WEIXIN, done WEIXIN" means info, then debug, for that target.
     */
    private val logger = object : ErrorLogger {
        override fun info(message: String) { events += "start $message" }
        override fun error(message: String, throwable: Throwable?) { events += "error $message" }
        override fun debug(message: String) { events += "done $message" }
        override fun warn(message: String) { events += "cancel $message" }
    }
    /**
     * The title also becomes the panel's fragment tag. The subtitle is the link, brandName is the
     * subject, and description is the first line of the shared text.
     */
    private val config = LiveRoomConfig().apply {
        title = "report"
        subtitle = "https://h5.example/report/7"
        brandName = "我的学习报告"
        description = "第3课"
    }

    private fun install(vararg packages: String) = packages.forEach {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = it })
    }

    /** Opens the share panel and clicks one of its buttons. */
    private fun shareVia(buttonId: Int): ShareDialog {
        shareHandler.share(activity, config, logger)
        // The first idle lets the dialog's fragment transaction run before the lookup by tag; the
        // second runs whatever the click posted.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("report") as ShareDialog
        dialog.requireView().findViewById<android.view.View>(buttonId).performClick()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun weChatGetsTheLinkAndThePanelCloses() {
        install("com.tencent.mm")
        val dialog = shareVia(R.id.btn_wx)

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.tencent.mm", sent.`package`)
        assertEquals("我的学习报告", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is the description, a newline, then the link: 第3课, then \n, then the URL.
        assertEquals("第3课\nhttps://h5.example/report/7", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("start WEIXIN", "done WEIXIN"), events)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aTargetWhoseAppIsMissingSharesNothing() {
        install("com.tencent.mm")
        // With only WeChat installed, QZone needs QQ, so the click gives a toast, no intent and no
        // logger event. Once QQ is installed, the same button sends to QQ, and the event list
        // holds only that second attempt.
        shareVia(R.id.btn_qzone)
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        install("com.tencent.mobileqq")
        shareVia(R.id.btn_qzone)
        assertEquals("com.tencent.mobileqq", shadowOf(activity).nextStartedActivity.`package`)
        assertEquals(listOf("start QZONE", "done QZONE"), events)
    }

    @Test
    fun copyLinkPutsTheLinkOnTheClipboardUnlessThereIsNone() {
        shareVia(R.id.btn_copy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://h5.example/report/7", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())

        // Clearing the link and renaming the title gives the new panel its own tag, so the lookup
        // cannot return the first panel. The toast record is reset so the null check sees only
        // this click.
        config.subtitle = ""
        config.title = "empty"
        ShadowToast.reset()
        shareHandler.share(activity, config, logger)
        ShadowLooper.idleMainLooper()
        (activity.supportFragmentManager.findFragmentByTag("empty") as ShareDialog)
            .requireView().findViewById<android.view.View>(R.id.btn_copy).performClick()
        ShadowLooper.idleMainLooper()
        // With no link, copying leaves the clipboard as it was and shows no toast.
        assertEquals("https://h5.example/report/7", clipboard.primaryClip!!.getItemAt(0).text)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aScreenshotGoesToMomentsOrToAFriendOnlyWithWeChat() {
        val screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // true asks for WeChat Moments; without WeChat installed, the call only toasts and logs
        // nothing.
        shareHandler.shareScreenshot(activity, screen, logger, true)
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertTrue(events.isEmpty())

        install("com.tencent.mm")
        shareHandler.shareScreenshot(activity, screen, logger, true)
        shareHandler.shareScreenshot(activity, screen, logger, false)
        val first = shadowOf(activity).nextStartedActivity
        assertEquals("image/*", first.type)
        assertEquals("com.tencent.mm", first.`package`)
        assertEquals(listOf("start WEIXIN_CIRCLE", "done WEIXIN_CIRCLE", "start WEIXIN", "done WEIXIN"), events)
    }
}
