/*
 * A Dagger factory for PasswordForgetViewModel_AssistedFactory. It holds the repository provider
 * and, on each get, passes that provider unchanged to a new assisted factory through newInstance,
 * so no repository is resolved here.
 */
package com.telveria.ykt.login.ui.passwordforget;

import com.telveria.ykt.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordForgetViewModel_AssistedFactory_Factory implements Factory<PasswordForgetViewModel_AssistedFactory> {
  private final Provider<LoginRepository> repositoryProvider;

  public PasswordForgetViewModel_AssistedFactory_Factory(
      Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PasswordForgetViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call; only the provider is shared.
    return newInstance(repositoryProvider);
  }

  public static PasswordForgetViewModel_AssistedFactory_Factory create(
      Provider<LoginRepository> repositoryProvider) {
    return new PasswordForgetViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static PasswordForgetViewModel_AssistedFactory newInstance(
      Provider<LoginRepository> repositoryProvider) {
    return new PasswordForgetViewModel_AssistedFactory(repositoryProvider);
  }
}
