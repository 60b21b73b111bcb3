/*
 * Dagger Factory for StartUpViewModel_AssistedFactory. Each get goes through provideFactory to
 * newInstance, which builds a new assisted factory around the same repository provider. create is
 * the static entry point for building this Factory.
 */
package com.telveria.ykt.main.ui.startup;

import com.telveria.ykt.main.data.MainRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartUpViewModel_AssistedFactory_Factory implements Factory<StartUpViewModel_AssistedFactory> {
  private final Provider<MainRepositoryImpl> repositoryProvider;

  /**
   * Nothing is cached; each call yields a separate assisted factory sharing one provider.
   */
  @Override
  public StartUpViewModel_AssistedFactory get() {
    return provideFactory();
  }

  public StartUpViewModel_AssistedFactory_Factory(
      Provider<MainRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public StartUpViewModel_AssistedFactory provideFactory() {
    return newInstance(repositoryProvider);
  }

  public static StartUpViewModel_AssistedFactory_Factory create(
      Provider<MainRepositoryImpl> repositoryProvider) {
    return new StartUpViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static StartUpViewModel_AssistedFactory newInstance(
      Provider<MainRepositoryImpl> repositoryProvider) {
    return new StartUpViewModel_AssistedFactory(repositoryProvider);
  }
}
