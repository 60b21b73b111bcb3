/*
 * Shows a web refund page in a WebViewFragment, with pull-to-refresh, a toolbar title, a back
 * button and a refund-record button that the page can show or hide. getIntent builds the launch
 * intent. initView inflates the binding and initData builds the fragment from the intent's URL.
 * initListener and initObserver then attach LiveData observers and click handlers to that
 * fragment, so they rely on running after initData. Refresh, back navigation and the title all go
 * through the fragment's WebView.
 */
package com.telveria.ykt.ui.refund

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.R
import com.telveria.ykt.RefundActivityBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.base.ui.setClickDelay as setOnClick
import com.telveria.ykt.framework.webview.JsBridge
import com.telveria.ykt.framework.webview.WebViewFragment
import com.telveria.ykt.ui.refund.refundrecord.RefundRecordActivity
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefundActivity : BaseActivity(), OnRefreshListener {

    companion object {
        private const val EXTRA_URL = "url"

        /**
         * CLEAR_TOP removes any activities above an existing instance of this screen, so
         * relaunching does not stack a second copy on top of them.
         */
        @JvmStatic
        fun getIntent(context: Context?, url: String?): Intent {
            val intent = Intent(context, RefundActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(EXTRA_URL, url)
            }
            return intent
        }
    }

    private var url: String? = null
    private var binding: RefundActivityBinding? = null
    private var webViewFragment: WebViewFragment? = null

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund)
    }

    /**
     * Relies on binding from initView. The long hex literal is converted with toInt because it
     * does not fit in an Int, and it is passed as the single header colour.
     */
    override fun initData() {

        // 设置下拉刷新头的颜色
        (binding?.refreshLayout?.refreshHeader as MaterialHeader?)?.setColorSchemeColors(*intArrayOf(0xFF3CA3F8.toInt()))


        val url = intent.getStringExtra(EXTRA_URL)
        this.url = "$url?client=android"
        webViewFragment = WebViewFragment.newInstance(this.url!!, false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, webViewFragment!!)
            .commit()
    }

    override fun initListener() {
        // Only a false value, meaning loading has finished, stops the refresh spinner. A true
        // value is ignored.
        webViewFragment?.loadingLiveData!!.observe(this) {
            if (!it) {
                binding?.refreshLayout?.finishRefresh()
            }
        }
    }

    override fun initObserver() {

        webViewFragment?.titleLiveData?.observe(this) {
            binding?.title?.text = it
        }

        // Steps back through the WebView history first and closes the screen only when there is no
        // history left.
        binding?.ivToolbarBack?.setOnClickListener {
            val canGoBack = webViewFragment?.webView?.canGoBack()!!
            if (!canGoBack) {
                finish()
            } else {
                webViewFragment?.webView?.goBack()
            }
        }

        binding?.refreshLayout?.setOnRefreshListener(this)

        binding?.tvRefundRecord?.setOnClick {
            startActivity(
                RefundRecordActivity.getIntent(
                    this,
                    DataContext.getInstance().baseUrl + "refund/record"
                )
            )
        }

        // h5通知客户端显示或隐藏退款记录按钮
        webViewFragment?.webHelper?.setJsMessageHandler(object : JsBridge.JsMessageHandler {
            // Only "showRefundRecordBtn" is acted on; every other method name is ignored.
            override fun onMessage(method: String?, data: String?) {
                when (method) {
                    "showRefundRecordBtn" -> onShowRefundRecordBtn(data)
                }
            }
        })
    }

    /**
     * Only the exact string "show" makes the button visible. Any other value, including null,
     * hides it. runOnUiThread puts the view change on the main thread whichever thread the bridge
     * calls from.
     */
    fun onShowRefundRecordBtn(url: String?) {
        if (url == "show") {
            runOnUiThread {
                binding?.tvRefundRecord?.visibility = View.VISIBLE
            }
        } else {
            runOnUiThread {
                binding?.tvRefundRecord?.visibility = View.GONE
            }
        }
    }

    /**
     * Reloads the starting URL, not the page currently shown, so a refresh after in-page
     * navigation returns to the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        webViewFragment?.webView?.loadUrl(url)
    }

    /**
     * Uses the same rule as the toolbar back button: WebView history first, then normal back
     * handling.
     */
    override fun onBackPressed() {
        val canGoBack = webViewFragment?.webView?.canGoBack()!!
        if (!canGoBack) {
            super.onBackPressed()
        } else {
            webViewFragment?.webView?.goBack()
        }
    }
}
