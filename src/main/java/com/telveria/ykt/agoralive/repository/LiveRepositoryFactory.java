/*
 * Dagger factory for AgoraLiveLocalDataSource: get takes a PlaybackDao from the stored provider
 * and passes it to newRepository, which constructs a fresh data source.
 */
package com.telveria.ykt.agoralive.repository;

import com.telveria.ykt.common.provider2.PlaybackDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRepositoryFactory implements Factory<AgoraLiveLocalDataSource> {
  private final Provider<PlaybackDao> apiProvider;

  public LiveRepositoryFactory(Provider<PlaybackDao> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AgoraLiveLocalDataSource get() {
    // The provider is queried on every get, so whether instances share a PlaybackDao depends on
    // that provider.
    return newRepository(apiProvider.get());
  }

  public static LiveRepositoryFactory create(Provider<PlaybackDao> apiProvider) {
    return new LiveRepositoryFactory(apiProvider);
  }

  public static AgoraLiveLocalDataSource newRepository(PlaybackDao api) {

    return new AgoraLiveLocalDataSource(api);
  }
}
