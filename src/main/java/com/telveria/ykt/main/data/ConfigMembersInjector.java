/*
 * Writes the remoteDataSource and localDataSource fields of an already built MainRepositoryImpl.
 * injectMembers pulls one value from each provider and passes it to the static setters.
 * ConfigFactory calls the same static setters right after constructing an instance, so both paths
 * assign the fields identically.
 */
package com.telveria.ykt.main.data;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigMembersInjector implements MembersInjector<MainRepositoryImpl> {
  private final Provider<MainRemoteDataSource> repositoryProvider;

  private final Provider<MainLocalDataSource> modelProvider;

  public ConfigMembersInjector(Provider<MainRemoteDataSource> repositoryProvider,
      Provider<MainLocalDataSource> modelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MainRepositoryImpl> create(
      Provider<MainRemoteDataSource> repositoryProvider,
      Provider<MainLocalDataSource> modelProvider) {
    return new ConfigMembersInjector(repositoryProvider, modelProvider);
  }

  @Override
  public void injectMembers(MainRepositoryImpl instance) {
    // The remote source is assigned before the local one. Every call asks both providers again,
    // replacing whatever values the instance held before.
    injectRepository(instance, repositoryProvider.get());
    injectModel(instance, modelProvider.get());
  }

  public static void injectRepository(MainRepositoryImpl instance,
      MainRemoteDataSource repository) {
    // The field is written directly, so MainRepositoryImpl must keep it visible to this package.
    instance.remoteDataSource = repository;
  }

  public static void injectModel(MainRepositoryImpl instance,
      MainLocalDataSource model) {
    instance.localDataSource = model;
  }
}
