package com.telveria.ykt.shop;

/**
 * Build constants for the shop module; DEBUG is false, so debug-only branches guarded by it are
 * dropped in this build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telveria.ykt.shop";
  public static final String BUILD_TYPE = "release";
}
