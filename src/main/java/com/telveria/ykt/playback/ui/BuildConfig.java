package com.telveria.ykt.playback.ui;

public final class BuildConfig {
  /**
   * Fixed release values. DEBUG is the compile-time constant false.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telveria.ykt.playback.ui";
  public static final String BUILD_TYPE = "release";
}
