/*
 * A Dagger factory that produces LoginViewModel_AssistedFactory instances. It keeps the repository
 * and LoadingViewModel providers, and on each get it hands the providers themselves, not their
 * values, to a new assisted factory through newInstance. Nothing is fetched from them until a
 * ViewModel is actually created. create is the static entry point that wraps the two providers.
 */
package com.telveria.ykt.login.ui.login;

import com.telveria.ykt.common.provider.LoadingViewModel;
import com.telveria.ykt.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<LoadingViewModel> loginProvideProvider;

  public LoginViewModel_AssistedFactory_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<LoadingViewModel> loginProvideProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginProvideProvider = loginProvideProvider;
  }

  @Override
  public LoginViewModel_AssistedFactory get() {
    // Each call yields a new assisted factory that shares the same two providers.
    return newInstance(repositoryProvider, loginProvideProvider);
  }

  public static LoginViewModel_AssistedFactory_Factory create(
      Provider<LoginRepository> repositoryProvider,
      Provider<LoadingViewModel> loginProvideProvider) {
    return new LoginViewModel_AssistedFactory_Factory(repositoryProvider, loginProvideProvider);
  }

  /**
   * This static path builds the assisted factory directly, without a wrapping Dagger factory.
   */
  public static LoginViewModel_AssistedFactory newInstance(
      Provider<LoginRepository> repositoryProvider,
      Provider<LoadingViewModel> loginProvideProvider) {
    return new LoginViewModel_AssistedFactory(repositoryProvider, loginProvideProvider);
  }
}
