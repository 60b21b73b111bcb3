/*
 * Implements DownloadCallback by passing each callback straight to PlaybackLauncher with no state
 * of its own. A start callback opens a room online with its id, flag, token, session and title. An
 * update callback opens it offline from the video and signal models.
 */
package com.telveria.ykt.playback.di

import android.content.Context
import com.baijiayun.download.DownloadModel
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.provider.DownloadCallback
import com.telveria.ykt.playback.ui.PlaybackLauncher
import javax.inject.Inject

/**
 * Opens the playback screen, either online by room or from downloaded models.
 */
class PlaybackRouterImpl @Inject constructor() : CoroutineHelper(), DownloadCallback {

    override fun onDownloadStart(
        context: Context,
        roomId: String,
        flag: Long,
        roomToken: String,
        sessionId: String,
        title: String
    ) {
        // Arguments go through in the same order PlaybackLauncher.startRoom declares them, so
        // reordering either list mismatches the parameters.
        PlaybackLauncher.startRoom(context, roomId, flag, roomToken, sessionId, title)
    }

    override fun onDownloadUpdate(
        context: Context,
        videoModel: DownloadModel,
        signalModel: DownloadModel,
        title: String
    ) {
        // Video is passed before signal; swapping them hands each model to the wrong parameter.
        PlaybackLauncher.startOfflineRoom(context, videoModel, signalModel, title)
    }
}
