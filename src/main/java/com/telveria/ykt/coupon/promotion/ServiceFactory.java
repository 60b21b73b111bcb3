/*
 * Dagger Factory, used without a type argument, that yields a new CouponDialogPresenter on each
 * provideService() or get() call. get() returns Object, and create() returns one lazily held
 * shared factory.
 */
package com.telveria.ykt.coupon.promotion;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory {
  @Override
  public Object get() {
    return provideService();
  }

  public CouponDialogPresenter provideService() {
    return newInstance();
  }

  public static ServiceFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static CouponDialogPresenter newInstance() {
    return new CouponDialogPresenter();
  }

  private static final class SingletonHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
