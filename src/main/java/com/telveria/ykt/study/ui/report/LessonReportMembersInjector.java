/*
 * Fills LessonReportActivity's mUmengProvide field with a ShareHandler taken from a provider,
 * either through the MembersInjector interface or through the static injectUmengProvide helper.
 */
package com.telveria.ykt.study.ui.report;

import com.telveria.ykt.common.provider.ShareHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonReportMembersInjector implements MembersInjector<LessonReportActivity> {
  private final Provider<ShareHandler> umengProvideProvider;

  public LessonReportMembersInjector(Provider<ShareHandler> umengProvideProvider) {
    this.umengProvideProvider = umengProvideProvider;
  }

  public static MembersInjector<LessonReportActivity> create(
      Provider<ShareHandler> umengProvideProvider) {
    return new LessonReportMembersInjector(umengProvideProvider);
  }

  @Override
  public void injectMembers(LessonReportActivity instance) {
    injectFields(instance);
  }

  public void injectFields(LessonReportActivity instance) {
    // The provider is asked on every injection, so whether activities share one handler depends on
    // the provider's own scoping.
    injectUmengProvide(instance, umengProvideProvider.get());
  }

  public static void injectUmengProvide(LessonReportActivity instance, ShareHandler umengProvide) {
    // A direct field write, so mUmengProvide must stay visible to this package.
    instance.mUmengProvide = umengProvide;
  }
}
