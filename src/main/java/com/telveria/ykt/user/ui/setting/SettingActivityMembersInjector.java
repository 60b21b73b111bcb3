/*
 * Fills two fields of a SettingActivity, one with a LoadingViewModel and one with a ShareHandler.
 * injectMembers delegates to injectActivity, which takes one instance from each provider on every
 * call and passes each to its own static setter, the LoadingViewModel first.
 */
package com.telveria.ykt.user.ui.setting;

import com.telveria.ykt.common.provider.LoadingViewModel;
import com.telveria.ykt.common.provider.ShareHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<LoadingViewModel> loginProvider;

  private final Provider<ShareHandler> umengProvider;

  public SettingActivityMembersInjector(Provider<LoadingViewModel> loginProvider,
      Provider<ShareHandler> umengProvider) {
    this.loginProvider = loginProvider;
    this.umengProvider = umengProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<LoadingViewModel> loginProvider,
      Provider<ShareHandler> umengProvider) {
    return new SettingActivityMembersInjector(loginProvider, umengProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SettingActivity instance) {
    // The calls run in order, so if the first provider throws, the ShareHandler field is left
    // unset.
    injectILoginProvide(instance, loginProvider.get());
    injectIUmengProvide(instance, umengProvider.get());
  }

  public static void injectILoginProvide(SettingActivity instance,
      LoadingViewModel iLoginProvide) {
    instance.iLoginProvide = iLoginProvide;
  }

  public static void injectIUmengProvide(SettingActivity instance, ShareHandler iUmengProvide) {
    // Like the setter above, this writes the field directly, so the field must be reachable from
    // this package.
    instance.iUmengProvide = iUmengProvide;
  }
}
