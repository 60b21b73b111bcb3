// Stand-in for GSYVideoPlayer (not served): the native player's log level, kept and not used, as
// the stand-in player decodes nothing.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
