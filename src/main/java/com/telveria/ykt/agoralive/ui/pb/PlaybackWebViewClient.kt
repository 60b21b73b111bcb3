package com.telveria.ykt.agoralive.ui.pb

import androidx.lifecycle.ViewModelProvider
import com.telveria.ykt.agoralive.viewmodels.LiveViewModel
import com.telveria.ykt.common.webview.WebViewHelper
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Keeps the replay page in the WebView and, once it has loaded, asks for the room's remembered
 * progress, which PlaybackMemoryObserver hands to the page.
 */
class PlaybackWebViewClient(private val activity: AgoraPlayBackActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true after loading the url here keeps every link inside this WebView rather
        // than handing it to a browser; with a null view nothing loads.
        view?.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        view?.let { WebViewHelper.injectAppType(it) }
        // Without a room id there is nothing to look up, so no progress is requested.
        val roomId = activity.intent.getStringExtra("roomId_key") ?: return
        ViewModelProvider(activity).get(LiveViewModel::class.java).fetchPlaybackMemory(roomId)
    }
}
