/*
 * Exercises WebViewActivity as the router opens it. open() navigates the route with a url and
 * extras, takes the intent the router asked Android to start, and builds the activity from that
 * intent. The page side is imitated by calling the webFn JavaScript interface's webJSExportAs
 * method by reflection. The app's answers are read from ShadowWebView's last loaded URL, which
 * receives javascript: calls. Dialogs are found among the activity's fragments by class, and the
 * finishTest and webPlayer LiveEventBus channels carry events. After each action the main looper
 * runs for 300 ms so that posted work and fragment transactions complete.
 */
package com.telveria.ykt.web

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.R
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.context.AppEnvironment
import com.telveria.ykt.common.webview.fileCallback
import com.telveria.ykt.share.ShareDialog
import com.telveria.ykt.study.ScreenTestSupport
import com.telveria.ykt.web.bean.WebPlayerBean
import com.telveria.ykt.web.dialog.WebChooseDialog
import com.telveria.ykt.web.dialog.WebConfirmDialog
import com.telveria.ykt.web.dialog.WebDialog
import com.telveria.ykt.web.player.WebPlayerActivity
import com.tencent.smtt.sdk.ValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** The generic web page: opened by its route with its extras, its page's bridge calls, its dialogs and file chooser. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * idleFor advances the looper clock by 300 ms, so posts delayed within that window also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Opens the page as the app's screens do, through the route, and starts what it asked Android for. */
    private fun open(url: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): ActivityController<WebViewActivity> {
        StandInServer.pointAppAtServer()
        // Gives the router's internal launcher the test application as its context through its
        // private static field, which navigation() then uses to start the activity.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // The extras lambda lets a test add booleans, strings or ints to the route before it is
        // sent.
        ARouter.getInstance().build("/web/webviewActivity").withString("url", url).also(extras).navigation()
        // The intent the router started carries the route's extras, so the activity is built
        // exactly as the app would launch it.
        val intent = shadowOf(app).nextStartedActivity
        // setup() runs create, start and resume, and idle lets the first load complete.
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * The activity's web view wraps a platform WebView here, and its shadow records loaded URLs
     * and registered JavaScript interfaces.
     */
    private fun page(activity: WebViewActivity): ShadowWebView = shadowOf(activity.webView.view as android.webkit.WebView)

    /** The page calls the app as its script does: window.webFn.webJSExportAs(key, data). */
    private fun call(activity: WebViewActivity, key: String, data: String) {
        val bridge = page(activity).getJavascriptInterface("webFn")
        // The bridge's class is not known to the test, so the method is looked up by name with two
        // String parameters.
        bridge.javaClass.getMethod("webJSExportAs", String::class.java, String::class.java).invoke(bridge, key, data)
        idle()
    }

    /**
     * The last matching fragment is returned, so a dialog shown again is found instead of an
     * earlier instance.
     */
    private fun <T> shown(activity: WebViewActivity, cls: Class<T>): T? =
        activity.supportFragmentManager.fragments.filterIsInstance(cls).lastOrNull()

    /** The page's file input opened, its result going into [picked]; the chooser it shows. */
    private fun chooser(activity: WebViewActivity, picked: MutableList<List<Uri>?>): WebChooseDialog {
        // fileCallback is a top-level variable the activity reports to. Each answer appends its
        // Uri list, or null, so a closed chooser shows up as a null entry.
        fileCallback = ValueCallback { picked += it?.toList() }
        activity.showFileChooser()
        idle()
        return shown(activity, WebChooseDialog::class.java)!!
    }

    @Test
    fun aRelativeAddressOpensOnTheH5HostAndATransparentPageHasOnlyAFloatingBack() {
        val plain = open("/homework/12").get()
        // A leading slash is dropped when the path is joined to the H5 host, and client=android is
        // added after "?".
        assertEquals(AppEnvironment.getInstance().h5Url + "homework/12?client=android", page(plain).lastLoadedUrl)
        assertEquals(View.VISIBLE, plain.findViewById<View>(R.id.toolbar).visibility)

        val tran = open("https://h5.example/recommend?x=1") { it.withBoolean("isTran", true) }.get()
        // An address that already has a query gets client=android after "&" instead.
        assertEquals("https://h5.example/recommend?x=1&client=android", page(tran).lastLoadedUrl)
        assertEquals(View.GONE, tran.findViewById<View>(R.id.toolbar).visibility)
        tran.findViewById<View>(R.id.iv_float_back).performClick()
        assertTrue(tran.isFinishing)
    }

    @Test
    fun thePageSetsTheRightMenuAndClosesItselfWhenATestEnds() {
        val activity = open("jieke?classId=3").get()
        call(activity, "showNavigationRightItem", """{"itemTitle":"规则","itemTitleColor":"#FF0000","targetAction":"showRules"}""")
        val right = activity.findViewById<TextView>(R.id.tv_sub_title)
        assertEquals(View.VISIBLE, right.visibility)
        assertEquals("规则", right.text)
        right.performClick()
        idle()
        assertEquals("javascript:showRules()", page(activity).lastLoadedUrl)

        // The three-digit form #F00 is parsed to the same red as #FF0000.
        call(activity, "showNavigationRightItem", """{"itemTitle":"规则","itemTitleColor":"#F00","targetAction":"showRules"}""")
        assertEquals(Color.RED, right.currentTextColor)

        // Empty data hides the right menu item.
        call(activity, "showNavigationRightItem", "")
        assertEquals(View.GONE, right.visibility)

        val ended = mutableListOf<Boolean>()
        // observeForever records every finishTest event without a lifecycle owner.
        LiveEventBus.get("finishTest", Boolean::class.java).observeForever { ended += it }
        call(activity, "finishTest", "")
        assertEquals(listOf(true), ended)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageThatBlocksClosingAsksFirstAndRunsTheChosenScript() {
        val activity = open("homework/12").get()
        call(activity, "blockCloseShowDialog",
            """{"msg":"作业还没提交，确定离开吗？","cancelText":"离开","cancelJs":"leavePage","confirmText":"继续作答","confirmJs":"stayOnPage"}""")
        // While a block is set, back shows the page's dialog instead of closing.
        activity.onBackPressed()
        idle()
        val dialog = shown(activity, WebDialog::class.java)!!
        assertEquals("作业还没提交，确定离开吗？", dialog.requireView().findViewById<TextView>(R.id.tv_dialog_msg).text)
        dialog.requireView().findViewById<View>(R.id.tv_dialog_confirm).performClick()
        idle()
        // The confirm button runs the confirmJs script named by the page.
        assertEquals("javascript:stayOnPage()", page(activity).lastLoadedUrl)
        assertFalse(activity.isFinishing)

        // Empty data clears the block, so the next back closes the page.
        call(activity, "blockCloseShowDialog", "")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitAsksBeforeClosingTheApp() {
        val activity = open("tutor").get()
        call(activity, "exit", "")
        val confirm = shown(activity, WebConfirmDialog::class.java)!!
        assertEquals("确定退出应用吗？", confirm.requireView().findViewById<TextView>(R.id.tv_dialog_msg).text)
        confirm.requireView().findViewById<View>(R.id.tv_dialog_cancel).performClick()
        idle()
        assertFalse(activity.isFinishing)

        // Each exit call shows a new confirm dialog, and shown() picks this newest one.
        call(activity, "exit", "")
        shown(activity, WebConfirmDialog::class.java)!!.requireView().findViewById<View>(R.id.tv_dialog_confirm).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFileChooserHandsThePickedFileToThePageOrNothingWhenClosed() {
        val activity = open("feedback").get()
        val picked = mutableListOf<List<Uri>?>()
        chooser(activity, picked).requireView().findViewById<View>(R.id.tv_web_album).performClick()
        idle()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, asked.intent.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        // The picked content Uri goes back through the activity result to the callback as a
        // one-item list.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(listOf(listOf(photo)), picked)

        // Closing the chooser without picking reports null to the page.
        chooser(activity, picked).dismiss()
        idle()
        assertEquals(listOf(listOf(photo), null), picked)

        ScreenTestSupport.forgetFileProviderFolders()
        chooser(activity, picked).requireView().findViewById<View>(R.id.tv_web_photo).performClick()
        idle()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The camera branch passes its own output Uri, and a result with an empty intent reports
        // that Uri to the page.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        assertEquals(listOf(listOf(photo), null, listOf(output)), picked)
    }

    @Test
    fun aFullScreenVideoOpensThePlayerAndItsStateGoesBackToThePage() {
        val activity = open("html/course/video").get()
        // Opens WebPlayerActivity with the source, time and play state taken from the JSON.
        call(activity, "fullScreenPlay", """{"src":"https://h5.example/media/a.mp4","time":12,"playState":true,"voiceState":false}""")
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(WebPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("https://h5.example/media/a.mp4", player.getStringExtra(WebPlayerActivity.URL_KEY))
        assertEquals(12, player.getIntExtra(WebPlayerActivity.TIME_KEY, 0))
        assertTrue(player.getBooleanExtra(WebPlayerActivity.PLAY_STATE_KEY, false))

        // An event on the webPlayer channel reaches the page as setPlayerState with the bean's
        // JSON, where src is empty because none was posted.
        LiveEventBus.get("webPlayer", WebPlayerBean::class.java).post(WebPlayerBean(playState = false, time = 30, voiceState = true))
        idle()
        assertEquals("""javascript:setPlayerState('{"playState":false,"src":"","time":30,"voiceState":true}')""", page(activity).lastLoadedUrl)
    }

    @Test
    fun theAudioPlayerPageGetsTheFileListAndPositionOnceLoaded() {
        val files = """[{"id":5,"fileName":"第1课.mp3"},{"id":6,"fileName":"第2课.mp3"}]"""
        val activity = open(AppEnvironment.getInstance().h5Url + "html/player/") { it.withString("data", files).withInt("index", 1) }.get()
        val web = activity.webView.view as android.webkit.WebView
        // The shadow never loads pages, so onPageFinished is called directly. The page then
        // receives the file list and index through setData.
        page(activity).webViewClient.onPageFinished(web, page(activity).lastLoadedUrl)
        assertEquals("""javascript:setData('$files', 1)""", page(activity).lastLoadedUrl)
    }

    @Test
    fun thePageSharesThroughTheSharePanel() {
        val activity = open("m-shop/indexNew").get()
        call(activity, "wxShare", """{"url":"https://h5.example/invite/1","title":"一起来学","text":"送你一节课"}""")
        val panel = shown(activity, ShareDialog::class.java)!!
        // Copy puts the shared url on the clipboard and closes the panel, so no added ShareDialog
        // remains.
        panel.requireView().findViewById<View>(R.id.btn_copy).performClick()
        idle()
        val clip = (app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!
        assertEquals("https://h5.example/invite/1", clip.getItemAt(0).text)
        assertNull(shown(activity, ShareDialog::class.java)?.takeIf { it.isAdded })
    }
}
