/*
 * Shows a slide web page and links it both ways with the live screen through event buses. Outward,
 * setData and setSocketHandle call page functions with escaped arguments, a horizontal swipe calls
 * the page's next or previous slide function, and a tap posts "switchLiveBar" on the "live" bus.
 * Inward, the page calls the "webFn" bridge, whose messages are reposted on the "socket" or "live"
 * bus. The touch listener, the WebViewClient and handleMessage share one Handler, so opening a
 * link can withdraw a queued tap.
 */
package com.telveria.ykt.agoralive.ui.ppt

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.agoralive.models.WbEventEntity
import com.telveria.ykt.agoralive.utils.WebViewCapture
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.utils.log.LogUtils
import com.telveria.ykt.common.webview.WebViewHelper
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

@SuppressLint("SetJavaScriptEnabled")
class PPTView(context: Context) : WebView(context), Handler.Callback {

    /**
     * Created first in initWebView, which runs from init, so it exists before the touch listener
     * or the client can use it.
     */
    private lateinit var mHandler: Handler

    init {
        initWebView()
    }

    companion object {
        private const val MSG_SWITCH_BAR = 1
        private const val MSG_HIDE_BAR = 2
    }

    /**
     * 加载网络链接
     */
    fun setUrl(url: String) {
        LogUtils.debug("setUrl-pre", url)
        // The page is always m-wb.html under the H5 base URL from DataContext.
        loadUrl(DataContext.getInstance().h5Url + "play/m-wb.html")
        LogUtils.debug("setUrl", this.url)
    }

    /**
     * 设置数据
     */
    fun setData(data: String) {
        LogUtils.debug("setData", data)
        loadUrl("javascript:setData('${escapeJs(data)}')")
    }

    private fun escapeJs(text: String): String {
        val sb = StringBuilder(text.length)
        for (c in text) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.toInt()))
            }
        }
        return sb.toString()
    }

    /**
     * 设置socket数据
     */
    fun setSocketHandle(entity: WbEventEntity) {
        entity.apply {
            LogUtils.debugObject(entity)
            // The event, as text, and the value are escaped separately and passed as the two
            // string arguments of socketHandle.
            loadUrl("javascript:socketHandle('${escapeJs(event.toString())}','${escapeJs(entity.value)}')")
        }
    }

    /**
     * 截取网页大图并保存到相册
     * @param title 标题
     */
    fun shareWithTitle(title: String) {
        // init receives this view and the title before captureWebView, which takes no arguments of
        // its own, and the resulting bitmap then goes to the album.
        WebViewCapture.init(context, this, title)
        val bitmap = WebViewCapture.captureWebView()
        WebViewCapture.saveToAlbum(bitmap)
    }

    /**
     * 销毁webview
     */
    fun destroyWebView() {
        // Teardown runs in order: loading stops, children go, the client is cleared so no more
        // page callbacks arrive, and a failure in cookie sync is only printed, so destroy still
        // runs last.
        stopLoading()
        removeAllViewsInLayout()
        removeAllViews()
        webViewClient = null
        try {
            CookieSyncManager.getInstance().stopSync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        destroy()
    }

    fun initWebView() {
        mHandler = Handler(this)
        settings?.run {
            javaScriptEnabled = true // 允许使用js
            /**
             * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
             * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
             * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
             * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
             */
            useWideViewPort = true // 关键点
            loadWithOverviewMode = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            setLoadsImagesAutomatically(true)
            setDefaultTextEncodingName("utf-8")
            domStorageEnabled = true

            // 80 * 1024 * 1024 = 83,886,080 bytes, kept in the app's cache directory.
            setAppCacheMaxSize(80 * 1024 * 1024.toLong())// 80M
            val appCachePath = context?.applicationContext?.cacheDir?.absolutePath
            setAppCachePath(appCachePath)
            setAllowFileAccess(true)
            setAppCacheEnabled(true)
            cacheMode = WebSettings.LOAD_NO_CACHE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            }
        }

        webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Clears any tap still queued, so following a link doesn't toggle the live bar,
                // and then loads the URL in this same view.
                mHandler.sendEmptyMessage(MSG_HIDE_BAR)
                view?.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The app type is injected at page start, at finish and on every progress update
                // above 30, so a load reapplies it several times.
                WebViewHelper.injectAppType(view!!)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Tokens go into the page's localStorage only for URLs under the H5 base and only
                // while logged in.
                if (url != null && url.startsWith(DataContext.getInstance().h5Url) &&
                    SharedCacheUtils.getInstance(context).isLogin) {
                    val accessToken = SharedCacheUtils.getInstance(context).accessToken
                    val refreshToken = SharedCacheUtils.getInstance(context).refreshToken
                    view?.loadUrl(
                        "javascript: localStorage.setItem('salt-classes-token', '" + accessToken +
                            "');localStorage.setItem('salt-classes-refresh_token', '" + refreshToken + "');"
                    )
                }
                WebViewHelper.injectAppType(view!!)
                LogUtils.debug(url)
            }

            override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler?, error: SslError?) {
                // Any SSL error cancels the load.
                handler?.cancel()
            }
        }

        webChromeClient = ProgressChromeClient()
        setOnTouchListener(object : OnTouchListener {

            var downX: Float = 0f
            var downY: Float = 0f
            var moveX: Float = 0f
            var moveY: Float = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        // Move is reset to the down point, so a tap with no ACTION_MOVE has zero
                        // travel and doesn't reuse the last gesture's values.
                        moveX = downX
                        moveY = downY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        moveX = event.getX()
                        moveY = event.getY()
                    }
                    MotionEvent.ACTION_UP -> {
                        // The horizontal travel from down to the last move decides the action. If
                        // down is at x=300 and the last move is at x=200, the travel is -100,
                        // which is below -80, so the next slide is shown. A travel of +100 shows
                        // the previous slide. Anything within ±80 counts as a tap.
                        if (moveX - downX < -80) {
                            LogUtils.debug("左滑")
                            loadUrl("javascript: AppPPTNext()")

                        } else if (moveX - downX > 80) {
                            LogUtils.debug("右滑")
                            loadUrl("javascript:AppPPTPrev()")
                        } else {
                            // The tap is queued rather than handled at once, so MSG_HIDE_BAR from
                            // a link can still remove it.
                            mHandler.sendEmptyMessageDelayed(MSG_SWITCH_BAR, 0L)
                        }
                    }
                }
                // Returning false lets the WebView handle every touch too, so scrolling and links
                // keep working.
                return false
            }
        })
        addJavascriptInterface(WebJsBridge(), "webFn")
    }

    /**
     * A null or unknown message returns false as unhandled.
     */
    override fun handleMessage(msg: Message?): Boolean {
        when (msg?.what) {
            MSG_HIDE_BAR -> {
                mHandler.removeMessages(MSG_SWITCH_BAR)
                return true
            }
            MSG_SWITCH_BAR -> {
                LiveEventBus.get<String>("live").post("switchLiveBar")

                return true
            }
            else -> return false
        }
    }

    /**
     * Registered as "webFn". "getSocketMsg" reposts the data on the "socket" bus, "exit" posts
     * "finish" on the "live" bus, and any other key, null included, is only logged.
     */
    inner class WebJsBridge {
        @JavascriptInterface
        fun webJSExportAs(key: String?, data: String?) {
            LogUtils.debug(key, data)
            when (key) {
                "getSocketMsg" -> {
                    LiveEventBus.get<String>("socket").post(data)
                }
                "exit" -> {
                    LiveEventBus.get<String>("live").post("finish")
                }
                else -> {
                }
            }
        }
    }

    /**
     * 自定义 WebChromeClient
     */
    private class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress > 30) {
                WebViewHelper.injectAppType(view!!)
            }
        }
    }
}
