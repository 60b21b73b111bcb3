/*
 * Fills the mEvaluationProvide field of a CalendarActivity with a PageNavigator. The value comes
 * from the stored provider, and both injectMembers and injectActivity end in the static setter.
 */
package com.telveria.ykt.study.ui.calendar;

import com.telveria.ykt.common.provider.PageNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarActivityMembersInjector implements MembersInjector {
  private final Provider<PageNavigator> pageNavigatorProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((CalendarActivity) instance);
  }

  public CalendarActivityMembersInjector(Provider<PageNavigator> pageNavigatorProvider) {
    this.pageNavigatorProvider = pageNavigatorProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<PageNavigator> pageNavigatorProvider) {
    return new CalendarActivityMembersInjector(pageNavigatorProvider);
  }

  public void injectActivity(CalendarActivity instance) {
    // The provider is asked once per injection, so a fresh or shared navigator depends on how it
    // is bound.
    injectEvaluationLauncher(instance, pageNavigatorProvider.get());
  }

  public static void injectEvaluationLauncher(CalendarActivity instance,
      PageNavigator evaluationProvide) {
    instance.mEvaluationProvide = evaluationProvide;
  }
}
