/*
 * Hosts a web page inside a WebViewFragment, with a toolbar back button, pull-to-refresh and a
 * customer-service button. initData appends a client query to the URL from the intent and places
 * the fragment. initListener and initObserver then use that fragment, so initData must run first.
 * A pull reloads the web view, and the spinner stops once the fragment's loading LiveData reports
 * false. Both back paths walk the web history before leaving the activity. Page messages sent
 * through the JS bridge either open another web page via ARouter or show or hide the
 * customer-service button.
 */
package com.telveria.ykt.ui.market.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.telveria.ykt.OrderActivityBinding
import com.telveria.ykt.R
import com.telveria.ykt.base.route.RouteConstants
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.webview.JsBridge
import com.telveria.ykt.framework.webview.WebViewFragment
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.smtt.sdk.WebView

class OrderActivity : BaseActivity(), OnRefreshListener {

    private var binding: OrderActivityBinding? = null
    private var webViewFragment: WebViewFragment? = null
    private var url: String? = null


    override fun initView() {

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_order
        )
    }

    override fun initData() {
        // The nullable cast lets a missing header pass as null, but a header of any other type
        // throws ClassCastException.
        val mHeader = binding?.refreshLayout?.refreshHeader as MaterialHeader?
        mHeader?.setColorSchemeColors(*
            intArrayOf(
                -0xc35c08
            )
        )
        // The query is always appended, so an extra of "orders" becomes "orders?client=android". A
        // missing extra is rendered by the string template as the text "null".
        url = "${intent.getStringExtra(URL_KEY)}?client=android"
        webViewFragment = WebViewFragment.newInstance(url!!, false)
        // replace removes any fragment already in fl_container, and commit schedules the
        // transaction instead of running it at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, webViewFragment!!)
            .commit()
    }

    override fun initListener() {
        // Only false, meaning loading has ended, stops the refresh animation. The !! throws if the
        // fragment or its LiveData is null.
        webViewFragment?.loadingLiveData!!.observe(this, Observer {
            if (!it) {
                binding?.refreshLayout?.finishRefresh()
            }
        })
    }

    override fun initObserver() {

        binding?.ivToolbarBack?.setOnClickListener {
            // The !! throws if the fragment or its webView is null, so this click needs a live web
            // view.
            if (webViewFragment?.webView?.canGoBack()!!) {
                webViewFragment?.webView?.goBack()
            } else {
                super.onBackPressed()
            }
        }

        // The activity itself handles pulls in onRefresh.
        binding?.refreshLayout?.setOnRefreshListener(this)

        binding?.ivCustomerService?.setOnClickListener {
            ARouter.getInstance().build(RouteConstants.WEB_VIEW_PATH)
                .withString("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID")
                .navigation()
        }

        // Messages sent from the page through the JS bridge
        webViewFragment?.webHelper?.setJsMessageHandler(object : JsBridge.JsMessageHandler {
            // id carries the message payload; for showCustomerServiceBtn it is the visibility
            // flag. Any bridge name not listed here is ignored.
            override fun onMessage(bridgeName: String?, id: String?) {
                when (bridgeName) {
                    "turnCustomerServicePage" -> {
                        ARouter.getInstance()
                            .build("/framework/webviewActivity")
                            .withString(
                                "url",
                                "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID"
                            )
                            .navigation()
                    }

                    "showCustomerServiceBtn" -> onShowCustomerServiceBtn(id)
                }
            }

        })
    }

    fun onShowCustomerServiceBtn(url :String?){
        // Only the exact string "show" makes the button visible. Any other value, including null,
        // hides it.
        if("show" == url){
            // runOnUiThread makes the visibility change run on the main thread, whichever thread
            // calls this method.
            runOnUiThread {
                binding?.ivCustomerService?.visibility = View.VISIBLE
            }
        }else{
            runOnUiThread {
                binding?.ivCustomerService?.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        if (webViewFragment?.webView?.canGoBack()!!) {
            webViewFragment?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh spinner is stopped by the loadingLiveData observer set in initListener, not
        // here.
        webViewFragment?.webView?.reload()
    }

    companion object {
        private const val URL_KEY = "url"

        @JvmStatic
        fun getIntent(context: Context?, url: String?): Intent {
            return Intent(context, OrderActivity::class.java).apply {
                // With SINGLE_TOP, an OrderActivity already at the top of the task is reused
                // instead of a new one being stacked on it.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(URL_KEY, url)
            }
        }
    }
}
