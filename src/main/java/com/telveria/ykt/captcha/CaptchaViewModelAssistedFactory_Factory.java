/*
 * Supplies a new CaptchaViewModel_AssistedFactory on each get and hands on the repository Provider
 * itself rather than a repository. A repository is only fetched when that factory creates a view
 * model. create builds this factory; newInstance builds the assisted factory directly.
 */
package com.telveria.ykt.captcha;

import com.telveria.ykt.captcha.data.CaptchaRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaViewModelAssistedFactory_Factory implements Factory<CaptchaViewModel_AssistedFactory> {
  private final Provider<CaptchaRepositoryImpl> dataRepositoryProvider;

  public CaptchaViewModelAssistedFactory_Factory(Provider<CaptchaRepositoryImpl> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public CaptchaViewModel_AssistedFactory get() {
    return newInstance(dataRepositoryProvider);
  }

  public static CaptchaViewModelAssistedFactory_Factory create(
      Provider<CaptchaRepositoryImpl> dataRepositoryProvider) {
    return new CaptchaViewModelAssistedFactory_Factory(dataRepositoryProvider);
  }

  public static CaptchaViewModel_AssistedFactory newInstance(
      Provider<CaptchaRepositoryImpl> dataRepositoryProvider) {
    return new CaptchaViewModel_AssistedFactory(dataRepositoryProvider);
  }
}
