package com.telveria.ykt.agoralive;

/**
 * These constants are inlined into callers, so changing them needs a full recompile.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telveria.ykt.agoralive";
  public static final String BUILD_TYPE = "release";
}
