/*
 * Builds a UserRepositoryImpl for dependency injection by calling its no-argument constructor and
 * then writing both data source fields through AccountMembersInjector's static helpers. Each get()
 * creates a new repository and asks both providers again, so whether data sources are shared
 * depends on how those providers are scoped.
 */
package com.telveria.ykt.user.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDataFactory implements Factory<UserRepositoryImpl> {
  private final Provider<UserRemoteDataSource> dataSourceProvider;

  private final Provider<UserLocalDataSource> repositoryProvider;

  public AccountDataFactory(Provider<UserRemoteDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> repositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return provideInstance();
  }

  public UserRepositoryImpl provideInstance() {
    // The fields are set only after construction, so the constructor itself cannot rely on them.
    UserRepositoryImpl instance = newInstance();
    // Despite the provider names, the UserRemoteDataSource goes into remoteDataSource and the
    // UserLocalDataSource into localDataSource.
    AccountMembersInjector.injectDataSource(instance, dataSourceProvider.get());
    AccountMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static AccountDataFactory create(Provider<UserRemoteDataSource> dataSourceProvider,
      Provider<UserLocalDataSource> repositoryProvider) {
    return new AccountDataFactory(dataSourceProvider, repositoryProvider);
  }

  public static UserRepositoryImpl newInstance() {
    return new UserRepositoryImpl();
  }
}
