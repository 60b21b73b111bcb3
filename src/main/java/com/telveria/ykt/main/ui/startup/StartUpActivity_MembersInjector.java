/*
 * Sets StartUpActivity's one injected field, mAppProvide, from a VideoPlayerControl provider.
 * injectMembers calls injectActivity, which gets a value and writes it through the static setter.
 */
package com.telveria.ykt.main.ui.startup;

import com.telveria.ykt.common.provider.VideoPlayerControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartUpActivity_MembersInjector implements MembersInjector<StartUpActivity> {
  private final Provider<VideoPlayerControl> appProvider;

  public StartUpActivity_MembersInjector(Provider<VideoPlayerControl> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<StartUpActivity> create(Provider<VideoPlayerControl> appProvider) {
    return new StartUpActivity_MembersInjector(appProvider);
  }

  public static void injectAppProvide(StartUpActivity instance, VideoPlayerControl mAppProvide) {
    // Direct field write, so mAppProvide must be accessible from this package.
    instance.mAppProvide = mAppProvide;
  }

  @Override
  public void injectMembers(StartUpActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(StartUpActivity instance) {
    // Calls get on every injection. Whether the same VideoPlayerControl comes back each time
    // depends on its binding's scope.
    injectAppProvide(instance, appProvider.get());
  }
}
