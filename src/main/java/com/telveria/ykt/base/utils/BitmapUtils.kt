package com.telveria.ykt.base.utils

import android.graphics.Bitmap

/**
 * Bitmap helpers.
 */
object BitmapUtils {

    /**
     * Scales [source] down, keeping its aspect ratio, to fit within maxWidth x maxHeight; a bitmap
     * that already fits, or a non-positive bound, leaves it as it is.
     */
    @JvmStatic
    fun scaleBitmap(source: Bitmap?, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (source == null || maxWidth <= 0 || maxHeight <= 0) return source
        val ratio = minOf(maxWidth.toFloat() / source.width, maxHeight.toFloat() / source.height)
        // A bitmap that already fits comes back as the same object, not a new one.
        if (ratio >= 1f) return source
        // Worked example: 2000x1000 fitted into 500x500 gives a ratio of min(0.25, 0.5) = 0.25, so
        // 500x250. The floor of 1 keeps a thin side from rounding to 0.
        val width = maxOf(1, (source.width * ratio).toInt())
        val height = maxOf(1, (source.height * ratio).toInt())
        return Bitmap.createScaledBitmap(source, width, height, true)
    }
}
