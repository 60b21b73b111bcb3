/*
 * Reads the installed app's version name and launcher icon from the package manager. Every failure
 * is swallowed, so callers get an empty string or a null bitmap instead of an exception.
 */
package com.telveria.ykt.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

/**
 * Facts about the installed app.
 */
object AppUtils {
    val instance: AppUtils
        get() = this

    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            // A null version name becomes an empty string, as does any lookup failure.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** The launcher icon as a bitmap, or null when it can't be had. */
    @JvmStatic
    fun getAppIcon(context: Context): Bitmap? {
        return try {
            val drawable = context.packageManager.getApplicationIcon(context.packageName)
            // A bitmap-backed icon is returned as is, without copying.
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            // Drawables with no intrinsic size report -1, which createBitmap rejects;
            // coerceAtLeast turns, for example, -1 x -1 into a 1 x 1 bitmap.
            val w = drawable.intrinsicWidth.coerceAtLeast(1)
            val h = drawable.intrinsicHeight.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Bounds must be set before draw, or the drawable paints into an empty area.
            drawable.setBounds(0, 0, w, h)
            drawable.draw(canvas)
            bitmap
        } catch (e: Exception) {
            null
        }
    }
}
