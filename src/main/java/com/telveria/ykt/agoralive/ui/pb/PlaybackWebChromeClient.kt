package com.telveria.ykt.agoralive.ui.pb

import com.telveria.ykt.common.webview.WebViewHelper
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * Marks the replay page as running in the app as soon as it has started to load.
 */
class PlaybackWebChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Every update above 30 calls injectAppType again, so it can run several times per load.
        if (newProgress > 30) view?.let { WebViewHelper.injectAppType(it) }
    }
}
