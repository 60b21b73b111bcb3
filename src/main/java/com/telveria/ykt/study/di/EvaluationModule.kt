/*
 * Binds PageNavigator to EvaluationLauncherImpl, so Dagger injects the evaluation launcher
 * wherever PageNavigator is requested.
 */
package com.telveria.ykt.study.di

import com.telveria.ykt.common.provider.PageNavigator
import dagger.Binds
import dagger.Module

@Module
abstract class EvaluationModule {

    @Binds
    abstract fun bindEvaluationLauncher(impl:EvaluationLauncherImpl):PageNavigator
}
