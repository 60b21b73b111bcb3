package com.telveria.ykt;

/**
 * These are compile-time constants that callers inline. Changing one means recompiling every class
 * that reads it.
 */
public final class AppBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.telveria.ykt";
  public static final String buildType = "release";
  public static final String flavor = "product";
  public static final int versionCode = 60;
  public static final String versionName = "3.0.2";
  public static final boolean logEnabled = false;
  public static final String apiKey = "YOUR_API_KEY";
  public static final String apiSecret = "YOUR_API_SECRET";
  public static final String trackingKey = "YOUR_TRACKING_KEY";
}
