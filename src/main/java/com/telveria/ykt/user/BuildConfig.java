package com.telveria.ykt.user;

/**
 * 构建配置信息
 *
 */
public final class BuildConfig {
  /**
   * Release build constants for the user module, with its version name.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telveria.ykt.user";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.0.2";
}
