/*
 * Builds SettingViewModel_AssistedFactory objects for the injection graph, and each get call
 * returns a new one. The factory receives the UserRepositoryImpl provider itself, so no repository
 * is resolved while the factory is being built.
 */
package com.telveria.ykt.user.ui.setting;

import com.telveria.ykt.user.data.UserRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_AssistedFactory_Factory implements Factory<SettingViewModel_AssistedFactory> {
  private final Provider<UserRepositoryImpl> repositoryProvider;

  public SettingViewModel_AssistedFactory_Factory(
      Provider<UserRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel_AssistedFactory get() {
    // The provider is passed through unresolved, so the factory can fetch a repository each time
    // it creates a view model.
    return newInstance(repositoryProvider);
  }

  public static SettingViewModel_AssistedFactory_Factory create(
      Provider<UserRepositoryImpl> repositoryProvider) {
    return new SettingViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static SettingViewModel_AssistedFactory newInstance(
      Provider<UserRepositoryImpl> repositoryProvider) {
    return new SettingViewModel_AssistedFactory(repositoryProvider);
  }
}
