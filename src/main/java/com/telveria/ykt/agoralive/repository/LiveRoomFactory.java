package com.telveria.ykt.agoralive.repository;

import dagger.a.g;

import javax.inject.Provider;

public final class LiveRoomFactory implements g<AgoraLiveRepositoryImpl> {
  private final Provider<LiveRepositoryImpl> sessionProvider;

  private final Provider<AgoraLiveLocalDataSource> repositoryProvider;

  public LiveRoomFactory(Provider<LiveRepositoryImpl> sessionProvider,
      Provider<AgoraLiveLocalDataSource> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AgoraLiveRepositoryImpl get() {
    // The instance is constructed first and its fields injected after. Both providers are queried
    // on every get, so any sharing depends on them.
    AgoraLiveRepositoryImpl instance = newLiveRoom();
    LiveRoomMembersInjector.injectSession(instance, sessionProvider.get());
    LiveRoomMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LiveRoomFactory create(Provider<LiveRepositoryImpl> sessionProvider,
      Provider<AgoraLiveLocalDataSource> repositoryProvider) {
    return new LiveRoomFactory(sessionProvider, repositoryProvider);
  }

  /**
   * This returns a bare instance. remoteDataSource and localDataSource are set only by the
   * injector calls in get.
   */
  public static AgoraLiveRepositoryImpl newLiveRoom() {

    return new AgoraLiveRepositoryImpl();
  }
}
