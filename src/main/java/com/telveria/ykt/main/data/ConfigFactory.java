/*
 * Builds MainRepositoryImpl instances for the injection graph: get() constructs one with the
 * no-argument constructor, then fills its remote and local data source fields through
 * ConfigMembersInjector's static setters, drawing one value from each provider per call.
 */
package com.telveria.ykt.main.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory {
  /**
   * Despite its name, this supplies the MainRemoteDataSource written into the repository's
   * remoteDataSource field.
   */
  private final Provider<MainRemoteDataSource> repositoryProvider;

  private final Provider<MainLocalDataSource> modelProvider;

  public ConfigFactory(Provider<MainRemoteDataSource> repositoryProvider,
      Provider<MainLocalDataSource> modelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // Each get() builds a distinct instance, and the fields are set only after construction
    // finishes.
    MainRepositoryImpl instance = newBuildConfig();
    ConfigMembersInjector.injectRepository(instance, repositoryProvider.get());
    ConfigMembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ConfigFactory create(
      Provider<MainRemoteDataSource> repositoryProvider,
      Provider<MainLocalDataSource> modelProvider) {
    return new ConfigFactory(repositoryProvider, modelProvider);
  }

  public static MainRepositoryImpl newBuildConfig() {
    return new MainRepositoryImpl();
  }
}
