/*
 * Fills MainActivity's four injected fields from Dagger providers. create and the constructor
 * store one provider per dependency. injectMembers delegates to injectActivity, which calls get on
 * each provider and hands the value to a static setter that writes the matching field. The static
 * setters can also be called on their own to set one field.
 */
package com.telveria.ykt.main.ui.main;

import com.telveria.ykt.common.provider.ActionCallback;
import com.telveria.ykt.common.provider.DialogShower;
import com.telveria.ykt.common.provider.LoadingViewModel;
import com.telveria.ykt.common.provider2.PlaybackDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds mCouponProvide. Whether each get returns a new or a shared DialogShower depends on the
   * binding's scope in Dagger.
   */
  private final Provider<DialogShower> couponProvider;

  private final Provider<ActionCallback> downloadProvider;

  private final Provider<LoadingViewModel> iLoginProvider;

  private final Provider<PlaybackDao> playbackProvider;

  public MainActivity_MembersInjector(Provider<DialogShower> couponProvider,
      Provider<ActionCallback> downloadProvider, Provider<LoadingViewModel> iLoginProvider,
      Provider<PlaybackDao> playbackProvider) {
    this.couponProvider = couponProvider;
    this.downloadProvider = downloadProvider;
    this.iLoginProvider = iLoginProvider;
    this.playbackProvider = playbackProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DialogShower> couponProvider,
      Provider<ActionCallback> downloadProvider, Provider<LoadingViewModel> iLoginProvider, Provider<PlaybackDao> playbackProvider) {
    return new MainActivity_MembersInjector(couponProvider, downloadProvider, iLoginProvider, playbackProvider);
  }

  /**
   * Writes the field directly, so mCouponProvide and the other targets must be visible from this
   * package.
   */
  public static void injectCouponProvide(MainActivity instance, DialogShower mCouponProvide) {
    instance.mCouponProvide = mCouponProvide;
  }

  public static void injectDownloadProvide(MainActivity instance, ActionCallback mDownloadProvide) {
    instance.mDownloadProvide = mDownloadProvide;
  }

  public static void injectILoginProvide(MainActivity instance, LoadingViewModel iLoginProvide) {
    instance.iLoginProvide = iLoginProvide;
  }

  public static void injectPlaybackProvide(MainActivity instance, PlaybackDao playbackProvide) {
    instance.playbackProvide = playbackProvide;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectActivity(instance);
  }

  /**
   * Fields are set in the fixed order mCouponProvide, mDownloadProvide, iLoginProvide,
   * playbackProvide. A provider that throws leaves the later fields unset.
   */
  public void injectActivity(MainActivity instance) {
    injectCouponProvide(instance, couponProvider.get());
    injectDownloadProvide(instance, downloadProvider.get());
    injectILoginProvide(instance, iLoginProvider.get());
    injectPlaybackProvide(instance, playbackProvider.get());
  }
}
