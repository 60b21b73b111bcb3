/*
 * Builds PersonalInfoEditViewModel_AssistedFactory objects for the injection graph, and each get
 * call returns a new one. The factory receives the UserRepositoryImpl provider itself, so no
 * repository is resolved while the factory is being built.
 */
package com.telveria.ykt.user.ui.personal;

import com.telveria.ykt.user.data.UserRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoEditViewModel_AssistedFactory_Factory implements Factory<PersonalInfoEditViewModel_AssistedFactory> {
  private final Provider<UserRepositoryImpl> repositoryProvider;

  public PersonalInfoEditViewModel_AssistedFactory_Factory(
      Provider<UserRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersonalInfoEditViewModel_AssistedFactory get() {
    // The provider is passed through unresolved, so the factory can fetch a repository later.
    return newInstance(repositoryProvider);
  }

  public static PersonalInfoEditViewModel_AssistedFactory_Factory create(
      Provider<UserRepositoryImpl> repositoryProvider) {
    return new PersonalInfoEditViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static PersonalInfoEditViewModel_AssistedFactory newInstance(
      Provider<UserRepositoryImpl> repositoryProvider) {
    return new PersonalInfoEditViewModel_AssistedFactory(repositoryProvider);
  }
}
