/*
 * Dagger factory for CashOutViewModel_AssistedFactory. get, createAssistedFactory and the static
 * newAssistedFactory each return a new assisted factory that wraps the same ShareHandler provider.
 * The static create method wraps a provider in this factory.
 */
package com.telveria.ykt.cashout.viewmodel;

import androidx.annotation.NonNull;

import com.telveria.ykt.common.provider.ShareHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashOutViewModel_Factory implements Factory {
  private final Provider<ShareHandler> viewModelProvider;

  @Override
  @NonNull
  public Object get() {
    return createAssistedFactory();
  }

  public CashOutViewModel_Factory(Provider<ShareHandler> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public CashOutViewModel_AssistedFactory createAssistedFactory() {
    return newAssistedFactory(viewModelProvider);
  }

  /**
   * Builds this factory from a provider without calling the provider.
   */
  public static CashOutViewModel_Factory create(Provider<ShareHandler> viewModelProvider) {
    return new CashOutViewModel_Factory(viewModelProvider);
  }

  public static CashOutViewModel_AssistedFactory newAssistedFactory(
      Provider<ShareHandler> viewModelProvider) {
    return new CashOutViewModel_AssistedFactory(viewModelProvider);
  }
}
