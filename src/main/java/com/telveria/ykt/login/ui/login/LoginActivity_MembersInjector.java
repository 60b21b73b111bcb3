/*
 * Fills the two injected fields of LoginActivity from providers. injectMembers asks each provider
 * for a value at call time, the LoadingViewModel first and then the DialogResultController, and
 * writes each one straight into its field through the matching static setter. Each setter can also
 * be called alone to set one field. create and the constructor only store the providers.
 */
package com.telveria.ykt.login.ui.login;

import com.telveria.ykt.common.provider.DialogResultController;
import com.telveria.ykt.common.provider.LoadingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Supplies the LoadingViewModel value that ends up in mLoginProvide.
   */
  private final Provider<LoadingViewModel> loginProvideProvider;

  /**
   * Supplies the DialogResultController value that ends up in iCaptchaProvide.
   */
  private final Provider<DialogResultController> iCaptchaProvideProvider;

  public LoginActivity_MembersInjector(Provider<LoadingViewModel> loginProvideProvider,
      Provider<DialogResultController> iCaptchaProvideProvider) {
    this.loginProvideProvider = loginProvideProvider;
    this.iCaptchaProvideProvider = iCaptchaProvideProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoadingViewModel> loginProvideProvider,
      Provider<DialogResultController> iCaptchaProvideProvider) {
    return new LoginActivity_MembersInjector(loginProvideProvider, iCaptchaProvideProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMLoginProvide(instance, loginProvideProvider.get());
    injectICaptchaProvide(instance, iCaptchaProvideProvider.get());
  }

  public static void injectMLoginProvide(LoginActivity instance,
      LoadingViewModel mLoginProvide) {
    // This is a direct field write, so mLoginProvide must be accessible from this package.
    instance.mLoginProvide = mLoginProvide;
  }

  public static void injectICaptchaProvide(LoginActivity instance,
      DialogResultController iCaptchaProvide) {
    instance.iCaptchaProvide = iCaptchaProvide;
  }
}
