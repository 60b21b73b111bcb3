package com.telveria.ykt.coupon;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telveria.ykt.coupon";
  public static final String BUILD_TYPE = "release";
}
