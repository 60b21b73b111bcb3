/*
 * Builds CaptchaViewModel instances for the view model provider. Each create call fetches a
 * repository from the provider, so the number of repositories depends on that provider's scope,
 * not on this class.
 */
package com.telveria.ykt.captcha;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telveria.ykt.captcha.data.CaptchaRepositoryImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CaptchaViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<CaptchaRepositoryImpl> dataRepositoryProvider;

  @Inject
  CaptchaViewModel_AssistedFactory(Provider<CaptchaRepositoryImpl> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new CaptchaViewModel(dataRepositoryProvider.get());
  }
}
