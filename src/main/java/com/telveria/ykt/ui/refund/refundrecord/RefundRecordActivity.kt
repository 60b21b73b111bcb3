/*
 * Shows the refund-record web page in a WebViewFragment with pull-to-refresh, a toolbar title and
 * back handling, built the same way as RefundActivity but without the JavaScript bridge or the
 * record button. initView inflates the binding and initData creates the fragment. The observers in
 * initListener and initObserver need that fragment, so they must run after initData.
 */
package com.telveria.ykt.ui.refund.refundrecord

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.telveria.ykt.R
import com.telveria.ykt.RefundRecordActivityBinding
import com.telveria.ykt.framework.activity.BaseActivity
import com.telveria.ykt.framework.webview.WebViewFragment
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RefundRecordActivity : BaseActivity(), OnRefreshListener {

    companion object {
        private const val EXTRA_URL = "url"

        /**
         * With CLEAR_TOP, launching while an instance is already in the task clears the activities
         * above it instead of adding another copy.
         */
        @JvmStatic
        fun getIntent(context: Context?, url: String?): Intent {
            val intent = Intent(context, RefundRecordActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(EXTRA_URL, url)
            }
            return intent
        }
    }

    private var url: String? = null
    private var binding: RefundRecordActivityBinding? = null
    private var webViewFragment: WebViewFragment? = null

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_record)
    }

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
        // The spinner stops only when loading reports false.
        webViewFragment?.loadingLiveData!!.observe(this) {
            if (!it) {
                binding?.refreshLayout?.finishRefresh()
            }
        }
    }

    override fun initObserver() {

        // Goes back in the web history when possible and finishes the activity only when there is
        // nothing to go back to.
        binding?.ivToolbarBack?.setOnClickListener {
            val canGoBack = webViewFragment?.webView?.canGoBack()!!
            if (!canGoBack) {
                finish()
            } else {
                webViewFragment?.webView?.goBack()
            }
        }

        binding?.refreshLayout?.setOnRefreshListener(this)

        webViewFragment?.titleLiveData?.observe(this) {
            binding?.title?.text = it
        }
    }


    /**
     * Reloads the stored starting URL rather than the page currently shown.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        webViewFragment?.webView?.loadUrl(url)
    }

    /**
     * Goes back in the WebView history before falling back to the default back behaviour.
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
