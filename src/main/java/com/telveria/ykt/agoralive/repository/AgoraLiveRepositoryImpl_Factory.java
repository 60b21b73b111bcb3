/*
 * Builds an AgoraLiveRepositoryImpl with its no-argument constructor, then fills remoteDataSource
 * and localDataSource through the members injector's static setters. Both fields are set only
 * after construction, so the repository's constructor cannot use either data source.
 */
package com.telveria.ykt.agoralive.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgoraLiveRepositoryImpl_Factory implements Factory<AgoraLiveRepositoryImpl> {
  private final Provider<LiveRepositoryImpl> sessionProvider;

  private final Provider<AgoraLiveLocalDataSource> repositoryProvider;

  public AgoraLiveRepositoryImpl_Factory(Provider<LiveRepositoryImpl> sessionProvider,
      Provider<AgoraLiveLocalDataSource> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AgoraLiveRepositoryImpl get() {
    // Every get returns a new repository and asks each provider once.
    AgoraLiveRepositoryImpl instance = newInstance();
    AgoraLiveRepositoryImpl_MembersInjector.injectRemoteDataSource(instance, sessionProvider.get());
    AgoraLiveRepositoryImpl_MembersInjector.injectLocalDataSource(instance, repositoryProvider.get());
    return instance;
  }

  public static AgoraLiveRepositoryImpl_Factory create(Provider<LiveRepositoryImpl> sessionProvider,
      Provider<AgoraLiveLocalDataSource> repositoryProvider) {
    return new AgoraLiveRepositoryImpl_Factory(sessionProvider, repositoryProvider);
  }

  public static AgoraLiveRepositoryImpl newInstance() {

    return new AgoraLiveRepositoryImpl();
  }
}
