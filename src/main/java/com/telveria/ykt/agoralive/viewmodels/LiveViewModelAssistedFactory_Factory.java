/*
 * Supplies LiveViewModel_AssistedFactory objects to Dagger. It holds a provider of the repository
 * and, on each get, wraps that provider in a new assisted factory. That factory asks the provider
 * for a repository only when a LiveViewModel is built.
 */
package com.telveria.ykt.agoralive.viewmodels;

import com.telveria.ykt.agoralive.repository.AgoraLiveRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the LiveViewModel assisted factory from a repository provider.
 */
public final class LiveViewModelAssistedFactory_Factory implements Factory<LiveViewModel_AssistedFactory> {
  private final Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider;

  public LiveViewModelAssistedFactory_Factory(Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LiveViewModel_AssistedFactory get() {
    // Each call builds a fresh assisted factory, and no instance is kept here, so callers share
    // only the provider.
    return newInstance(dataRepositoryProvider);
  }

  public static LiveViewModelAssistedFactory_Factory create(Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider) {
    return new LiveViewModelAssistedFactory_Factory(dataRepositoryProvider);
  }

  public static LiveViewModel_AssistedFactory newInstance(Provider<AgoraLiveRepositoryImpl> dataRepositoryProvider) {
    return new LiveViewModel_AssistedFactory(dataRepositoryProvider);
  }
}
