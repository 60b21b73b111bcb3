/*
 * Reads the context's display metrics for screen width in pixels and for dp to pixels, rounded to
 * nearest: 10 dp at density 2.75 gives 28.
 */
package com.telveria.ykt.bjy.utils;

import android.content.Context;

/** Screen sizes of the live room. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
