/*
 * Shows a notice link in a WebView. initView turns on JavaScript and DOM storage and sets both
 * clients, initData loads the url extra, and back or onDestroy close it. newIntent stores the url
 * under the URL key that initData reads.
 */
package com.telveria.ykt.agoralive.ui.notice

import android.content.Context
import android.content.Intent
import com.telveria.ykt.agoralive.databinding.AgoraActivityNoticeWebBinding
import com.telveria.ykt.base.activity.BaseActivity
import com.telveria.ykt.common.webview.WebViewHelper
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Opens the link of the live class's notice in a WebView, titled by the page.
 */
class NoticeWebActivity : BaseActivity<AgoraActivityNoticeWebBinding>(AgoraActivityNoticeWebBinding::inflate) {

    override fun initView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every page finishes, so pages reached by navigation get the app type
                // too.
                view?.let { WebViewHelper.injectAppType(it) }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title leaves the toolbar text empty.
                binding.title.text = title
            }
        }
    }

    override fun initData() {
        // Without a url extra nothing is loaded and the page stays blank.
        intent.getStringExtra(URL)?.let { binding.webView.loadUrl(it) }
    }

    override fun initAction() {
        binding.ivToolbarBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val URL = "url"

        fun newIntent(context: Context, url: String): Intent =
            Intent(context, NoticeWebActivity::class.java).putExtra(URL, url)
    }
}
