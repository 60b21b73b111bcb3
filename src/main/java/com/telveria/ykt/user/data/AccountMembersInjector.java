/*
 * Writes a UserRemoteDataSource and a UserLocalDataSource into a UserRepositoryImpl's
 * remoteDataSource and localDataSource fields. The instance methods pull both values from the
 * providers, remote first. The static helpers do the same writes with values they are given, and
 * AccountDataFactory calls them.
 */
package com.telveria.ykt.user.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountMembersInjector implements MembersInjector<UserRepositoryImpl> {
  private final Provider<UserRemoteDataSource> dataSourceProvider;

  private final Provider<UserLocalDataSource> repositoryProvider;

  public AccountMembersInjector(Provider<UserRemoteDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> repositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserRepositoryImpl> create(
      Provider<UserRemoteDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> repositoryProvider) {
    return new AccountMembersInjector(dataSourceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(UserRepositoryImpl instance) {
    injectFields(instance);
  }

  /**
   * Each call asks both providers anew, so injecting the same repository twice may swap in
   * different data sources.
   */
  public void injectFields(UserRepositoryImpl instance) {
    injectDataSource(instance, dataSourceProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectDataSource(UserRepositoryImpl instance,
      UserRemoteDataSource dataSource) {
    // Assigns the field directly, so remoteDataSource must stay visible within this package.
    instance.remoteDataSource = dataSource;
  }

  public static void injectRepository(UserRepositoryImpl instance, UserLocalDataSource repository) {
    // Same direct write as above, so localDataSource must stay visible within this package.
    instance.localDataSource = repository;
  }
}
