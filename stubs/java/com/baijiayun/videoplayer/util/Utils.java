/*
 * Stand-in for the Baijiayun player SDK's helpers (the SDK is not served): screen size and time
 * texts.
 */
package com.baijiayun.videoplayer.util;

import android.content.Context;

import java.util.Locale;

public class Utils {
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 125 s gives "02:05". */
    public static String formatDuration(int seconds) {
        return formatDuration(seconds, seconds >= 3600);
    }

    /** With hours 3725 s gives "01:02:05". */
    public static String formatDuration(int seconds, boolean withHours) {
        if (seconds < 0) seconds = 0;
        if (withHours) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
