/*
 * Builds AssistTeacherViewModel instances for the androidx Hilt ViewModel factory. Dagger injects
 * three providers into the constructor. create then calls get on each to obtain the repository and
 * the two DAOs, and passes them to the ViewModel constructor.
 */
package com.telveria.ykt.user.ui.assist;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveria.ykt.common.provider2.AssistTeacherDao;
import com.telveria.ykt.common.provider2.DictionaryDao;
import com.telveria.ykt.user.data.UserRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AssistTeacherViewModel_AssistedFactory implements ViewModelAssistedFactory<AssistTeacherViewModel> {
  private final Provider<UserRepositoryImpl> repositoryProvider;

  private final Provider<DictionaryDao> commonProvider;

  private final Provider<AssistTeacherDao> serviceProvider;

  @Inject
  AssistTeacherViewModel_AssistedFactory(
      Provider<UserRepositoryImpl> repositoryProvider, Provider<DictionaryDao> commonProvider,
      Provider<AssistTeacherDao> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.commonProvider = commonProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  @NonNull
  public AssistTeacherViewModel create(@NonNull SavedStateHandle handle) {
    // The SavedStateHandle is not forwarded. Each create call asks every provider anew, so whether
    // the ViewModel gets shared or fresh dependencies depends on how those providers are scoped.
    return new AssistTeacherViewModel(repositoryProvider.get(), commonProvider.get(), serviceProvider.get());
  }
}
