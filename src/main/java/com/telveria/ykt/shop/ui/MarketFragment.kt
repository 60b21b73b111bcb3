/*
 * Hosts the shop home page in a web view and turns calls from the page's script into native
 * navigation, event-bus posts and shares. initView binds the web view through WebViewHelper with a
 * script listener and a page client, and creates the handler. initData builds the start address
 * from the h5Url base, loads it, and reloads it on every login event. The stored url is shared by
 * the home action, the login observer and the reload button.
 */
package com.telveria.ykt.shop.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.GsonUtils
import com.telveria.ykt.common.bean.KeyValueBean
import com.telveria.ykt.common.bean.LiveRoomConfig
import com.telveria.ykt.common.log.ErrorLogger
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.common.provider.ShareHandler
import com.telveria.ykt.common.webview.WebHost
import com.telveria.ykt.common.webview.WebViewHelper
import com.telveria.ykt.shop.databinding.ShopFragmentMarketBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.smtt.sdk.WebView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

/**
 * Acts as both the web host for WebViewHelper and the pull-to-refresh listener; its binding
 * supplies the web view, refresh layout, loading view, no-data view and header toolbar.
 */
@AndroidEntryPoint
class MarketFragment : Hilt_MarketFragment<ShopFragmentMarketBinding>(ShopFragmentMarketBinding::inflate), WebHost<WebView>, OnRefreshListener {

    companion object {
        @JvmStatic
        fun newInstance(): MarketFragment {
            // Arguments are an empty Bundle; nothing is read from them.
            val fragment = MarketFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Its loading LiveData decides whether openCart navigates; it is also handed to WebViewHelper
     * and the page client.
     */
    @Inject
    lateinit var mLoginProvide: LoadingViewModel

    @Inject
    lateinit var mUmengProvide: ShareHandler

    /**
     * Start address, set in initData; an empty value is loaded as an empty string by the home
     * action and the first load.
     */
    private var url: String? = null
    /**
     * Created in initView and used by the login observer to delay its script call.
     */
    private var handler: Handler? = null
    private val shareCallback: ShareCallback = ShareCallback()

    /**
     * Passed to every share call; all four hooks do nothing, so share results are not acted on
     * here.
     */
    private class ShareCallback : ErrorLogger {
        override fun info(platform: String) = Unit
        override fun error(platform: String, e: Throwable?) = Unit
        override fun debug(platform: String) = Unit
        override fun warn(platform: String) = Unit
    }

    override fun getWebView(): WebView = getWebView2()

    override fun initView() {
        bindWebView()
        handler = Handler()
    }

    private fun bindWebView() {
        // Receives an action name and one string argument from the page; names not listed fall
        // through with no effect.
        val jsCallListener = WebViewHelper.JsCallListener { action, arg2 ->
            when (action) {
                "turnCourseDetailPage" -> openCourseDetail(arg2)
                "turnShopIndex" -> requireActivity().runOnUiThread {
                    // Clearing history first means back navigation cannot return to pages visited
                    // before the home reload.
                    getWebView2().clearHistory()
                    binding?.webView?.loadUrl(
                        if (TextUtils.isEmpty(url)) "" else url
                    )
                }
                "turnCartPage" -> openCart(arg2)
                "turnCustomerServicePage" -> {
                    ARouter.getInstance().build("/web/webviewActivity").withString(
                        "url",
                        "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID"
                    ).navigation()
                }
                "updateName" -> {
                    // Posts true under the updateName key so other screens observing that key can
                    // react.
                    LiveEventBus.get("updateName", Boolean::class.java).post(true)
                }
                "shareToFriendCircle" -> requireActivity().runOnUiThread {
                    // Decodes the base64 argument into a bitmap; this branch and wxShareImage
                    // differ only in the final flag, true here and false there.
                    mUmengProvide.shareScreenshot(
                        requireActivity(),
                        CommonUtils.decodeBase64Bitmap(arg2),
                        shareCallback,
                        true
                    )
                }
                "wxShareImage" -> requireActivity().runOnUiThread {
                    mUmengProvide.shareScreenshot(
                        requireActivity(),
                        CommonUtils.decodeBase64Bitmap(arg2),
                        shareCallback,
                        false
                    )
                }
                "wxShare" -> requireActivity().runOnUiThread { shareToWx(arg2) }
            }
        }
        val webViewHelper = WebViewHelper(this, this.mLoginProvide)
        webViewHelper.addJsCall(jsCallListener)
        webViewHelper.withWebViewClient(object : WebViewHelper.PageWebViewClient(this, this.mLoginProvide) {
            // Picks header visibility, back-button behaviour and refresh result from the finished
            // address; an empty address changes nothing.
            override fun onPageFinished(webView: WebView, str: String) {
                super.onPageFinished(webView, str)
                if (!TextUtils.isEmpty(str)) {
                    if (str.contains("html/old2new/index.html") || str.contains("html/old2new/old2new.html")) {
                        binding?.headToolbar?.headerLayout?.visibility = View.VISIBLE
                        binding?.headToolbar?.backButton?.setOnClickListener {
                            // Clears the page's 'temp' session entry before stepping back in the
                            // web view history; if there is no history, only the entry is cleared.
                            webView.loadUrl("javascript: sessionStorage.setItem('temp', '')")
                            if (webView.canGoBack()) {
                                webView.goBack()
                            }
                        }
                        // These pages end any pull-to-refresh as unsuccessful, unlike the other
                        // two branches.
                        binding?.refreshLayout?.finishRefresh(false)
                    } else if (str.contains("m-shop/checkOrder")) {
                        binding?.headToolbar?.headerLayout?.visibility = View.VISIBLE
                        binding?.headToolbar?.backButton?.setOnClickListener {
                            // Back is handled by the page's own history rather than the web
                            // view's.
                            webView.loadUrl("javascript: window.history.go(-1)")
                        }
                        binding?.refreshLayout?.finishRefresh(true)
                    } else {
                        binding?.headToolbar?.headerLayout?.visibility = View.GONE
                        binding?.refreshLayout?.finishRefresh(true)
                    }
                }
            }
        })
        // The host activity must be a BaseActivity, or this cast throws.
        val activity: BaseActivity<*> = requireActivity() as BaseActivity<*>
        webViewHelper.bindWebView(activity, this)
    }

    fun shareToWx(json: String?) {
        // Copies four fields across: url to subtitle, title to brandName, text to description,
        // imageUrl to teacherName; for example {"url":"a","title":"b"} gives subtitle a and
        // brandName b.
        val info = Gson().fromJson(
            json,
            KeyValueBean::class.java
        )
        val config = LiveRoomConfig()
        config.subtitle = info.url
        config.brandName = info.title
        config.description = info.text
        config.teacherName = info.imageUrl
        mUmengProvide.share(activity as AppCompatActivity, config, shareCallback)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads whatever page is current, not the start address; the refresh indicator is ended
        // in onPageFinished or hideLoading.
        binding?.webView?.reload()
    }

    override fun initData() {
        // With a base of B/, this gives B/m-shop/indexNew?client=android.
        url = DataContext.getInstance()
            .h5Url + "m-shop/indexNew?client=android"
        binding?.webView?.loadUrl(
            if (TextUtils.isEmpty(
                    url
                )
            ) "" else url
        )
        // Bound to this fragment's lifecycle; each event shows loading and reloads the start
        // address, whatever the posted value.
        LiveEventBus.get("loginIn", Boolean::class.java).observe(this,
            object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    showLoading()
                    binding?.webView?.loadUrl(url)
                    // Give the reloaded page time to finish before calling into its script
                    handler?.postDelayed({
                        binding?.webView?.loadUrl("javascript: enterIndexJudge(0)")
                    }, 3000)
                }
            })
    }

    override fun initListeners() {
        binding?.refreshLayout?.setOnRefreshListener(this)
        // Reloads the start address, not the current page.
        binding?.btnReload?.setOnClickListener { binding?.webView?.loadUrl(url) }
    }

    fun getWebView2(): WebView {
        // Throws if called when the binding is null.
        return binding?.webView!!
    }

    /**
     * Always reports no load error, and the setter below ignores updates.
     */
    override fun getLoadError() = false

    override fun setLoadError(loadError: Boolean) {}

    override fun showLoading() {
        binding?.loading?.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        // Also ends a pending pull-to-refresh so the indicator does not stay visible.
        binding?.refreshLayout?.finishRefresh()
        binding?.loading?.setVisibility(View.GONE)
    }

    override fun showError() {
        binding?.rlNoData?.setVisibility(View.VISIBLE)
    }

    override fun hideError() {
        binding?.rlNoData?.setVisibility(View.GONE)
    }

    override fun setTitle(title: String) {}

    override fun showFileChooser() {}

    /**
     * Opens a web activity on h5Url plus a relative path, taken either from a JSON object's url
     * field or from the argument itself.
     */
    fun openCourseDetail(jsonOrUrl: String?) {
        if (GsonUtils.isJsonObject(jsonOrUrl)) {
            try {
                val jsonObject = JSONObject(jsonOrUrl)
                var url = jsonObject.optString("url")
                // optBoolean gives false when isTran is absent.
                val isTran = jsonObject.optBoolean("isTran")
                // One leading slash is removed so the base is not doubled, e.g. "/course/1"
                // becomes base + "course/1"; since the string starts with the slash, replaceFirst
                // removes exactly that one.
                ARouter.getInstance().build("/web/webviewActivity").withString(
                    "url",
                    DataContext.getInstance().h5Url + if (url.startsWith("/")) url.replaceFirst("/".toRegex(),"") else url
                ).withBoolean(
                    "isTran",
                    isTran
                ).navigation()
            } catch (e: Exception) {
                // A parse or navigation failure is printed and otherwise ignored.
                e.printStackTrace()
            }
        } else {
            ARouter.getInstance().build("/web/webviewActivity").withString(
                "url",
                DataContext.getInstance().h5Url + if (jsonOrUrl!!.startsWith("/")) jsonOrUrl.replaceFirst("/".toRegex(),"") else jsonOrUrl
            ).navigation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openCart(jsonOrUrl: String?) {
        // Navigates only when the value is exactly true; false or null calls onRefresh on the
        // provider instead.
        if (mLoginProvide.getLoadingLiveData().value == true) {
            // Same leading-slash stripping as openCourseDetail, with the webType extra set to
            // cart.
            ARouter.getInstance().build("/web/webviewActivity").withString(
                "url",
                DataContext.getInstance().h5Url + if (jsonOrUrl!!.startsWith("/")) jsonOrUrl.replaceFirst("/".toRegex(),"") else jsonOrUrl
            ).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withString(
                    "webType",
                    "cart"
                ).navigation()
        } else {
            mLoginProvide.onRefresh()
        }
    }
}
