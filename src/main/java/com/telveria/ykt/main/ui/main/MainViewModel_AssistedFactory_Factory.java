/*
 * Dagger Factory that supplies MainViewModel_AssistedFactory objects. The static create wraps the
 * four providers. Each get call goes through provideFactory to newInstance, which builds a new
 * assisted factory around the same providers. newInstance is static, so it can also be called
 * without a Factory instance.
 */
package com.telveria.ykt.main.ui.main;

import com.telveria.ykt.common.provider2.AssistTeacherDao;
import com.telveria.ykt.common.provider2.DictionaryDao;
import com.telveria.ykt.common.provider2.TeacherDao;
import com.telveria.ykt.main.data.MainRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<MainRepositoryImpl> repositoryProvider;

  private final Provider<DictionaryDao> useCaseProvider;

  private final Provider<TeacherDao> sessionProvider;

  private final Provider<AssistTeacherDao> preferenceProvider;

  /**
   * Nothing is cached, so each get returns a separate MainViewModel_AssistedFactory, but all of
   * them share the stored providers.
   */
  @Override
  public MainViewModel_AssistedFactory get() {
    return provideFactory();
  }

  /**
   * Only stores the providers; none of their get methods run until a ViewModel is actually built.
   */
  public MainViewModel_AssistedFactory_Factory(Provider<MainRepositoryImpl> repositoryProvider,
      Provider<DictionaryDao> useCaseProvider, Provider<TeacherDao> sessionProvider,
      Provider<AssistTeacherDao> preferenceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public MainViewModel_AssistedFactory provideFactory() {
    return newInstance(repositoryProvider, useCaseProvider, sessionProvider, preferenceProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<MainRepositoryImpl> repositoryProvider, Provider<DictionaryDao> useCaseProvider,
      Provider<TeacherDao> sessionProvider, Provider<AssistTeacherDao> preferenceProvider) {
    return new MainViewModel_AssistedFactory_Factory(repositoryProvider, useCaseProvider, sessionProvider, preferenceProvider);
  }

  public static MainViewModel_AssistedFactory newInstance(
      Provider<MainRepositoryImpl> repositoryProvider, Provider<DictionaryDao> useCaseProvider,
      Provider<TeacherDao> sessionProvider, Provider<AssistTeacherDao> preferenceProvider) {
    return new MainViewModel_AssistedFactory(repositoryProvider, useCaseProvider, sessionProvider, preferenceProvider);
  }
}
