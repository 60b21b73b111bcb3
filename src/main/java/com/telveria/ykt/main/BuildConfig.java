package com.telveria.ykt.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telveria.ykt.main";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.0.2";
}
