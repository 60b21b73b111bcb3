/*
 * Dagger factory that produces AssistTeacherViewModel_AssistedFactory instances from three
 * providers: the user repository, the dictionary DAO and the assist-teacher DAO. get passes the
 * providers themselves, not their values, into newInstance. As a result, no dependency is resolved
 * until the ViewModel factory's own create runs.
 */
package com.telveria.ykt.user.ui.assist;

import com.telveria.ykt.common.provider2.AssistTeacherDao;
import com.telveria.ykt.common.provider2.DictionaryDao;
import com.telveria.ykt.user.data.UserRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistTeacherViewModelAssistedFactory_Factory implements Factory<AssistTeacherViewModel_AssistedFactory> {
  private final Provider<UserRepositoryImpl> repositoryProvider;

  private final Provider<DictionaryDao> commonProvider;

  private final Provider<AssistTeacherDao> serviceProvider;

  public AssistTeacherViewModelAssistedFactory_Factory(
      Provider<UserRepositoryImpl> repositoryProvider, Provider<DictionaryDao> commonProvider,
      Provider<AssistTeacherDao> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonProvider = commonProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AssistTeacherViewModel_AssistedFactory get() {
    // Each call builds a fresh ViewModel factory; nothing is cached between calls.
    return newInstance(repositoryProvider, commonProvider, serviceProvider);
  }

  /**
   * create returns this Dagger Factory, while newInstance returns the ViewModel factory it builds.
   */
  public static AssistTeacherViewModelAssistedFactory_Factory create(
      Provider<UserRepositoryImpl> repositoryProvider, Provider<DictionaryDao> commonProvider,
      Provider<AssistTeacherDao> serviceProvider) {
    return new AssistTeacherViewModelAssistedFactory_Factory(repositoryProvider, commonProvider, serviceProvider);
  }

  public static AssistTeacherViewModel_AssistedFactory newInstance(
      Provider<UserRepositoryImpl> repositoryProvider, Provider<DictionaryDao> commonProvider,
      Provider<AssistTeacherDao> serviceProvider) {
    return new AssistTeacherViewModel_AssistedFactory(repositoryProvider, commonProvider, serviceProvider);
  }
}
