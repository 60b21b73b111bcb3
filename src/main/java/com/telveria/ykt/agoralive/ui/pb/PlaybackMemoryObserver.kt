package com.telveria.ykt.agoralive.ui.pb

import androidx.lifecycle.Observer
import com.telveria.ykt.agoralive.models.PlaybackMemoryBody

/**
 * Resumes the replay at its remembered second: the position becomes the activity's playbackTime
 * and the page seeks to it. Null (nothing remembered) leaves the replay at its start.
 */
class PlaybackMemoryObserver(private val activity: AgoraPlayBackActivity) : Observer<PlaybackMemoryBody?> {
    override fun onChanged(memory: PlaybackMemoryBody?) {
        // Zero or negative seconds count as nothing remembered, so no seek happens.
        if (memory == null || memory.second <= 0) return
        activity.playbackTime = memory.second
        // The second goes into the script as a number. For example, 125 gives
        // javascript:seek(125).
        activity.binding.webView.loadUrl("javascript:seek(${memory.second})")
    }
}
