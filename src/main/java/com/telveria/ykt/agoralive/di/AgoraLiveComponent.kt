/*
 * A Dagger module that binds AgoraLivePresenter as the StudyReportCallback implementation, so
 * injecting the callback yields the presenter.
 */
package com.telveria.ykt.agoralive.di

import com.telveria.ykt.common.provider.StudyReportCallback
import dagger.Binds
import dagger.Module

@Module
abstract class AgoraLiveComponent {

    @Binds
    abstract fun bindPresenter(presenter: AgoraLivePresenter): StudyReportCallback

}
