/*
 * Creates CashOutViewModel instances for the keyed view model factory map, each one built around a
 * ShareHandler taken from the injected provider.
 */
package com.telveria.ykt.cashout.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.telveria.ykt.common.provider.ShareHandler;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CashOutViewModel_AssistedFactory implements ViewModelAssistedFactory {
  private final Provider<ShareHandler> viewModelProvider;

  @Override
  @NonNull
  public ViewModel create(@NonNull SavedStateHandle handle) {
    return createViewModel(handle);
  }

  @Inject
  CashOutViewModel_AssistedFactory(Provider<ShareHandler> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public CashOutViewModel createViewModel(SavedStateHandle handle) {
    // provider.get runs on every creation, so each view model receives whatever ShareHandler the
    // provider returns at that moment.
    return new CashOutViewModel(viewModelProvider.get());
  }
}
