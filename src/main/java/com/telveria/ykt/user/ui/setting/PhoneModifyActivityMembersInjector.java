/*
 * Sets the iCaptchaProvide field of a PhoneModifyActivity to a DialogResultController:
 * injectMembers delegates to injectActivity, which takes one controller from the provider on each
 * call and passes it to the static setter.
 */
package com.telveria.ykt.user.ui.setting;

import com.telveria.ykt.common.provider.DialogResultController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneModifyActivityMembersInjector implements MembersInjector<PhoneModifyActivity> {
  private final Provider<DialogResultController> captchaProvider;

  public PhoneModifyActivityMembersInjector(Provider<DialogResultController> captchaProvider) {
    this.captchaProvider = captchaProvider;
  }

  public static MembersInjector<PhoneModifyActivity> create(
      Provider<DialogResultController> captchaProvider) {
    return new PhoneModifyActivityMembersInjector(captchaProvider);
  }

  @Override
  public void injectMembers(PhoneModifyActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(PhoneModifyActivity instance) {
    injectICaptchaProvide(instance, captchaProvider.get());
  }

  public static void injectICaptchaProvide(PhoneModifyActivity instance,
      DialogResultController iCaptchaProvide) {
    // This is a direct field write, so the field must be reachable from this package, and the
    // provider's scope decides whether activities share one controller.
    instance.iCaptchaProvide = iCaptchaProvide;
  }
}
