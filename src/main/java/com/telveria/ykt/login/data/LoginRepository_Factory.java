/*
 * Supplies LoginRepository objects for injection. get builds one with the no-argument constructor,
 * then sets its remote and local data sources through the static setters of
 * LoginRepository_MembersInjector. Providers are resolved on each call, so each get yields a
 * separate repository.
 */
package com.telveria.ykt.login.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<RemoteDataSource> remoteDataSource;

  private final Provider<LocalDataSource> localDataSource;

  public LoginRepository_Factory(Provider<RemoteDataSource> remoteDataSource,
      Provider<LocalDataSource> localDataSource) {
    this.remoteDataSource = remoteDataSource;
    this.localDataSource = localDataSource;
  }

  @Override
  public LoginRepository get() {
    // Both data source fields are still unset right after construction, so the LoginRepository
    // constructor cannot rely on them.
    LoginRepository instance = newInstance();
    LoginRepository_MembersInjector.injectRemoteDataSource(instance, remoteDataSource.get());
    LoginRepository_MembersInjector.injectLocalDataSource(instance, localDataSource.get());
    return instance;
  }

  public static LoginRepository_Factory create(Provider<RemoteDataSource> remoteDataSource,
      Provider<LocalDataSource> localDataSource) {
    return new LoginRepository_Factory(remoteDataSource, localDataSource);
  }

  /**
   * Returns a repository without its data sources. Only get fills them in.
   */
  public static LoginRepository newInstance() {
    return new LoginRepository();
  }
}
