/*
 * Sets iTeacherProvide on a presenter that already exists. injectMembers takes a TeacherDao from
 * the provider on each call and passes it to the static setter. AgoraLivePresenterFactory calls
 * that setter directly to finish a presenter it has just built.
 */
package com.telveria.ykt.agoralive.di;

import com.telveria.ykt.common.provider2.TeacherDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgoraLivePresenterMembersInjector implements MembersInjector<AgoraLivePresenter> {
  private final Provider<TeacherDao> settingsProvider;

  public AgoraLivePresenterMembersInjector(Provider<TeacherDao> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AgoraLivePresenter> create(Provider<TeacherDao> settingsProvider) {
    return new AgoraLivePresenterMembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(AgoraLivePresenter instance) {
    // A new get() runs for every injection, so the provider's scope decides whether presenters
    // share one TeacherDao.
    injectTeacherProvider(instance, settingsProvider.get());
  }

  /**
   * This writes iTeacherProvide directly, so the field must stay reachable from this package.
   */
  public static void injectTeacherProvider(AgoraLivePresenter instance, TeacherDao settings) {
    instance.iTeacherProvide = settings;
  }
}
