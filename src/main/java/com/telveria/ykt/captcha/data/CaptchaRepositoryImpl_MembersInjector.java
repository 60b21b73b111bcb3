/*
 * Sets the local and remote data source fields of an existing CaptchaRepositoryImpl. injectMembers
 * fetches one of each from the providers on every call. The static injectors set one field from a
 * given value, and CaptchaRepositoryImpl_Factory uses them to fill new instances.
 */
package com.telveria.ykt.captcha.data;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptchaRepositoryImpl_MembersInjector implements MembersInjector<CaptchaRepositoryImpl> {
  private final Provider<LocalCaptchaDataSource> localDataSourceProvider;

  private final Provider<RemoteCaptchaDataSource> remoteDataSourceProvider;

  public CaptchaRepositoryImpl_MembersInjector(Provider<LocalCaptchaDataSource> localDataSourceProvider,
      Provider<RemoteCaptchaDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static MembersInjector<CaptchaRepositoryImpl> create(
      Provider<LocalCaptchaDataSource> localDataSourceProvider,
      Provider<RemoteCaptchaDataSource> remoteDataSourceProvider) {
    return new CaptchaRepositoryImpl_MembersInjector(localDataSourceProvider, remoteDataSourceProvider);
  }

  @Override
  public void injectMembers(CaptchaRepositoryImpl instance) {
    // Local is set before remote; a second call fetches from both providers again and overwrites
    // the fields.
    injectLocalDataSource(instance, localDataSourceProvider.get());
    injectRemoteDataSource(instance, remoteDataSourceProvider.get());
  }

  public static void injectLocalDataSource(CaptchaRepositoryImpl instance,
      LocalCaptchaDataSource localDataSource) {
    // The fields are written directly, so they must stay visible from this package.
    instance.localDataSource = localDataSource;
  }

  public static void injectRemoteDataSource(CaptchaRepositoryImpl instance,
      RemoteCaptchaDataSource remoteDataSource) {
    instance.remoteDataSource = remoteDataSource;
  }
}
