package com.telveria.ykt.commerce

import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.StandInServer
import com.telveria.ykt.main.ui.main.MainActivity
import com.telveria.ykt.shop.R
import com.telveria.ykt.shop.ui.MarketFragment
import com.telveria.ykt.study.ScreenTestSupport.app
import com.telveria.ykt.study.ScreenTestSupport.opened
import com.telveria.ykt.study.ScreenTestSupport.signIn
import com.telveria.ykt.study.ScreenTestSupport.waitFor
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shop tab of the main screen: the shop's page loads from the H5 host, and the page's cart call opens the cart for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MarketScreenTest {

    @Test
    fun theShopPageLoadsAndItsCartCallOpensTheCart() {
        signIn(atHome = false)
        ARouter.getInstance().build("/main/main").navigation()
        val main = opened(MainActivity::class.java)
        val shop = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().single()
        waitFor("the shop's page") { shop.view?.findViewById<WebView>(R.id.web_view) != null }
        val page = shadowOf(shop.requireView().findViewById<WebView>(R.id.web_view).view as android.webkit.WebView)
        waitFor("the shop's page") { page.lastLoadedUrl != null }
        assertEquals(StandInServer.server.baseUrl() + "m-shop/indexNew?client=android", page.lastLoadedUrl)

        val bridge = page.getJavascriptInterface("webFn")
        bridge.javaClass.getMethod("webJSExportAs", String::class.java, String::class.java).invoke(bridge, "turnCartPage", "/m-shop/cart")
        waitFor("the cart") { shadowOf(app).peekNextStartedActivity() != null }
        val cart = shadowOf(app).nextStartedActivity
        assertEquals("com.telveria.ykt.web.WebViewActivity", cart.component!!.className)
        assertEquals(StandInServer.server.baseUrl() + "m-shop/cart", cart.getStringExtra("url"))
        assertEquals("cart", cart.getStringExtra("webType"))
    }
}
