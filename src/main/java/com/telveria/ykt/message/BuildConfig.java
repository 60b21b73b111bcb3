package com.telveria.ykt.message;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telveria.ykt.message";
  public static final String BUILD_TYPE = "release";
}
