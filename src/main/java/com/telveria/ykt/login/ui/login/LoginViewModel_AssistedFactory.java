/*
 * Builds LoginViewModel objects on request. create delegates to createViewModel, which pulls a
 * LoginRepository and a LoadingViewModel from the stored providers on each call and passes them to
 * the constructor.
 */
package com.telveria.ykt.login.ui.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telveria.ykt.common.provider.LoadingViewModel;
import com.telveria.ykt.login.data.LoginRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<LoadingViewModel> loginProvideProvider;

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return createViewModel(handle);
  }

  @Inject
  LoginViewModel_AssistedFactory(Provider<LoginRepository> repositoryProvider,
      Provider<LoadingViewModel> loginProvideProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginProvideProvider = loginProvideProvider;
  }

  public LoginViewModel createViewModel(SavedStateHandle handle) {
    return new LoginViewModel(repositoryProvider.get(), loginProvideProvider.get());
  }
}
