package com.telveria.ykt.base

import com.telveria.ykt.base.app.BaseApplication
import java.io.File

/**
 * The app's folders for images, photos, downloads and cached files, under its own external files
 * folder (its internal one when there is no external storage). Paths have no trailing slash.
 */
object ImageCachePaths {
    private fun dir(name: String): String {
        // BaseApplication.context must be set before any of these paths is asked for.
        val context = BaseApplication.context
        // Nothing here creates the folder, and the root can change when external storage comes or
        // goes. The same name can then point to two places.
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        return File(root, name).absolutePath
    }

    /** Images shared through the app's content provider (path "/image_cache/..."). */
    @JvmStatic
    fun getImageCacheDir(): String = dir("image_cache")

    /** Images the user saves, such as a QR code. */
    @JvmStatic
    fun getImageSaveDir(): String = dir("images")

    /** Camera photos (e.g. a new avatar). */
    @JvmStatic
    fun getPhotoDir(): String = dir("photos")

    /** Downloaded homework files. */
    @JvmStatic
    fun getDownloadDir(): String = dir("download")

    /** Saved lesson materials. */
    @JvmStatic
    fun getSavePath(): String = dir("material")

    /** Lesson materials cached to be opened. */
    @JvmStatic
    fun getCachePath(): String = dir("cache")

    /** Downloaded app updates. */
    @JvmStatic
    fun cachePath(): String = dir("apk")
}
