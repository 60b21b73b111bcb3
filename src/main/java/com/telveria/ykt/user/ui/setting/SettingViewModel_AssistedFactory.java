/*
 * Creates a new SettingViewModel on each create call, giving it a UserRepositoryImpl fetched from
 * the provider at that moment rather than when the factory is built.
 */
package com.telveria.ykt.user.ui.setting;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveria.ykt.user.data.UserRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SettingViewModel_AssistedFactory implements ViewModelAssistedFactory<SettingViewModel> {
  private final Provider<UserRepositoryImpl> repositoryProvider;

  /**
   * The constructor only keeps the provider, so building the factory creates no repository.
   */
  @Inject
  SettingViewModel_AssistedFactory(Provider<UserRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel create(SavedStateHandle arg0) {
    return new SettingViewModel(repositoryProvider.get());
  }
}
