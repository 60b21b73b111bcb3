package com.telveria.ykt.agoralive.repository;

import com.telveria.ykt.common.provider2.PlaybackDao;

import dagger.a.g;

import javax.inject.Provider;

public final class LiveRepositoryFactory implements g<AgoraLiveLocalDataSource> {
  private final Provider<PlaybackDao> apiProvider;

  public LiveRepositoryFactory(Provider<PlaybackDao> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AgoraLiveLocalDataSource get() {
    // Every call wraps the PlaybackDao the provider returns at that moment in a new
    // AgoraLiveLocalDataSource.
    return newRepository(apiProvider.get());
  }

  public static LiveRepositoryFactory create(Provider<PlaybackDao> apiProvider) {
    return new LiveRepositoryFactory(apiProvider);
  }

  public static AgoraLiveLocalDataSource newRepository(PlaybackDao api) {

    return new AgoraLiveLocalDataSource(api);
  }
}
