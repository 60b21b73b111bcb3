/*
 * Hands dependency injection a fresh UmengServiceImpl on each get(), while create() always returns
 * the one factory held in InstanceHolder, initialized on first use.
 */
package com.telveria.ykt.umeng.push;

import dagger.internal.Factory;

public final class UmengServiceFactory implements Factory<UmengServiceImpl> {
  @Override
  public UmengServiceImpl get() {
    return provideService();
  }

  public static UmengServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public UmengServiceImpl provideService() {
    return newInstance();
  }

  public static UmengServiceImpl newInstance() {
    return new UmengServiceImpl();
  }

  private static final class InstanceHolder {
    private static final UmengServiceFactory INSTANCE = new UmengServiceFactory();
  }
}
