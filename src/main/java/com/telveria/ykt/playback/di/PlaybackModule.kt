/*
 * Dagger module that binds PlaybackRouterImpl as the DownloadCallback, so injecting
 * DownloadCallback yields the playback router.
 */
package com.telveria.ykt.playback.di

import com.telveria.ykt.common.provider.DownloadCallback
import dagger.Binds
import dagger.Module

@Module
abstract class PlaybackModule {

    @Binds
    abstract fun bindRouter(router: PlaybackRouterImpl): DownloadCallback
}
