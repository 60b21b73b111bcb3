/*
 * Formats values for the playback UI. It maps a VideoDefinition to a localized label from a string
 * array resource, converts between dp and pixels using the display density, and turns byte counts,
 * transfer rates and millisecond durations into short text with decimal units. All methods are
 * static, and the only state is the cached density.
 */
package com.telveria.ykt.playback.util;

import android.content.Context;
import android.content.res.Resources;

import com.baijiayun.constant.VideoDefinition;
import com.telveria.ykt.playback.ui.R;

import java.util.Locale;

/**
 * 清晰度格式化
 */

public class DefinitionFormatter {

    /**
     * The R.array.bjy_player_definition array must hold at least six labels in the order Audio,
     * SD, HD, SHD, 720P, 1080P. Any other definition falls back to index 2, the HD label, and a
     * null definition makes the switch throw NullPointerException.
     */
    public static String getDefinitionLabel(Context context, VideoDefinition videoDefinition) {
        Resources resources = context.getResources();
        String[] definitionLabels = resources.getStringArray(R.array.bjy_player_definition);
        switch (videoDefinition) {
            case Audio:
                return definitionLabels[0];
            case SD:
                return definitionLabels[1];
            case HD:
                return definitionLabels[2];
            case SHD:
                return definitionLabels[3];
            case _720P:
                return definitionLabels[4];
            case _1080P:
                return definitionLabels[5];
            default:
                return definitionLabels[2];
        }
    }

    private static float density = 0;

    /**
     * 获取屏幕密度，首次获取后缓存
     */
    public static float getDensity(Context context) {
        // Zero marks the cache as empty. After the first read the context argument is ignored, so
        // later calls return the first context's density.
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static String formatSpeed(long currentDiffTrafficBytes, long currentDiffTrafficMillSecs) {
        if (currentDiffTrafficMillSecs <= 0) {
            return "0 B/s";
        }

        if (currentDiffTrafficBytes <= 0) {
            return "0 B/s";
        }

        // Gives the rate in bytes per second, with 1000 as the unit step: 2500 bytes over 500 ms
        // gives 5000, printed as "5.0 KB/s".
        float currentSpeed = currentDiffTrafficBytes * 1000f / currentDiffTrafficMillSecs;
        if (currentSpeed >= 1000000) {
            return String.format(Locale.US, "%.2f MB/s", currentSpeed / 1000f / 1000f);
        } else if (currentSpeed >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", currentSpeed / 1000f);
        } else {
            return String.format(Locale.US, "%d B/s", (long) currentSpeed);
        }
    }

    public static String formatDuration(long millisecond) {
        if (millisecond >= 1000) {
            return String.format(Locale.US, "%.2f sec", millisecond / 1000f);
        } else {
            return String.format(Locale.US, "%d msec", millisecond);
        }
    }

    public static String formatSize(long bytes) {
        // The thresholds sit below the unit size, so 500 bytes prints "0.5 KB", 150000 bytes
        // prints "0.15 MB" and 99 bytes stays "99 B".
        if (bytes >= 100000) {
            return String.format(Locale.US, "%.2f MB", bytes / 1000f / 1000f);
        } else if (bytes >= 100) {
            return String.format(Locale.US, "%.1f KB", bytes / 1000f);
        } else {
            return String.format(Locale.US, "%d B", bytes);
        }
    }

}
