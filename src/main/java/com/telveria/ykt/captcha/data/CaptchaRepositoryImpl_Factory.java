/*
 * Each get builds a new CaptchaRepositoryImpl with the no-argument constructor and then sets its
 * local and remote data sources from the providers, local first. newInstance alone returns a
 * repository with neither source set. create builds this factory from the two providers.
 */
package com.telveria.ykt.captcha.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaRepositoryImpl_Factory implements Factory<CaptchaRepositoryImpl> {
  private final Provider<LocalCaptchaDataSource> localDataSourceProvider;

  private final Provider<RemoteCaptchaDataSource> remoteDataSourceProvider;

  public CaptchaRepositoryImpl_Factory(Provider<LocalCaptchaDataSource> localDataSourceProvider,
      Provider<RemoteCaptchaDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public CaptchaRepositoryImpl get() {
    // The repository's sources are unset between construction and the two injections below, so it
    // is returned only after both.
    CaptchaRepositoryImpl instance = newInstance();
    CaptchaRepositoryImpl_MembersInjector.injectLocalDataSource(instance, localDataSourceProvider.get());
    CaptchaRepositoryImpl_MembersInjector.injectRemoteDataSource(instance, remoteDataSourceProvider.get());
    return instance;
  }

  public static CaptchaRepositoryImpl_Factory create(Provider<LocalCaptchaDataSource> localDataSourceProvider,
      Provider<RemoteCaptchaDataSource> remoteDataSourceProvider) {
    return new CaptchaRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static CaptchaRepositoryImpl newInstance() {
    return new CaptchaRepositoryImpl();
  }
}
