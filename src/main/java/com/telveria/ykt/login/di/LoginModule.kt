/*
 * Dagger module that supplies LoginProvide wherever a LoadingViewModel is injected.
 */
package com.telveria.ykt.login.di

import com.telveria.ykt.common.provider.LoadingViewModel
import dagger.Binds
import dagger.Module

@Module
abstract class LoginModule {

    @Binds
    abstract fun bindLoginService(provide: LoginProvide): LoadingViewModel
}
