/*
 * Produces SetPwdViewModel objects. create forwards to createViewModel, which builds the ViewModel
 * from a LoginRepository pulled from the stored provider at that moment.
 */
package com.telveria.ykt.login.ui.setpwd;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telveria.ykt.login.data.LoginRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SetPwdViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<LoginRepository> repositoryProvider;

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return createViewModel(handle);
  }

  @Inject
  SetPwdViewModel_AssistedFactory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public SetPwdViewModel createViewModel(SavedStateHandle handle) {
    // Each ViewModel is built with whatever repository the provider returns at that call.
    return new SetPwdViewModel(repositoryProvider.get());
  }
}
