/*
 * Hosts a web page whose address comes from the fragment arguments, and reports its state through
 * two LiveData fields: the page title and whether a load is in progress. The WebViewClient sets
 * loading to true when a page starts and to false when it finishes or fails, and shows the no-data
 * layout only after an error. The JsBridge is attached before the first load, so the page's script
 * object exists from the start. onDestroyView destroys the web view and clears both view
 * references, so webView is null outside the view's lifetime.
 */
package com.telveria.ykt.framework.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telveria.ykt.framework.WebViewFragmentBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * A web page for the G2 screens: loads the "url" argument, reports the page title and whether it
 * is loading, and hands the page's "webFn" calls to [webHelper]. Its own toolbar shows only when
 * asked for; the hosting screens have theirs.
 */
class WebViewFragment : Fragment() {

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_SHOW_TOOLBAR = "showToolbar"

        /**
         * Use this factory rather than the constructor: onCreateView reads the url and the toolbar
         * flag only from the arguments it builds.
         */
        @JvmStatic
        fun newInstance(url: String, showToolbar: Boolean): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                    putBoolean(KEY_SHOW_TOOLBAR, showToolbar)
                }
            }
        }
    }

    val titleLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val webHelper = JsBridge()
    var webView: WebView? = null
        private set

    private var binding: WebViewFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebViewFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // With no arguments the toolbar stays hidden and nothing is loaded.
        val showToolbar = arguments?.getBoolean(KEY_SHOW_TOOLBAR) ?: false
        binding.toolbar.visibility = if (showToolbar) View.VISIBLE else View.GONE
        binding.ivToolbarBack.setOnClickListener { activity?.onBackPressed() }
        val url = arguments?.getString(KEY_URL)
        // The reload button loads the original url again, not the page currently shown, so a
        // failed first load can be retried.
        binding.btnReload.setOnClickListener { url?.let { binding.webView.loadUrl(it) } }
        // Observing with viewLifecycleOwner ties the title text to this view, so a recreated view
        // does not leave an observer pointing at an old binding.
        titleLiveData.observe(viewLifecycleOwner) { binding.titleText.text = it }

        val webView = binding.webView
        this.webView = webView
        // JavaScript must be enabled for the page to call the "webFn" object that webHelper
        // installs.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A new load hides the error layout left over from an earlier failure.
                binding.noDataLayout.visibility = View.GONE
                loadingLiveData.value = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                loadingLiveData.value = false
            }

            // On an error, the no-data layout and the reload button stay visible until the next
            // page starts.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                binding.noDataLayout.visibility = View.VISIBLE
                loadingLiveData.value = false
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                titleLiveData.value = title
            }
        }
        // Attaching before loadUrl makes "webFn" exist when the first page's scripts run.
        webHelper.attach(webView)
        url?.let { webView.loadUrl(it) }
        return binding.root
    }

    override fun onDestroyView() {
        // The web view is destroyed here and the field set to null, so callers must check webView
        // for null after the view is gone.
        webView?.destroy()
        webView = null
        binding = null
        super.onDestroyView()
    }
}
