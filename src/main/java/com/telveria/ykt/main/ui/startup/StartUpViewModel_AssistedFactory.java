/*
 * Creates StartUpViewModel instances. create forwards to createViewModel, which gets a
 * MainRepositoryImpl from the stored provider and passes it to the StartUpViewModel constructor.
 * The SavedStateHandle is not used.
 */
package com.telveria.ykt.main.ui.startup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveria.ykt.main.data.MainRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class StartUpViewModel_AssistedFactory implements ViewModelAssistedFactory<StartUpViewModel> {
  /**
   * Kept as a provider so the repository is fetched only when a ViewModel is built.
   */
  private final Provider<MainRepositoryImpl> repositoryProvider;

  @Override
  public StartUpViewModel create(SavedStateHandle handle) {
    return createViewModel(handle);
  }

  @Inject
  StartUpViewModel_AssistedFactory(Provider<MainRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public StartUpViewModel createViewModel(SavedStateHandle handle) {
    return new StartUpViewModel(repositoryProvider.get());
  }
}
