package com.telveria.ykt.study;

/**
 * Build constants for the study module; DEBUG is false in this release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telveria.ykt.study";
  public static final String BUILD_TYPE = "release";
}
