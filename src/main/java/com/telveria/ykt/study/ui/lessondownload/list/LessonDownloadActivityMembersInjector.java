/*
 * Fills the single mLogin field of a LessonDownloadActivity: injectMembers calls injectActivity,
 * which takes one LoadingViewModel from the stored provider and writes it through setLogin.
 */
package com.telveria.ykt.study.ui.lessondownload.list;

import com.telveria.ykt.common.provider.LoadingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDownloadActivityMembersInjector implements
    MembersInjector<LessonDownloadActivity> {
    private final Provider<LoadingViewModel> loginProvider;

    public LessonDownloadActivityMembersInjector(Provider<LoadingViewModel> loginProvider) {
        this.loginProvider = loginProvider;
    }

    public static MembersInjector<LessonDownloadActivity> create(Provider<LoadingViewModel> loginProvider) {
        return new LessonDownloadActivityMembersInjector(loginProvider);
    }

    @Override
  public void injectMembers(LessonDownloadActivity instance) {
    injectActivity(instance);
  }

  /**
   * Injects the injections into the {@link LessonDownloadActivity#mLogin} field.
   */
  public static void setLogin(LessonDownloadActivity instance, LoadingViewModel mLogin) {
    instance.mLogin = mLogin;
  }

    public void injectActivity(LessonDownloadActivity instance) {
        // The provider is asked on every injection, so two injected activities may each get their
        // own LoadingViewModel or share one, depending on its binding.
        setLogin(instance, loginProvider.get());
    }
}
