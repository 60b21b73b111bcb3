package com.telveria.ykt.base.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * Converts design sizes in dp (and sp) to the screen's pixels.
 */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = toPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = toPx(context, dp)

    /**
     * Adding 0.5 rounds to the nearest pixel. At density 2.625, 10dp is 26.25, giving 26.
     */
    @JvmStatic
    fun toPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}

/** A design size in dp, in the screen's pixels. */
fun pxToDp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Without its own JVM name, this would clash with the top-level pxToDp(Float) as the same static
 * method.
 */
@JvmName("floatPxToDp")
fun Float.pxToDp(): Int = pxToDp(this)

/**
 * Uses the system display's density, not that of a given context.
 */
fun Float.dp(): Int = pxToDp(this)

/** Inside a view, drawing code takes the size as a float. */
fun View.pxToDp(value: Float): Float = value * resources.displayMetrics.density
