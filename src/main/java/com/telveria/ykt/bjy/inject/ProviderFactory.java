/*
 * Dagger Factory for BjyLauncher. get, createController and newController each build a fresh
 * BjyLauncher; only the factory itself is a single instance, created lazily through the holder
 * class.
 */
package com.telveria.ykt.bjy.inject;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<BjyLauncher> {

  @Override
  public BjyLauncher get() {
    return createController();
  }

  public BjyLauncher createController() {
    return newController();
  }

  public static ProviderFactory getInstance() {
    return ProviderFactory.SingletonHolder.INSTANCE;
  }

  public static BjyLauncher newController() {
    return new BjyLauncher();
  }

  private static final class SingletonHolder {
    private static final ProviderFactory INSTANCE = new ProviderFactory();

    private SingletonHolder() {
    }
  }
}
