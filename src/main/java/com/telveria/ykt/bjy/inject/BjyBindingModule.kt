/*
 * A Dagger module that binds BjyLauncher as the DownloadTaskCallback implementation.
 */
package com.telveria.ykt.bjy.inject

import com.telveria.ykt.common.provider.DownloadTaskCallback
import dagger.Binds
import dagger.Module

@Module
abstract class BjyBindingModule {

    @Binds
    abstract fun bindLauncher(launcher: BjyLauncher): DownloadTaskCallback
}
