/*
 * Supplies PPTViewModel_AssistedFactory objects to Dagger. It keeps the repository provider and
 * passes it, unresolved, into a new assisted factory on each get, so no repository is fetched
 * until a PPTViewModel is created.
 */
package com.telveria.ykt.agoralive.viewmodels;

import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the PPTViewModel assisted factory from a repository provider.
 */
public final class PPTViewModelAssistedFactory_Factory implements Factory<PPTViewModel_AssistedFactory> {
  private final Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider;

  public PPTViewModelAssistedFactory_Factory(Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PPTViewModel_AssistedFactory get() {
    // A new assisted factory per call; nothing is cached, so only the provider is shared between
    // them.
    return newInstance(dataRepositoryProvider);
  }

  public static PPTViewModelAssistedFactory_Factory create(Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider) {
    return new PPTViewModelAssistedFactory_Factory(dataRepositoryProvider);
  }

  public static PPTViewModel_AssistedFactory newInstance(Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider) {
    return new PPTViewModel_AssistedFactory(dataRepositoryProvider);
  }
}
