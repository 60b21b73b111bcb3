/*
 * Fills a StudyMainFragment's mEvaluationProvide and iLoginProvide fields from two stored
 * providers. injectMembers calls injectFragment, which asks each provider for a value and writes
 * it through the static setter of the matching type.
 */
package com.telveria.ykt.study.ui.main;

import com.telveria.ykt.common.provider.LoadingViewModel;
import com.telveria.ykt.common.provider.PageNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyMainFragmentMembersInjector implements MembersInjector<StudyMainFragment> {
  private final Provider<PageNavigator> evaluationProvider;

  private final Provider<LoadingViewModel> loginProvider;

  public StudyMainFragmentMembersInjector(Provider<PageNavigator> evaluationProvider,
      Provider<LoadingViewModel> loginProvider) {
    this.evaluationProvider = evaluationProvider;
    this.loginProvider = loginProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as MembersInjector so callers need not
   * know this class.
   */
  public static MembersInjector<StudyMainFragment> create(
      Provider<PageNavigator> evaluationProvider, Provider<LoadingViewModel> loginProvider) {
    return new StudyMainFragmentMembersInjector(evaluationProvider, loginProvider);
  }

  @Override
  public void injectMembers(StudyMainFragment instance) {
    injectFragment(instance);
  }

  /**
   * Injects the injections into the {@link StudyMainFragment#evaluationProvider} field.
   */
  public static void setEvaluationProvide(StudyMainFragment instance,
      PageNavigator evaluationProvide) {
    instance.mEvaluationProvide = evaluationProvide;
  }

  /**
   * Injects the injections into the {@link StudyMainFragment#loginProvider} field.
   */
  public static void setLogin(StudyMainFragment instance, LoadingViewModel loginProvider) {
    instance.iLoginProvide = loginProvider;
  }

  /**
   * Writes the PageNavigator first, then the LoadingViewModel; repeated calls fetch new values
   * from both providers and overwrite the earlier ones.
   */
  public void injectFragment(StudyMainFragment instance) {
    setEvaluationProvide(instance, evaluationProvider.get());
    setLogin(instance, loginProvider.get());
  }
}
