/*
 * Signs in, navigates to /main/main and picks up the single MarketFragment from MainActivity, all
 * through ScreenTestSupport helpers. It then waits until the fragment's WebView exists. The
 * Robolectric shadow of the platform WebView inside that wrapper reports the last loaded URL and
 * returns the "webFn" JavaScript interface. The tests then call that interface's webJSExportAs by
 * reflection, with a command name and an argument, the way page script would.
 */
package com.telveria.ykt.commerce

import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.StandInServer
import com.telveria.ykt.main.ui.main.MainActivity
import com.telveria.ykt.share.ShareDialog
import com.telveria.ykt.shop.R
import com.telveria.ykt.shop.ui.MarketFragment
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * The shop tab of the main screen: the shop's page loads from the H5 host, the page's cart call opens the cart for the
 * signed-in user, and its share call, made on the bridge's own thread, shows the share dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MarketScreenTest {

    @Test
    fun theShopPageLoadsAndItsCartCallOpensTheCart() {
        signIn(atHome = false)
        ARouter.getInstance().build("/main/main").navigation()
        val main = opened(MainActivity::class.java)
        // single() fails the test if the tab is missing or present more than once.
        val shop = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().single()
        waitFor("the shop's page") { shop.view?.findViewById<WebView>(R.id.web_view) != null }
        // The wrapper's view is cast to the platform WebView, because the Robolectric shadow is
        // what records loaded URLs and registered JavaScript interfaces.
        val page = shadowOf(shop.requireView().findViewById<WebView>(R.id.web_view).view as android.webkit.WebView)
        waitFor("the shop's page") { page.lastLoadedUrl != null }
        // The expected URL is the server's base URL followed by m-shop/indexNew with the
        // client=android query.
        assertEquals(StandInServer.server.baseUrl() + "m-shop/indexNew?client=android", page.lastLoadedUrl)

        val bridge = page.getJavascriptInterface("webFn")
        // The interface object is reached only through getJavascriptInterface, so its method is
        // looked up by name. It takes the command, turnCartPage, and the page's path.
        bridge.javaClass.getMethod("webJSExportAs", String::class.java, String::class.java).invoke(bridge, "turnCartPage", "/m-shop/cart")
        waitFor("the cart") { shadowOf(app).peekNextStartedActivity() != null }
        val cart = shadowOf(app).nextStartedActivity
        assertEquals("com.telveria.ykt.web.WebViewActivity", cart.component!!.className)
        // The page's path /m-shop/cart is expected to end up on the server base as m-shop/cart,
        // passed in the url extra.
        assertEquals(StandInServer.server.baseUrl() + "m-shop/cart", cart.getStringExtra("url"))
        assertEquals("cart", cart.getStringExtra("webType"))
    }

    @Test
    fun thePagesShareCallFromTheBridgeThreadShowsTheShareDialog() {
        signIn(atHome = false)
        ARouter.getInstance().build("/main/main").navigation()
        val main = opened(MainActivity::class.java)
        val shop = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().single()
        waitFor("the shop's page") { shop.view?.findViewById<WebView>(R.id.web_view) != null }
        // The second test reads only the bridge, not the loaded URL.
        val bridge = shadowOf(shop.requireView().findViewById<WebView>(R.id.web_view).view as android.webkit.WebView).getJavascriptInterface("webFn")

        // the page calls the bridge on the WebView's JavaBridge thread, not the main one
        var failure: Throwable? = null
        // The call is made on a separate thread and joined. An exception thrown there would not
        // fail the test by itself, so it is caught into failure, and join makes the write visible
        // to the assertion.
        thread {
            try {
                bridge.javaClass.getMethod("webJSExportAs", String::class.java, String::class.java)
                    .invoke(bridge, "wxShare", """{"url":"https://h5.example/m-shop/goods?id=7","title":"数学课","text":"好课","imageUrl":""}""")
            } catch (e: Throwable) {
                failure = e
            }
        }.join()
        // A null failure means the bridge method returned normally off the main thread.
        assertNull(failure)
        // The dialog may appear only after the main looper runs whatever the bridge posted, so the
        // test waits for a ShareDialog whose view exists.
        waitFor("the share dialog") { main.supportFragmentManager.fragments.any { it is ShareDialog && it.view != null } }
    }
}
