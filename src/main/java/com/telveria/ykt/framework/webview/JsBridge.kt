package com.telveria.ykt.framework.webview

import android.webkit.JavascriptInterface
import com.tencent.smtt.sdk.WebView

/**
 * The page's "webFn" object: the page calls webFn.webJSExportAs(name, data), and the screen's
 * handler gets the name and data. Calls into the page go through the same web view.
 */
class JsBridge {

    interface JsMessageHandler {
        fun onMessage(name: String?, data: String?)
    }

    private var handler: JsMessageHandler? = null
    private var webView: WebView? = null

    fun attach(webView: WebView) {
        this.webView = webView
        // The name must stay "webFn", because the page looks the object up by it.
        webView.addJavascriptInterface(this, "webFn")
    }

    fun setJsMessageHandler(handler: JsMessageHandler?) {
        this.handler = handler
    }

    /**
     * WebView runs this on its JavaScript thread, so the handler must switch threads before
     * touching views.
     */
    @JavascriptInterface
    fun webJSExportAs(name: String?, data: String?) {
        handler?.onMessage(name, data)
    }

    fun callJs(js: String) {
        // post() runs loadUrl on the view's thread, whatever thread calls this.
        webView?.let { it.post { it.loadUrl(js) } }
    }

    fun reload() {
        webView?.let { it.post { it.reload() } }
    }
}
