package com.telveria.ykt;

/**
 * These are compile-time constants that callers inline. Changing one means recompiling every class
 * that reads it.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telveria.ykt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "3.0.2";
  public static final boolean logEnabled = false;
  public static final String apiKey = "YOUR_API_KEY";
  public static final String apiSecret = "YOUR_API_SECRET";
  public static final String trackingKey = "YOUR_TRACKING_KEY";
}
