package com.telveria.ykt.umeng;

/**
 * 构建配置信息
 *
 */
public final class BuildConfig {
  /**
   * Fixed release flags for this library module; DEBUG is always false here.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.telveria.ykt.umeng";
  public static final String BUILD_TYPE = "release";
}
