/*
 * Tells Dagger to satisfy ActionCallback with DownloadManagerImpl, built through its @Inject
 * constructor.
 */
package com.telveria.ykt.study.di

import com.telveria.ykt.common.provider.ActionCallback
import dagger.Binds
import dagger.Module

@Module
abstract class DownloadModule {

    @Binds
    abstract fun bindDownloadManager(
        impl: DownloadManagerImpl
    ): ActionCallback

}
