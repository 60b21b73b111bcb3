package com.telveria.ykt.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telveria.ykt.login";
  public static final String BUILD_TYPE = "release";
}
