/*
 * Dagger factory that builds a PBViewModel_AssistedFactory from a DataRepository provider. get
 * passes the stored provider itself, not a resolved repository, to newInstance. Each call
 * therefore yields a new assisted factory, and the repository is fetched only later, when a view
 * model is created.
 */
package com.telveria.ykt.playback.ui.activity;

import com.telveria.ykt.playback.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PBViewModelAssistedFactory_Factory implements Factory {
  private final Provider<DataRepository> provider;

  public PBViewModelAssistedFactory_Factory(Provider<DataRepository> provider) {
    this.provider = provider;
  }

  @Override
  public PBViewModel_AssistedFactory get() {
    return newInstance(provider);
  }

  public static PBViewModelAssistedFactory_Factory create(Provider<DataRepository> provider) {
    return new PBViewModelAssistedFactory_Factory(provider);
  }

  public static PBViewModel_AssistedFactory newInstance(
      Provider<DataRepository> dataRepositoryProvider) {
    return new PBViewModel_AssistedFactory(dataRepositoryProvider);
  }
}
