package com.telveria.ykt.agoralive;

/**
 * These constants are inlined into callers, so changing them needs a full recompile.
 */
public final class AgoraLiveBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.telveria.ykt.agoralive";
  public static final String buildType = "release";
}
