/*
 * A Dagger module that makes every ShareHandler injection resolve to the singleton
 * UmengServiceImpl.
 */
package com.telveria.ykt.umeng.push

import com.telveria.ykt.common.provider.ShareHandler
import dagger.Binds
import dagger.Module

/**
 * @Description: (umeng服务模块)
 */
@Module
abstract class UmengServiceModule {

    @Binds
    abstract fun bindUmengService(shareServiceImpl: UmengServiceImpl): ShareHandler

}
