/*
 * Builds AuthInterceptor objects for dependency injection from four providers, one per constructor
 * argument. create wraps the providers, and newInstance can be used directly with ready values.
 * get resolves each provider afresh and calls newInstance, so every get returns a new interceptor
 * and nothing is cached in this class.
 */
package com.telveria.ykt.login.auth;

import android.content.Context;

import com.telveria.ykt.common.provider.LoadingViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  /**
   * applicationId and buildType are both Provider<String> and are told apart only by position.
   * Swapping them in create or in the constructor still compiles, but each value then reaches the
   * wrong parameter.
   */
  private final Provider<String> applicationId;

  private final Provider<String> buildType;

  private final Provider<Context> context;

  private final Provider<LoadingViewModel> appConfig;

  public AuthInterceptor_Factory(Provider<String> applicationId, Provider<String> buildType,
      Provider<Context> context, Provider<LoadingViewModel> appConfig) {
    this.applicationId = applicationId;
    this.buildType = buildType;
    this.context = context;
    this.appConfig = appConfig;
  }

  @Override
  public AuthInterceptor get() {
    // The providers are called in parameter order on each get. Any provider that creates objects
    // does so on every call.
    return newInstance(applicationId.get(), buildType.get(), context.get(), appConfig.get());
  }

  public static AuthInterceptor_Factory create(Provider<String> applicationId,
      Provider<String> buildType, Provider<Context> context, Provider<LoadingViewModel> appConfig) {
    return new AuthInterceptor_Factory(applicationId, buildType, context, appConfig);
  }

  public static AuthInterceptor newInstance(String applicationId, String buildType, Context context,
      LoadingViewModel appConfig) {
    return new AuthInterceptor(applicationId, buildType, context, appConfig);
  }
}
