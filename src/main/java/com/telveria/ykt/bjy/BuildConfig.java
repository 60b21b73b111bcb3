package com.telveria.ykt.bjy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telveria.ykt.bjy";
  public static final String BUILD_TYPE = "release";
}
