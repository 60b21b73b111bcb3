/*
 * Checks that the bridge WebViewHelper installs on a com.tencent.smtt WebView under the name webFn
 * sends page calls of webJSExportAs to the right place. The update-name and cart-page keys reach
 * every listener added through addJsCall as key and data. The return-to-login key goes to the
 * LoadingViewModel's load instead. The test subclasses WebViewHelper only to reach injectJsBridge,
 * then calls the bridge by reflection, as page script would.
 */
package com.telveria.ykt.common

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.common.webview.WebHost
import com.telveria.ykt.common.webview.WebViewHelper
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewHelperTest {

    /**
     * Counts calls to the session's load; the test expects exactly one, coming from the
     * return-to-login key.
     */
    private var loads = 0

    /**
     * A LoadingViewModel whose only effect is counting load; each LiveData getter returns a new
     * holder, so nothing observed through it keeps state between calls.
     */
    private val session = object : LoadingViewModel {
        override fun load() { loads++ }
        override fun getLoadingLiveData() = MutableLiveData(false)
        override fun getTitleLiveData() = MutableLiveData("")
        override fun getContentLiveData() = MutableLiveData("")
        override fun onRefresh() {}
        override fun onLoadMore() {}
        override fun clear() {}
        override fun onMessage(message: String) {}
    }

    @Test
    fun bridgeHandsPageKeysToListenersAndLoginToTheSession() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val webView = WebView(activity)
        val host = object : WebHost<WebView> {
            override fun getWebView() = webView
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showError() {}
            override fun hideError() {}
            override fun showFileChooser() {}
            override fun setTitle(title: String?) {}
            override fun getLoadError() = false
            override fun setLoadError(isError: Boolean) {}
        }
        val helper = object : WebViewHelper(host, session) {
            // Wraps injectJsBridge so the test attaches the bridge directly to the view, with no
            // page load.
            fun attach() = injectJsBridge(webView)
        }
        val calls = mutableListOf<String>()
        helper.addJsCall { key, data -> calls += "$key=$data" }
        helper.attach()

        // The bridge is registered on the platform WebView behind webView.view, so it is looked up
        // on Robolectric's shadow of that view; its method is then reached by reflection because
        // the bridge's type is not referenced here.
        val bridge = shadowOf(webView.view as android.webkit.WebView).getJavascriptInterface("webFn")
        val export = bridge.javaClass.getMethod("webJSExportAs", String::class.java, String::class.java)
        export.invoke(bridge, WebViewHelper.UPDATE_NAME, "1")
        export.invoke(bridge, WebViewHelper.TURN_CART_PAGE, "{\"id\":2}")
        export.invoke(bridge, WebViewHelper.RETURN_TO_LOGIN, "")

        // The return-to-login call adds no entry, so listeners see only the other two keys, in the
        // order they were sent.
        assertEquals(listOf("updateName=1", "turnCartPage={\"id\":2}"), calls)
        assertEquals(1, loads)
    }
}
