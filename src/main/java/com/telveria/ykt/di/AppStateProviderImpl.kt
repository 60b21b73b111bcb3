/*
 * Answers VideoPlayerControl calls from App-wide state rather than from a player: release calls
 * App.instance.startModule(), the two status checks read App flags, and completion and URL return
 * fixed values.
 */
package com.telveria.ykt.di

import com.telveria.ykt.app.App
import com.telveria.ykt.common.provider.VideoPlayerControl
import javax.inject.Inject

class AppStateProviderImpl @Inject constructor() : VideoPlayerControl {
    override fun release() {
        App.instance.startModule()
    }

    override fun isPlaying(): Boolean {
        return App.isShowErrorActivity
    }

    override fun isPaused(): Boolean {
        return App.instance.isNetRestart
    }

    override fun isCompleted(): Boolean {
        return false
    }

    override fun getCurrentUrl(): String {
        return "com.telveria.ykt"
    }

}
