/*
 * Fills the remoteDataSource and localDataSource fields of an already built LoginRepository.
 * injectMembers takes fresh values from the two providers. The static inject methods assign a
 * value the caller already has, and LoginRepository_Factory.get uses them.
 */
package com.telveria.ykt.login.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRepository_MembersInjector implements MembersInjector<LoginRepository> {
  private final Provider<RemoteDataSource> remoteDataSource;

  private final Provider<LocalDataSource> localDataSource;

  public LoginRepository_MembersInjector(Provider<RemoteDataSource> remoteDataSource,
      Provider<LocalDataSource> localDataSource) {
    this.remoteDataSource = remoteDataSource;
    this.localDataSource = localDataSource;
  }

  public static MembersInjector<LoginRepository> create(Provider<RemoteDataSource> remoteDataSource,
      Provider<LocalDataSource> localDataSource) {
    return new LoginRepository_MembersInjector(remoteDataSource, localDataSource);
  }

  @Override
  public void injectMembers(LoginRepository instance) {
    // Calling injectMembers again replaces both fields with whatever the providers return now.
    injectRemoteDataSource(instance, remoteDataSource.get());
    injectLocalDataSource(instance, localDataSource.get());
  }

  public static void injectRemoteDataSource(LoginRepository instance,
      RemoteDataSource remoteDataSource) {
    // Assigns the field directly. The field must therefore stay non-private, and this class must
    // stay in LoginRepository's package.
    instance.remoteDataSource = remoteDataSource;
  }

  public static void injectLocalDataSource(LoginRepository instance,
      LocalDataSource localDataSource) {
    instance.localDataSource = localDataSource;
  }
}
