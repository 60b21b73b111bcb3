/*
 * Drives the shop and course-change screens against the stub REST server. Each test builds its
 * activity from the screen's own getIntent, then checks either the views it draws or the next
 * activity it starts. Before each test the app is pointed at the server and user "1" is signed in
 * with a newly issued token pair; the course-change test also runs the real start and main screens
 * until their sync fills the local database. Web-backed screens go through their WebViewFragment:
 * bridge() calls the same export the page's JavaScript would, loaded() reads back the URL or
 * script the screen pushed into the web view, and nextStarted() pops the next recorded launch.
 */
package com.telveria.ykt.g2rest

import android.os.Looper
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.R
import com.telveria.ykt.StandInServer
import com.telveria.ykt.common.db.provide.AssistTeacherProvide
import com.telveria.ykt.common.db.provide.DictionaryProvide
import com.telveria.ykt.common.db.provide.TeacherProvide
import com.telveria.ykt.framework.provider.TokenProviders
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.framework.webview.WebViewFragment
import com.telveria.ykt.shell.ShellSupport
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.ui.market.cart.CartActivity
import com.telveria.ykt.ui.market.goodsdetail.GoodsDetailActivity
import com.telveria.ykt.ui.market.order.OrderActivity
import com.telveria.ykt.ui.market.teacherdetail.TeacherDetailActivity
import com.telveria.ykt.ui.refund.RefundActivity
import com.telveria.ykt.ui.refund.refundrecord.RefundRecordActivity
import com.telveria.ykt.ui.uneroll.UnerollActivity
import com.telveria.ykt.user.widget.BadgeSpan
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CoreEndpoints

/**
 * The G2 shop and course-change screens, each opened by the intent its callers build: the
 * dropped/changed course list from the stand-in server (with the teachers, tutors and subjects the
 * main screen synced) and its refund pages, the order, cart,
 * goods and teacher pages, whose web pages talk to the screen through the "webFn" bridge.
 */
@RunWith(RobolectricTestRunner::class)
class G2ShopScreensTest {

    /**
     * The Robolectric application, used both to build intents and to read the activity launches
     * recorded on its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Root URL of the server, set anew before every test; the assertions append paths such as
     * "refund" or "goods/7" to it with no separator.
     */
    private lateinit var baseUrl: String

    @Before
    fun signIn() {
        // Must run before any screen is built, so that the screens' requests and page URLs point
        // at this server.
        baseUrl = StandInServer.pointAppAtServer().baseUrl()
        ARouter.init(app)
        // Issues an access/refresh token pair for user id "1" in the server's own store, so the
        // server accepts the tokens the app then sends.
        val pair = CoreEndpoints.issue(StandInServer.server.store(), "1")
        // Hands the pair to the app's token provider as a completed sign-in.
        TokenProviders.getInstance().loginSuccess("13800000001", pair["access_token"] as String, pair["refresh_token"] as String)
        // Runs whatever the sign-in posted to the main thread before the test body starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls done() for up to 15 s of wall time and throws AssertionError on timeout. Each round
     * idles the main looper so results posted from background requests are delivered, then sleeps
     * 10 ms so those background threads can progress.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Each web screen hosts its page in a WebViewFragment inside fl_container; the cast throws if
     * that container holds anything else.
     */
    private fun page(activity: AppCompatActivity): WebViewFragment =
        activity.supportFragmentManager.findFragmentById(R.id.fl_container) as WebViewFragment

    /** The URL the page's web view last loaded (the X5 view runs on the system web view here). */
    private fun loaded(activity: AppCompatActivity): String? =
        shadowOf(page(activity).webView!!.view as WebView).lastLoadedUrl

    /**
     * Calls the web helper's export exactly as the page's JavaScript would, then idles the main
     * looper so the handler's UI changes and activity launches are visible to the next assertion.
     */
    private fun bridge(activity: AppCompatActivity, name: String, data: String?) {
        page(activity).webHelper.webJSExportAs(name, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pops the next launch recorded on the application shadow, or null if nothing was started
     * since the last pop; each call consumes one launch.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    /** The main screen as the start screen opens it, signed in, until its sync has filled the app's database. */
    private fun startMainScreenAndSync() {
        ShellSupport.freshInstall()
        ShellSupport.signIn()
        ShellSupport.prefs.setShowPrivacy(true)
        // Launches the start screen and idles it. Clicking the countdown text skips the wait, and
        // follow() moves on to the screen the start screen opens.
        val start = ShellSupport.launch().get()
        ShellSupport.idle()
        start.findViewById<TextView>(R.id.tv_count_down_time).performClick()
        ShellSupport.follow()
        // Waits until the sync has written teacher 11, assistant teacher 2 and the subject
        // dictionary entry with value "1", which the course-change test needs before it opens its
        // screen.
        ShellSupport.until {
            runBlocking {
                TeacherProvide().getTeacherById(11) != null && AssistTeacherProvide().getAssistTeacherById(2) != null &&
                    DictionaryProvide().getDictByTypeAndValue("subject", "1") != null
            }
        }
        // Resets CustomDownloadService's static fields to an uninitialised state after the main
        // screen has run.
        CustomDownloadService.initialized = false
        CustomDownloadService.downloadManager = null
    }

    @Test
    fun unerollRowsShowTheSyncedTeacherTutorAndSubjectAndOpenTheRefundPage() {
        startMainScreenAndSync()
        val activity = Robolectric.buildActivity(UnerollActivity::class.java, UnerollActivity.getIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_course_list)
        // The list fills asynchronously from the server, and the test expects exactly two courses.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // A RecyclerView creates no view holders until it is measured and laid out; a 1080×1920
        // layout gives the first row a view to inspect.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        fun text(id: Int) = row.findViewById<TextView>(id).text
        assertEquals("数四年级数学秋季班", text(R.id.tv_uneroll_course_name).toString())
        // The course name carries exactly one BadgeSpan, and it covers the first character.
        assertEquals(1, (text(R.id.tv_uneroll_course_name) as Spanned).getSpans(0, 1, BadgeSpan::class.java).size)
        assertEquals("李老师", text(R.id.tv_uneroll_course_teacher).toString())
        assertEquals("赵老师", text(R.id.tv_uneroll_course_assist_teacher).toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_uneroll_course_teacher_avatar).visibility)
        assertEquals("每周日 14:00-15:30", text(R.id.tv_uneroll_course_time_dec).toString())

        // The apply button sits on the activity, not in a row; clicking it starts RefundActivity
        // with the refund page URL.
        activity.findViewById<View>(R.id.tv_uneroll_apply).performClick()
        val refund = nextStarted()
        assertEquals(RefundActivity::class.java.name, refund.component!!.className)
        assertEquals(baseUrl + "refund", refund.getStringExtra("url"))
    }

    @Test
    fun refundPageShowsItsRecordButtonWhenThePageAsks() {
        val activity = Robolectric.buildActivity(RefundActivity::class.java,
            RefundActivity.getIntent(app, baseUrl + "refund")).setup().get()
        // The screen loads the given URL with "?client=android" appended, so baseUrl + "refund"
        // becomes baseUrl + "refund?client=android".
        assertEquals(baseUrl + "refund?client=android", loaded(activity))
        val record = activity.findViewById<View>(R.id.tv_refund_record)

        // The test sends this bridge call two values: "show" sets the record button to VISIBLE and
        // "hide" sets it to GONE.
        bridge(activity, "showRefundRecordBtn", "show")
        assertEquals(View.VISIBLE, record.visibility)
        record.performClick()
        val next = nextStarted()
        assertEquals(RefundRecordActivity::class.java.name, next.component!!.className)
        // The record page's URL is the refund URL with "/record" appended.
        assertEquals(baseUrl + "refund/record", next.getStringExtra("url"))

        bridge(activity, "showRefundRecordBtn", "hide")
        assertEquals(View.GONE, record.visibility)
    }

    @Test
    fun orderPageShowsCustomerServiceOnRequestAndBackLeaves() {
        val controller = Robolectric.buildActivity(OrderActivity::class.java,
            OrderActivity.getIntent(app, baseUrl + "order")).setup()
        val activity = controller.get()
        assertEquals(baseUrl + "order?client=android", loaded(activity))
        val service = activity.findViewById<View>(R.id.iv_customer_service)
        // The customer-service icon starts hidden, and only the page's request shows it.
        assertEquals(View.GONE, service.visibility)

        bridge(activity, "showCustomerServiceBtn", "show")
        assertEquals(View.VISIBLE, service.visibility)
        // The toolbar back arrow finishes the activity directly.
        activity.findViewById<View>(R.id.iv_toolbar_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cartSwitchesBetweenEditAndPayAndHandsThePageTheTokens() {
        val activity = Robolectric.buildActivity(CartActivity::class.java,
            CartActivity.getIntent(app, baseUrl + "cart")).setup().get()
        val edit = activity.findViewById<android.widget.TextView>(R.id.tv_edit)

        // The page reports its mode: "pay" shows the edit button with the 编辑 label, "edit"
        // relabels it 完成, and "empty" hides it.
        bridge(activity, "sendModel", "pay")
        assertEquals(View.VISIBLE, edit.visibility)
        assertEquals("编辑", edit.text.toString())
        // Clicking edit makes the screen run changeModel('edit') in the page through a javascript:
        // URL, which the shadow web view records as its last loaded URL.
        edit.performClick()
        assertEquals("javascript: changeModel('edit');", loaded(activity))
        bridge(activity, "sendModel", "edit")
        assertEquals("完成", edit.text.toString())
        bridge(activity, "sendModel", "empty")
        assertEquals(View.GONE, edit.visibility)

        // The data here is null. The screen answers by running a script that stores the cached
        // access token in the page's localStorage under salt-classes-token.
        bridge(activity, "setToken", null)
        val token = SharedCacheUtils.getInstance(app).accessToken
        assertTrue(loaded(activity)!!.contains("localStorage.setItem('salt-classes-token', '$token')"))
    }

    @Test
    fun goodsDetailOpensCartAndTeacherPagesAndOffersSharing() {
        val activity = Robolectric.buildActivity(GoodsDetailActivity::class.java,
            GoodsDetailActivity.getIntent(app, baseUrl + "goods/7")).setup().get()
        assertEquals(baseUrl + "goods/7?client=android", loaded(activity))

        // A leading slash makes no difference: "/cart" and "teacher/11" both resolve to baseUrl
        // followed by the path without the slash.
        bridge(activity, "turnCartPage", "/cart")
        val cart = nextStarted()
        assertEquals(CartActivity::class.java.name, cart.component!!.className)
        assertEquals(baseUrl + "cart", cart.getStringExtra("url"))

        bridge(activity, "turnTeacherDetailPage", "teacher/11")
        val teacher = nextStarted()
        assertEquals(TeacherDetailActivity::class.java.name, teacher.component!!.className)
        assertEquals(baseUrl + "teacher/11", teacher.getStringExtra("url"))

        // The share button stays hidden until the page sends a title to share.
        val share = activity.findViewById<View>(R.id.btn_share)
        assertEquals(View.GONE, share.visibility)
        bridge(activity, "shareTitle", "奥数精品课")
        assertEquals(View.VISIBLE, share.visibility)
    }

    @Test
    fun signedOutCartRequestOpensNoCart() {
        // Clears both the cached login flag and the token provider's live login status before the
        // screen is built.
        SharedCacheUtils.getInstance(app).setLogin(false)
        TokenProviders.getInstance().loginStatus.value = false
        val activity = Robolectric.buildActivity(GoodsDetailActivity::class.java,
            GoodsDetailActivity.getIntent(app, baseUrl + "goods/7")).setup().get()
        bridge(activity, "turnCartPage", "/cart")
        val next = nextStarted()
        // The request may start some other screen or nothing at all; only a cart launch fails the
        // test.
        assertTrue(next == null || next.component?.className != CartActivity::class.java.name)
    }

    @Test
    fun teacherPageOpensTheCoursesItLinks() {
        val activity = Robolectric.buildActivity(TeacherDetailActivity::class.java,
            TeacherDetailActivity.getIntent(app, baseUrl + "teacher/11")).setup().get()
        assertEquals(baseUrl + "teacher/11?client=android", loaded(activity))
        // The course link arrives as "/goods/7" and opens GoodsDetailActivity at baseUrl +
        // "goods/7".
        bridge(activity, "turnCourseDetailPage", "/goods/7")
        val goods = nextStarted()
        assertEquals(GoodsDetailActivity::class.java.name, goods.component!!.className)
        assertEquals(baseUrl + "goods/7", goods.getStringExtra("url"))
    }
}
