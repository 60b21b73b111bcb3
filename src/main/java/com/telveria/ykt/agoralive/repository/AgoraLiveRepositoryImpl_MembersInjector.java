package com.telveria.ykt.agoralive.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This fills the fields of an already built AgoraLiveRepositoryImpl. AgoraLiveRepositoryImpl_Factory calls the
 * static setters directly, not injectMembers.
 */
public final class AgoraLiveRepositoryImpl_MembersInjector implements MembersInjector<AgoraLiveRepositoryImpl> {
  /**
   * sessionProvider supplies remoteDataSource, and repositoryProvider supplies localDataSource.
   */
  private final Provider<LiveRepositoryImpl> sessionProvider;

  private final Provider<AgoraLiveLocalDataSource> repositoryProvider;

  public AgoraLiveRepositoryImpl_MembersInjector(Provider<LiveRepositoryImpl> sessionProvider,
      Provider<AgoraLiveLocalDataSource> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new injector on each call. The providers are shared, but the objects they yield are
   * fetched per injection.
   */
  public static MembersInjector<AgoraLiveRepositoryImpl> create(
      Provider<LiveRepositoryImpl> sessionProvider,
      Provider<AgoraLiveLocalDataSource> repositoryProvider) {
    return new AgoraLiveRepositoryImpl_MembersInjector(sessionProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AgoraLiveRepositoryImpl instance) {
    // Each call asks both providers again, so injecting twice may swap in different objects.
    injectRemoteDataSource(instance, sessionProvider.get());
    injectLocalDataSource(instance, repositoryProvider.get());
  }

  /**
   * The session argument goes to remoteDataSource, and the repository argument goes to
   * localDataSource in injectLocalDataSource.
   */
  public static void injectRemoteDataSource(AgoraLiveRepositoryImpl instance,
      LiveRepositoryImpl session) {
    // The fields are written directly, so they must stay visible to this package. A null argument
    // is stored as it is, and an earlier value is simply replaced.
    instance.remoteDataSource = session;
  }

  public static void injectLocalDataSource(AgoraLiveRepositoryImpl instance,
      AgoraLiveLocalDataSource repository) {
    instance.localDataSource = repository;
  }
}
