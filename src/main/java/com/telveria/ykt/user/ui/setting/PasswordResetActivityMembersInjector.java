/*
 * Sets the iCaptchaProvide field of a PasswordResetActivity to a DialogResultController:
 * injectMembers delegates to injectActivity, which takes one controller from the provider on each
 * call and passes it to the static setter.
 */
package com.telveria.ykt.user.ui.setting;

import com.telveria.ykt.common.provider.DialogResultController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordResetActivityMembersInjector implements MembersInjector<PasswordResetActivity> {
  private final Provider<DialogResultController> captchaProvider;

  public PasswordResetActivityMembersInjector(Provider<DialogResultController> captchaProvider) {
    this.captchaProvider = captchaProvider;
  }

  public static MembersInjector<PasswordResetActivity> create(
      Provider<DialogResultController> captchaProvider) {
    return new PasswordResetActivityMembersInjector(captchaProvider);
  }

  @Override
  public void injectMembers(PasswordResetActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(PasswordResetActivity instance) {
    injectICaptchaProvide(instance, captchaProvider.get());
  }

  public static void injectICaptchaProvide(PasswordResetActivity instance,
      DialogResultController iCaptchaProvide) {
    // This is a direct field write, so the field must be reachable from this package, and the
    // provider's scope decides whether activities share one controller.
    instance.iCaptchaProvide = iCaptchaProvide;
  }
}
