/*
 * A Dagger members injector for App that keeps a provider of ShareHandler and, on each
 * injectMembers call, takes one value from it and writes it into the App's mIUmengProvide field.
 * The static create and setUmengProvide let callers build the injector or assign the field without
 * going through the provider.
 */
package com.telveria.ykt.app;

import com.telveria.ykt.common.provider.ShareHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppMembersInjector
        implements MembersInjector<App> {
  private final Provider<ShareHandler> umengProvider;

  public AppMembersInjector(Provider<ShareHandler> umengProvider) {
    this.umengProvider = umengProvider;
  }

  @Override
  public void injectMembers(App instance) {
    injectUmengProvide(instance);
  }

  public static MembersInjector<App> create(
      Provider<ShareHandler> umengProvider) {
    return new AppMembersInjector(umengProvider);
  }

  public void injectUmengProvide(App instance) {
    // get() runs on every injection, so whether two App instances share a handler depends on the
    // scope of the binding behind the provider.
    setUmengProvide(instance, umengProvider.get());
  }

  public static void setUmengProvide(App instance,
      ShareHandler umengProvider) {
    instance.mIUmengProvide = umengProvider;
  }
}
