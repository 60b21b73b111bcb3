/*
 * Tells Dagger to supply AppStateProviderImpl wherever a VideoPlayerControl is injected.
 */
package com.telveria.ykt.di

import com.telveria.ykt.common.provider.VideoPlayerControl
import dagger.Binds
import dagger.Module

@Module
abstract class AppStateModule {
    @Binds
    abstract fun bindAppState(provider: AppStateProviderImpl): VideoPlayerControl
}
