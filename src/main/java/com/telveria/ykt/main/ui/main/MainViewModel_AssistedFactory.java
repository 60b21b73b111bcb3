/*
 * Builds MainViewModel instances on request. Hilt constructs this factory with four providers.
 * create passes the call to createViewModel, which calls get on each provider and gives the
 * repository and three DAOs to the MainViewModel constructor. The SavedStateHandle is accepted but
 * not passed on.
 */
package com.telveria.ykt.main.ui.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveria.ykt.common.provider2.AssistTeacherDao;
import com.telveria.ykt.common.provider2.DictionaryDao;
import com.telveria.ykt.common.provider2.TeacherDao;
import com.telveria.ykt.main.data.MainRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  /**
   * Providers are held instead of resolved values, so each ViewModel gets its dependencies at the
   * moment it is created.
   */
  private final Provider<MainRepositoryImpl> repositoryProvider;

  private final Provider<DictionaryDao> useCaseProvider;

  private final Provider<TeacherDao> sessionProvider;

  private final Provider<AssistTeacherDao> preferenceProvider;

  @Override
  public MainViewModel create(SavedStateHandle handle) {
    return createViewModel(handle);
  }

  @Inject
  MainViewModel_AssistedFactory(Provider<MainRepositoryImpl> repositoryProvider,
      Provider<DictionaryDao> useCaseProvider, Provider<TeacherDao> sessionProvider,
      Provider<AssistTeacherDao> preferenceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public MainViewModel createViewModel(SavedStateHandle handle) {
    // Argument order must follow the constructor: repository, then DictionaryDao, TeacherDao and
    // AssistTeacherDao.
    return new MainViewModel(repositoryProvider.get(), useCaseProvider.get(), sessionProvider.get(), preferenceProvider.get());
  }
}
