package com.telveria.ykt.agoralive.repository;

import dagger.g;

import javax.inject.Provider;

/**
 * This fills the fields of an already built AgoraLiveRepositoryImpl. LiveRoomFactory calls the
 * static setters directly, not injectMembers.
 */
public final class LiveRoomMembersInjector implements g<AgoraLiveRepositoryImpl> {
  private final Provider<LiveRepositoryImpl> sessionProvider;

  private final Provider<AgoraLiveLocalDataSource> repositoryProvider;

  public LiveRoomMembersInjector(Provider<LiveRepositoryImpl> sessionProvider,
      Provider<AgoraLiveLocalDataSource> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static g<AgoraLiveRepositoryImpl> create(
      Provider<LiveRepositoryImpl> sessionProvider,
      Provider<AgoraLiveLocalDataSource> repositoryProvider) {
    return new LiveRoomMembersInjector(sessionProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AgoraLiveRepositoryImpl instance) {
    // Each call asks both providers again, so injecting twice may swap in different objects.
    injectSession(instance, sessionProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The session argument goes to remoteDataSource, and the repository argument goes to
   * localDataSource in injectRepository.
   */
  public static void injectSession(AgoraLiveRepositoryImpl instance,
      LiveRepositoryImpl session) {
    instance.remoteDataSource = session;
  }

  public static void injectRepository(AgoraLiveRepositoryImpl instance,
      AgoraLiveLocalDataSource repository) {
    instance.localDataSource = repository;
  }
}
