/*
 * Sets the single injected field of PasswordForgetActivity, a DialogResultController. Each time
 * injectMembers runs, it fetches a value from the stored provider and assigns it directly through
 * injectICaptchaProvide. Callers that already hold a value can use the static setter on its own.
 */
package com.telveria.ykt.login.ui.passwordforget;

import com.telveria.ykt.common.provider.DialogResultController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordForgetActivity_MembersInjector implements MembersInjector<PasswordForgetActivity> {
  private final Provider<DialogResultController> iCaptchaProvideProvider;

  public PasswordForgetActivity_MembersInjector(
      Provider<DialogResultController> iCaptchaProvideProvider) {
    this.iCaptchaProvideProvider = iCaptchaProvideProvider;
  }

  public static MembersInjector<PasswordForgetActivity> create(
      Provider<DialogResultController> iCaptchaProvideProvider) {
    return new PasswordForgetActivity_MembersInjector(iCaptchaProvideProvider);
  }

  @Override
  public void injectMembers(PasswordForgetActivity instance) {
    injectICaptchaProvide(instance, iCaptchaProvideProvider.get());
  }

  public static void injectICaptchaProvide(PasswordForgetActivity instance,
      DialogResultController iCaptchaProvide) {
    // A plain field write with no null check, so a null from the provider is stored as is.
    instance.iCaptchaProvide = iCaptchaProvide;
  }
}
