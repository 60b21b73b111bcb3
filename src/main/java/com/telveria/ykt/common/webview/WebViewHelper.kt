/*
 * Wires a Tencent X5 WebView held by a WebHost to default or caller-supplied clients, page
 * settings, a JavaScript bridge and login-token syncing from a LoadingViewModel. Callers may swap
 * in clients through the with… builders, which only take effect if called before bindWebView,
 * because bindWebView installs whatever getOrCreate returns at that moment. Pages call the "webFn"
 * bridge: two keys are handled here by opening a page or reloading login, and every other key goes
 * to the registered listeners. PageWebViewClient and ChromeWebClient share the host's loadError
 * flag to decide whether the error view may be hidden. Chooser callbacks are parked in the shared
 * top-level slots until the host answers them or clearFileCallbacks cancels them.
 */
package com.telveria.ykt.common.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.base.R
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.AppUtils
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.base.utils.LogUtils
import com.telveria.ykt.base.utils.log.Logger
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.common.provider.LoadingViewModel
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.IOException
import org.json.JSONObject

/**
 * WebView 助手类
 * 封装通用的 WebView 初始化、JS 交互、客户端事件与文件回调等能力。
 */
open class WebViewHelper(
    private val webViewContainer: WebHost<WebView>,
    private val loginProvider: LoadingViewModel
) {

    /**
     * Keys a page passes as the first argument of webFn.webJSExportAs; apart from TURN_WEB_PAGE
     * and RETURN_TO_LOGIN, the helper only forwards them to listeners.
     */
    companion object {
        // JS 交互 key（供上层或外部页面引用）
        const val BACK_TO_ROOT = "backToRoot" // 回到互动课程主页面
        const val UPDATE_NAME = "updateName" // 更新用户名
        const val FINISH_TEST = "finishTest" // 返回上一级
        const val CHANGE_BACK_ICON = "changeBackIcon" // 切换返回按钮样式
        const val LISTEN_RELOAD = "listenReload" // 开启关闭刷新页面功能
        const val CLOSED_POST_RELOAD = "closedPostReload" // 指定页面关闭后刷新
        const val BLOCK_CLOSE_SHOW_DIALOG = "blockCloseShowDialog" // 拦截关闭弹框
        const val EXIT = "exit" // 关闭APP
        const val SHOW_NAVIGATION_RIGHT_ITEM = "showNavigationRightItem" // 是否显示导航栏右按键
        const val VIDEO_STK_PLAY = "videoSTKPlay"
        const val FULL_SCREEN_PLAY = "fullScreenPlay"
        const val OPEN_MODULE = "openModule" // 打开新页面
        const val CLOSE_MODULE = "closeModule" // 关闭当前页面
        const val BACK_CLOSE_MODULE = "backCloseModule" // 返回上个页面
        const val TURN_PAGE = "turnPage" // 跳页
        const val CLOSE_ALL_MODULE = "closeAllModule" // 关闭所有页面
        const val BACK_CLOSE_ALL_MODULE = "backCloseAllModule" // 返回所有页面
        const val NO_KEEP_IN_STACK = "noKeepInStack" // 不允许后退页面

        const val STACK = "_stack_" // 跳页/打开页面

        const val TURN_CART_PAGE = "turnCartPage" // 跳转到购物车
        const val TURN_COURSE_DETAIL_PAGE = "turnCourseDetailPage" // 跳转到课程详情页
        const val TURN_TEACHER_DETAIL_PAGE = "turnTeacherDetailPage" // 跳转到老师详情页

        const val TO_CART = "toCart" // 去购物车
        const val TO_PAY = "toPay" // 去结算

        const val SEND_MODEL = "sendModel"
        const val SHARE_TITLE = "shareTitle"
        const val TURN_SHOP_INDEX = "turnShopIndex" // 跳到商城首页
        const val RETURN_TO_LOGIN = "returnToLogin" // 跳到登录页面

        const val SET_TOKEN = "setToken"
        const val IMG_SAVE = "imgSave"
        const val OPEN_FILE = "openFile"
        const val SHOW_REFUND_RECORD_BTN = "showRefundRecordBtn" // 购买设备后显示右上角退款记录按钮
        const val SHOW_CUSTOMER_SERVICE_BTN = "showCustomerServiceBtn" // 是否显示右上角人工客服
        const val TURN_CUSTOMER_SERVICE_PAGE = "turnCustomerServicePage" // 跳转到人工客服
        const val TURN_WEB_PAGE = "turnWebPage" // 跳转到新的webview页面
        const val WX_SHARE = "wxShare" //分享到硬件盒子 分享到微信好友 预约测评
        const val BACK_PAGE = "backPage" // 部分组件向父组件传递信息的key
        const val WX_SHARE_IMAGE = "wxShareImage" // 分享到微信朋友圈
        const val SHARE_TO_FRIEND_CIRCLE = "shareToFriendCircle" // 分享到朋友圈
        const val HIDE_PAGE_TOP = "hidePageTop" // 隐藏上面的标题栏
        const val WITHDRAW = "withdraw" //回到预约测评列表✅
        const val MSG_MANAGE = "msgManage" //跳转信息管理✅
        const val EXIT_THE_TEST = "exitTheTest" //退出答题
        const val TURN_REPORT_PAGE = "turnReportPage" // 跳转进去真人或AI报告
        const val TURN_PAGE_WITH_EXIT = "turnPageWithExit" // 跳转页面时，需要关闭活动

        /** 地址拼装工具 */
        fun buildUrl(url: String?): String {
            var url = url
            if (url != null) {
                if (!url.startsWith("http", true)) {
                    url = Regex("/").replaceFirst(url, "") //把第一个/替换成空字符串
                    url = DataContext.getInstance().h5Url + url
                }
                // Any "client" substring, such as in "clientId", skips the append; otherwise
                // "a/b?x=1" gets "&client=android" and "a/b" gets "?client=android".
                if (!url.contains("client")) {
                    if (!url.contains("?")) {
                        url += "?client=android"
                    } else {
                        url += "&client=android"
                    }
                }
            }

            // A null input yields an empty string rather than null.
            return url ?: ""
        }

        /**
         * 注入 APP 类型标识到页面全局
         */
        fun injectAppType(webView: WebView) {
            // Sets window.YKTAppType to "android,<versionName>"; PageWebViewClient calls this
            // after each finished page so every newly loaded document gets the value.
            webView.loadUrl(
                "javascript:function setType(){\n" +
                        "                    window.YKTAppType = \"android," + AppUtils.getVersionName(
                    BaseApplication.getInstance()
                ) + "\";\n" +
                        "                }; setType()"
            )
        }
    }

    /**
     * Stays null until withWebViewClient supplies one or getOrCreateWebViewClient builds the
     * default.
     */
    private var webViewClient: WebViewClient? = null

    var chromeClient: WebChromeClient? = null

    protected var activity: BaseActivity<*>? = null

    var currentUrl: String? = null

    private var isReady = false

    /**
     * Listeners run in insertion order for each bridge call; nothing removes or de-duplicates
     * them.
     */
    var jsCalls = ArrayList<JsCallListener>()

    /** 统一的 JS 回调入口 */
    fun interface JsCallListener {
        fun onJsCall(key: String, data: String)
    }

    /**
     * Adding the same listener twice makes it fire twice per call.
     */
    fun addJsCall(jsCall: JsCallListener) {
        jsCalls.add(jsCall)
    }


    /**
     * Returns this so it can be chained; it must come before bindWebView to replace the default
     * client.
     */
    fun withWebViewClient(client: WebViewClient): WebViewHelper {
        this.webViewClient = client
        return this
    }

    /**
     * Like withWebViewClient, this only matters if called before bindWebView.
     */
    fun withChromeClient(client: WebChromeClient): WebViewHelper {
        this.chromeClient = client
        return this
    }



    /**
     * 注入原生与 H5 的桥接对象
     */
    protected fun injectJsBridge(webview: WebView) {
        // Pages reach this as window.webFn.webJSExportAs(key, data); both arguments are plain
        // strings, with data often holding JSON.
        webview.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            @Throws(IOException::class)
            fun webJSExportAs(key: String, data: String) {
                Logger.debug(key, data)
                // 内部统一拦截跳转与登录
                if (WebViewHelper.TURN_WEB_PAGE == key) {
                    openUrl(data)
                } else if (WebViewHelper.RETURN_TO_LOGIN == key) {
                    handleReturnToLogin()
                } else {
                    jsCalls.forEach { call -> call.onJsCall(key, data) }
                }
            }

        }, "webFn")
    }

    /**
     * 获取或创建 WebViewClient，子类可覆写自定义行为
     */
    protected open fun getOrCreateWebViewClient(): WebViewClient? {
        // Open so subclasses can return their own client; the default is built once and reused on
        // later calls.
        if (webViewClient == null) {
            webViewClient = PageWebViewClient(webViewContainer, loginProvider)
        }
        return webViewClient
    }

    /**
     * 获取或创建 WebChromeClient
     */
    protected fun getOrCreateChromeClient(): WebChromeClient {
        if (chromeClient == null) {
            chromeClient = ChromeWebClient(webViewContainer)
        }
        // The non-null assertion rests on the assignment just above when the field was empty.
        return chromeClient!!
    }

    /**
     * 绑定并初始化 WebView，包含基础设置与能力注入。
     */
    open fun bindWebView(context: BaseActivity<*>, owner: LifecycleOwner?) {
        // Kept for subclasses; this class only stores it.
        activity = context
        val webView = webViewContainer.webView
        if (webView is WebView) {
            webView.webViewClient = getOrCreateWebViewClient()
            webView.webChromeClient = getOrCreateChromeClient()
            val settings = webView.settings
            settings.cacheMode = 2 // 不使用缓存
            if (Build.VERSION.SDK_INT >= 21) {
                // 0 is the always-allow mixed-content mode, which lets an https page load http
                // resources.
                settings.mixedContentMode = 0
            }
            settings.domStorageEnabled = true
            // 8 * 1024 * 1024 = 8,388,608 bytes of app cache.
            settings.setAppCacheMaxSize(8 * 1024 * 1024.toLong())
            val appCacheFile = context.applicationContext.cacheDir
            val appCachePath = appCacheFile.absolutePath
            settings.setAppCachePath(appCachePath)
            settings.allowFileAccess = true
            settings.setAppCacheEnabled(true)
            settings.javaScriptEnabled = true

            val sdkInt = Build.VERSION.SDK_INT
            // Video options for the X5 core are sent only when an extension object is available;
            // the system WebView ignores the bundle.
            val bundle = Bundle()
            bundle.putBoolean("standardFullScreen", true) //true：标准全屏  false:普通全屏，默认值为false。
            bundle.putBoolean("supportLiteWnd", false)     //true：开启小窗模式 false：关闭小窗功能，默认值为false。
            bundle.putInt("DefaultVideoScreen", 1)   // 1：普通 2：半屏 3：全屏   默认为1
            if (webView.getX5WebViewExtension() != null) {
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", bundle)
            }
        }

            // Each title update writes the title value as the token and the content value as the
            // refresh token into the page's localStorage, with null becoming an empty string;
            // owner must not be null, and LiveData also replays the current value once the owner
            // is active.
            loginProvider.getTitleLiveData().observe(
                owner!!
            ) {
                val token = loginProvider.getTitleLiveData().value ?: ""
                val his = loginProvider.getContentLiveData().value ?: ""
                webView.loadUrl(
                    "javascript: localStorage.setItem('salt-classes-token', '" + token + "');" +
                            "localStorage.setItem('salt-classes-refresh_token', '" + his + "');"
                )
            }

        // The bridge is added after the settings and the token observer, whether or not the type
        // check above passed.
        injectJsBridge(webView)
    }



    /**
     * 通用的 JS 调用入口（供上层页面触发）
     */
    fun loadJs(js: String) {
        // The string goes straight to loadUrl, so script needs the "javascript:" prefix; anything
        // else is treated as a URL to navigate to.
        Logger.debug(js)
        webViewContainer.webView.loadUrl(js)
    }

    /**
     * 刷新当前页面，刷新webview页面
     */
    fun reloadPage() {
        webViewContainer.webView.reload()
    }

    /**
     * 打开 H5 页面（会自动补全域名、兼容透传标题）
     */
    fun openUrl(url: String) {
        // For JSON such as {"url":"/pay/result","isTran":true}, the path loses one leading slash
        // and opens as h5Url + "pay/result" with isTran true; a missing url gives "" and opens
        // h5Url itself.
        if (GsonUtils.isJsonObject(url)) {
            try {
                val urlObj = JSONObject(url)
                val jumpUrl = urlObj.optString("url")
                val isTran = urlObj.optBoolean("isTran")
                var jumpUrlNew: String = jumpUrl
                if (jumpUrl.startsWith("/")) {
                    jumpUrlNew = Regex("/").replaceFirst(jumpUrl, "")
                }
                ARouter.getInstance().build("/web/webviewActivity")
                    .withString("url", DataContext.getInstance().h5Url + jumpUrlNew)
                    .withBoolean("isTran", isTran)
                    .navigation()
            } catch (e: Exception) {
                // A parse or routing failure only prints the stack trace, so no page opens.
                e.printStackTrace()
            }
        } else {
            // A plain string is routed unchanged, without the h5Url prefix, the client parameter
            // or isTran.
            ARouter.getInstance().build("/web/webviewActivity")
                .withString("url", url)
                .navigation()
        }
    }

    @Throws(IOException::class)
    fun handleReturnToLogin() {
        Logger.debug("xyz: onReturnLogin")
        loginProvider.load()
    }

    /**
     * 清理文件选择回调
     */
    fun clearFileCallbacks() {
        // Answering null reports a cancelled selection to the page, and resetting the slot makes a
        // repeated call do nothing.
        if (fileCallback != null) {
            fileCallback!!.onReceiveValue(null)
            fileCallback = null
        }
        if (uriCallback != null) {
            uriCallback!!.onReceiveValue(null)
            uriCallback = null
        }
    }

    /**
     * 默认的 WebViewClient 实现
     */
    open class PageWebViewClient(
        protected val webViewContainer: WebHost<*>,
        val loginProvider: LoadingViewModel
    ) : WebViewClient() {
        private var loadError = true

        /**
         * Resets the host's loadError so an error from the previous load doesn't keep the new page
         * hidden; onReceivedError sets it again if this load fails.
         */
        override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            webViewContainer.loadError = false
            webViewContainer.showLoading()
        }

        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            webViewContainer.hideLoading()
            // The error view is hidden and the WebView shown only if no error was reported since
            // onPageStarted.
            if (!webViewContainer.loadError) {
                webViewContainer.hideError()
                webViewContainer.webView.visibility=View.VISIBLE
            }
            // Tokens are written only while the loading value is true and the page host equals the
            // h5Url host, so pages on other hosts or an unset h5Url get nothing.
            val h5Host = Uri.parse(DataContext.getInstance().h5Url ?: "").host
            if (loginProvider.getLoadingLiveData().value==true && h5Host != null && Uri.parse(url).host == h5Host) {
                webView.loadUrl(
                    "javascript: localStorage.setItem('salt-classes-token', '" + loginProvider.getTitleLiveData().value + "');" +
                            "localStorage.setItem('salt-classes-refresh_token', '" + loginProvider.getContentLiveData().value + "');"
                )
            }
            WebViewHelper.injectAppType(webView)

            Logger.debug("当前url: " + url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils.logError("shouldOverrideUrlLoading", url)
            if (url.startsWith("weixin://")) {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    ToastUtils.show(view.context.getString(R.string.share_weixin_uninstall))
                }
                return true
            } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                }
                return true
            } else if (url.startsWith("http") || url.startsWith("https")) {
                // 给 url 加上 client=android 参数
                var url1 = ""
                if (!url.contains("?")) {
                    url1 = url + "?client=android"
                } else {
                    url1 = url + "&client=android"
                }
                return super.shouldOverrideUrlLoading(view, url1)
            } else {
                // Any other scheme returns false so the WebView handles it itself.
                return false
            }
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // Both error overloads set loadError and stop the spinner, so onPageFinished and
            // onProgressChanged keep the error view visible.
            super.onReceivedError(view, errorCode, description, failingUrl)
            webViewContainer.loadError = true
            webViewContainer.hideLoading()
            // 域名解析失败、连接失败、超时
            if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                ToastUtils.showError("errorCode==" + errorCode)
            }
        }

        override fun onReceivedError(
            webView: WebView,
            webResourceRequest: WebResourceRequest,
            webResourceError: WebResourceError
        ) {
            // The request-based overload gets the code from the WebResourceError and toasts the
            // same three codes as the older overload.
            super.onReceivedError(webView, webResourceRequest, webResourceError)
            webViewContainer.loadError = true
            webViewContainer.hideLoading()
            val errorCode = webResourceError.errorCode
            // 域名解析失败、连接失败、超时
            if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                ToastUtils.showError("errorCode==" + errorCode)
            }
        }
    }

    /** 默认的 WebChromeClient 实现，负责进度、标题与文件选择回调透传 */
    open class ChromeWebClient(private val webViewContainer: WebHost<*>) : WebChromeClient() {
        override fun onReceivedTitle(webView: WebView, title: String) {
            super.onReceivedTitle(webView, title)
            // Passes each page title to the host, which decides where to show it.
            webViewContainer.setTitle(title)

        }

        override fun onProgressChanged(webView: WebView, progress: Int) {
            super.onProgressChanged(webView, progress)
            // At 100 percent this does the same hiding as onPageFinished, so whichever callback
            // comes first reveals the page.
            if (progress == 100) {
                webViewContainer.hideLoading()
                if (!webViewContainer.loadError) {
                    webViewContainer.hideError()
                    webViewContainer.webView.visibility=View.VISIBLE
                }
            }
        }

        // 单文件选择
        open fun chooseFile(valueCallback: ValueCallback<Uri>) {
            // Replaces any pending single-file callback without answering it; the host later
            // answers through uriCallback.
            uriCallback = valueCallback
            webViewContainer.showFileChooser()

        }

        // 单文件选择（带类型）
        open fun chooseFileWithType(valueCallback: ValueCallback<Uri>, string: String?) {
            // The type string is ignored; it behaves exactly like chooseFile.
            uriCallback = valueCallback
            webViewContainer.showFileChooser()
        }

        // 单文件选择
        override fun openFileChooser(
            valueCallback: ValueCallback<Uri>,
            acceptType: String?,
            capture: String?
        ) {
            // Single-file entry point used by older WebView versions; the callback is parked in
            // uriCallback for the host to answer.
            super.openFileChooser(valueCallback, acceptType, capture)
            uriCallback = valueCallback
            webViewContainer.showFileChooser()
        }


        // 多文件选择
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Returning true takes ownership of the request, so the host must later call
            // fileCallback.onReceiveValue or clearFileCallbacks; fileChooserParams such as
            // accepted types are not read.
            fileCallback = filePathCallback
            webViewContainer.showFileChooser()
            return true
        }
    }
}
