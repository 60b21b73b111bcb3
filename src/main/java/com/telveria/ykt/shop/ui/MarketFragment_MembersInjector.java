/*
 * Sets the two injected fields of a MarketFragment, taking each value from its Provider when
 * injectMembers runs.
 */
package com.telveria.ykt.shop.ui;

import com.telveria.ykt.common.provider.LoadingViewModel;
import com.telveria.ykt.common.provider.ShareHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFragment_MembersInjector implements MembersInjector<MarketFragment> {
  private final Provider<LoadingViewModel> loginProvideProvider;

  private final Provider<ShareHandler> umengProvideProvider;

  public MarketFragment_MembersInjector(Provider<LoadingViewModel> loginProvideProvider,
      Provider<ShareHandler> umengProvideProvider) {
    this.loginProvideProvider = loginProvideProvider;
    this.umengProvideProvider = umengProvideProvider;
  }

  public static MembersInjector<MarketFragment> create(Provider<LoadingViewModel> loginProvideProvider,
      Provider<ShareHandler> umengProvideProvider) {
    return new MarketFragment_MembersInjector(loginProvideProvider, umengProvideProvider);
  }

  @Override
  public void injectMembers(MarketFragment instance) {
    injectFields(instance);
  }

  /**
   * Each Provider is asked once per call, in this order. Whether repeated calls get the same
   * objects depends on how the providers are scoped.
   */
  public void injectFields(MarketFragment instance) {
    injectLoginProvide(instance, loginProvideProvider.get());
    injectUmengProvide(instance, umengProvideProvider.get());
  }

  /**
   * These static setters write the fields directly, so those fields must be visible from this
   * package. They do no null check.
   */
  public static void injectLoginProvide(MarketFragment instance, LoadingViewModel loginProvide) {
    instance.mLoginProvide = loginProvide;
  }

  public static void injectUmengProvide(MarketFragment instance, ShareHandler umengProvide) {
    instance.mUmengProvide = umengProvide;
  }
}
