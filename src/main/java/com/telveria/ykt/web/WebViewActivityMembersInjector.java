/*
 * Sets WebViewActivity's iLoginProvide and mUmengProvide fields from two providers. injectMembers
 * goes through injectFields, which calls get on each provider once per injection and then assigns
 * the result through the static setters. Those setters can also be called directly with ready
 * values.
 */
package com.telveria.ykt.web;

import com.telveria.ykt.common.provider.LoadingViewModel;
import com.telveria.ykt.common.provider.ShareHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<LoadingViewModel> iLoginProvideProvider;

  private final Provider<ShareHandler> umengProvideProvider;

  public WebViewActivityMembersInjector(
      Provider<LoadingViewModel> iLoginProvideProvider,
      Provider<ShareHandler> umengProvideProvider) {
    this.iLoginProvideProvider = iLoginProvideProvider;
    this.umengProvideProvider = umengProvideProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<LoadingViewModel> iLoginProvideProvider,
      Provider<ShareHandler> umengProvideProvider) {
    return new WebViewActivityMembersInjector(iLoginProvideProvider, umengProvideProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectFields(instance);
  }

  public static void injectILoginProvide(WebViewActivity instance,
      LoadingViewModel iLoginProvide) {
    instance.iLoginProvide = iLoginProvide;
  }

  public static void injectMUmengProvide(WebViewActivity instance, ShareHandler mUmengProvide) {
    instance.mUmengProvide = mUmengProvide;
  }

  public void injectFields(WebViewActivity instance) {
    // iLoginProvide is assigned before mUmengProvide; if the first provider throws, the second
    // field is left unset.
    injectILoginProvide(instance, iLoginProvideProvider.get());
    injectMUmengProvide(instance, umengProvideProvider.get());
  }
}
