/*
 * Each test builds AddressActivity from its getIntent with a page URL on the local server, then
 * acts as the page would. It calls the JsInvokeNative bridge registered as webFn, posts RxBus
 * events, or feeds the web view's client callbacks, and reads the results back from Robolectric
 * shadows. Token state lives both in SharedCacheUtils and in the server's token store, so signIn
 * must run before any call that needs a signed-in user. open must run before the activity, webView
 * or bridge getters, which all read the controller. Work that goes over the network is awaited
 * with runMainUntil.
 */
package com.telveria.ykt.g1shop

import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.telveria.ykt.R
import com.telveria.ykt.StandInServer
import com.telveria.ykt.base.event.RxBus
import com.telveria.ykt.framework.utils.SharedCacheUtils
import com.telveria.ykt.login.ui.login.LoginActivity
import com.telveria.ykt.network.entity.LoginOut
import com.telveria.ykt.network.entity.LoginSuccess
import com.telveria.ykt.network.entity.ReLogin
import com.telveria.ykt.ui.market.cart.CartActivity
import com.telveria.ykt.ui.market.teacherdetail.TeacherDetailActivity
import com.telveria.ykt.view.custom.js.JsInvokeNative
import com.telveria.ykt.view.view.AddressActivity
import com.youzan.androidsdk.hybrid.YouzanBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.CoreEndpoints

/**
 * The G1 shop's address page (a Youzan H5 page) started by its intent against the stand-in
 * server: the page's bridge asks for a new token, for the signed-in tokens and opens the shop's
 * other pages; a login elsewhere reaches the page; the web view's events drive the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AddressPageTest {

    /**
     * Initialized first among the fields, so the app points at the server before the cache is
     * fetched and before any activity is built.
     */
    private val server = StandInServer.pointAppAtServer()
    private val app = RuntimeEnvironment.getApplication()
    private val cache = SharedCacheUtils.getInstance(app)
    /**
     * Each load the activity makes from this URL carries a client=android query, which the tests
     * check through lastLoadedUrl.
     */
    private val pageUrl = server.baseUrl() + "m-shop/userAddress"

    private lateinit var controller: ActivityController<AddressActivity>
    /**
     * These getters read the lateinit controller, so they throw until open has run.
     */
    private val activity get() = controller.get()
    private val webView get() = activity.findViewById<YouzanBrowser>(R.id.web_view)
    private val bridge get() = shadowOf(webView).getJavascriptInterface("webFn") as JsInvokeNative

    private fun open() {
        // setup drives the activity through create, start and resume, so the page's first load has
        // already been issued when open returns.
        controller = Robolectric.buildActivity(AddressActivity::class.java, AddressActivity.getIntent(app, pageUrl)).setup()
    }

    /** Signs the seed user in with a fresh token pair of the server's store. */
    private fun signIn(): Map<String, Any> {
        // issue records the pair in the server's store for user 1, so the server later accepts
        // these tokens and can renew them.
        val pair = CoreEndpoints.issue(server.store(), "1")
        cache.setAccessToken(pair["access_token"] as String)
        cache.setRefreshToken(pair["refresh_token"] as String)
        cache.setLogin(true)
        return pair
    }

    /**
     * Polls for up to 20 seconds and drains the main looper between 20 ms sleeps, so callbacks
     * posted there run. On timeout it returns without failing and leaves the assertions after it
     * to report the failure. The final idle runs anything posted after the condition first held.
     */
    private fun runMainUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A request for the page itself (main frame, GET, no headers), passed to onReceivedError so
     * the failure belongs to the page rather than to a sub-resource.
     */
    private val mainFrameRequest = object : WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(pageUrl)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * The exact javascript: URL the activity loads to write both tokens into the page's
     * localStorage, so comparing against it checks both values and their order; a null token would
     * show up as the text null.
     */
    private fun tokensScript(access: String?, refresh: String?) =
        "javascript: localStorage.setItem('salt-classes-token', '$access');localStorage.setItem('salt-classes-refresh_token', '$refresh');"

    @Test
    fun thePageAsksForANewTokenAndGetsTheRenewedPair() {
        val old = signIn()
        open()
        // The first load appends client=android to the URL given to getIntent.
        assertEquals("$pageUrl?client=android", shadowOf(webView).lastLoadedUrl)

        // returnToLogin makes the activity renew the pair with the cached refresh token; the wait
        // ends once the cache holds a different refresh token.
        bridge.webJSExportAs("returnToLogin", "")
        runMainUntil { cache.refreshToken != old["refresh_token"] }

        // The server replaces the pair, so the old refresh token's row is gone, the new access and
        // refresh tokens share one row, and the page is then given that new pair.
        assertNull(server.store().find("tokens", "refresh_token", old["refresh_token"] as String))
        val row = server.store().find("tokens", "access_token", cache.accessToken)
        assertNotNull(row)
        assertEquals(row.get("refresh_token").asString, cache.refreshToken)
        assertEquals(tokensScript(cache.accessToken, cache.refreshToken), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aRefusedRenewalEndsTheLogin() {
        signIn()
        // A refresh token the server does not know, so the renewal is refused.
        cache.setRefreshToken("unknown-refresh")
        val access = cache.accessToken
        // Both subscriptions are made before the page opens, so no event posted during the test is
        // missed.
        val logouts = RxBus.getInstance().toObservable(LoginOut::class.java).test()
        val relogins = RxBus.getInstance().toObservable(ReLogin::class.java).test()
        open()

        bridge.webJSExportAs("returnToLogin", "")
        runMainUntil { relogins.values().isNotEmpty() }

        logouts.assertValueCount(1)
        relogins.assertValueCount(1)
        // A refused renewal leaves the cached access token unchanged and loads nothing new into
        // the page.
        assertEquals(access, cache.accessToken)
        assertEquals("$pageUrl?client=android", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun setTokenHandsTheSignedInTokensToThePageOnlyWhenSignedIn() {
        // With the login flag off, setToken must neither reload the page nor send it tokens.
        cache.setLogin(false)
        open()
        bridge.webJSExportAs("setToken", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(webView).reloadInvocations)
        assertEquals("$pageUrl?client=android", shadowOf(webView).lastLoadedUrl)

        val pair = signIn()
        bridge.webJSExportAs("setToken", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tokensScript(pair["access_token"] as String, pair["refresh_token"] as String), shadowOf(webView).lastLoadedUrl)
        // Once signed in, setToken both loads the tokens script with the issued pair and reloads
        // the page once.
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun aLoginElsewhereReachesTheOpenPage() {
        cache.setLogin(false)
        open()
        // The tokens are stored after the page opened, so only the LoginSuccess event can bring
        // them to the page.
        val pair = signIn()

        RxBus.getInstance().post(LoginSuccess())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(tokensScript(pair["access_token"] as String, pair["refresh_token"] as String), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pageEventsDriveLoadingErrorTitleAndReload() {
        open()
        val client = shadowOf(webView).webViewClient
        val loading = activity.findViewById<View>(R.id.loading)
        val error = activity.findViewById<View>(R.id.rl_no_data)

        client.onPageStarted(webView, pageUrl, null)
        assertEquals(View.VISIBLE, loading.visibility)
        // A null error is passed; handling it must still hide the loading view and show the error
        // view.
        client.onReceivedError(webView, mainFrameRequest, null)
        assertEquals(View.GONE, loading.visibility)
        assertEquals(View.VISIBLE, error.visibility)

        // Loading another URL first shows that the reload button loads the page URL again rather
        // than repeating the last load.
        webView.loadUrl("about:blank")
        activity.findViewById<View>(R.id.btn_reload).performClick()
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals("$pageUrl?client=android", shadowOf(webView).lastLoadedUrl)
        // After the reload, a finished page hides both the error and the loading views.
        client.onPageStarted(webView, pageUrl, null)
        client.onPageFinished(webView, pageUrl)
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.GONE, loading.visibility)

        // The page's title is copied into the toolbar's title view.
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "收货地址")
        assertEquals("收货地址", activity.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun backWalksThePageHistoryBeforeClosing() {
        open()
        // Two history entries give the web view exactly one step back.
        shadowOf(webView).pushEntryToHistory("$pageUrl?client=android")
        shadowOf(webView).pushEntryToHistory(server.baseUrl() + "m-shop/userAddressEdit")

        // With history, back steps back once in the page and keeps the activity open; the second
        // press finds no earlier entry and finishes the activity.
        activity.findViewById<View>(R.id.iv_toolbar_back).performClick()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.iv_toolbar_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBridgeOpensTheShopPagesAndSendsSignedOutUsersToLogin() {
        cache.setLogin(false)
        open()
        val started = shadowOf(activity)

        // Paths are joined to the server's base URL with or without a leading slash, so both
        // /m-shop/teacher/7 and m-shop/cart become baseUrl plus m-shop/….
        bridge.webJSExportAs("turnTeacherDetailPage", "/m-shop/teacher/7")
        var next = started.nextStartedActivity
        assertEquals(TeacherDetailActivity::class.java.name, next.component!!.className)
        assertEquals(server.baseUrl() + "m-shop/teacher/7", next.getStringExtra("url"))

        // The teacher page opens while signed out, but the cart needs a login and starts
        // LoginActivity instead.
        bridge.webJSExportAs("turnCartPage", "m-shop/cart")
        assertEquals(LoginActivity::class.java.name, started.nextStartedActivity.component!!.className)

        signIn()
        bridge.webJSExportAs("turnCartPage", "m-shop/cart")
        next = started.nextStartedActivity
        assertEquals(CartActivity::class.java.name, next.component!!.className)
        assertEquals(server.baseUrl() + "m-shop/cart", next.getStringExtra("url"))

        // toPay and an unknown key start no activity.
        bridge.webJSExportAs("toPay", "goods-1")
        bridge.webJSExportAs("unknownAction", "x")
        assertNull(started.nextStartedActivity)
    }
}
