package com.telveria.ykt.agoralive.di;

import com.telveria.ykt.common.provider2.TeacherDao;

import dagger.g;

import javax.inject.Provider;

public final class LivePresenterMembersInjector implements g<AgoraLivePresenter> {
  private final Provider<TeacherDao> settingsProvider;

  public LivePresenterMembersInjector(Provider<TeacherDao> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static g<AgoraLivePresenter> create(Provider<TeacherDao> settingsProvider) {
    return new LivePresenterMembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(AgoraLivePresenter instance) {
    // The provider is queried again on each injection.
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * This writes teacherProvider directly, so the field must stay reachable from this package.
   */
  public static void injectSettings(AgoraLivePresenter instance, TeacherDao settings) {
    instance.teacherProvider = settings;
  }
}
