/*
 * Fixed build values for the common module: application id, build type, debug flag and version
 * name.
 */
package com.telveria.ykt.common;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.telveria.ykt.common";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String VERSION_NAME = "3.0.2";
}
