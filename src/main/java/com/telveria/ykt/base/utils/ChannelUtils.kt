/*
 * Measures and empties the app's internal and external cache folders through one lazily created
 * shared instance. getChannel sums file sizes recursively and formats the total in B, KB or MB.
 */
package com.telveria.ykt.base.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * 应用缓存：统计并清除内部与外部缓存目录
 */
class ChannelUtils private constructor() {

    /** 缓存总大小，如 "1.25MB" */
    fun getChannel(context: Context): String {
        val bytes = cacheDirs(context).sumOf { size(it) }
        return when {
            bytes < 1024 -> "${bytes}B"
            // For example, 1,310,720 bytes passes both checks and gives 1310720 / 1024 / 1024 =
            // 1.25, shown as "1.25MB"; Locale.US keeps a point as the decimal mark.
            bytes < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", bytes / 1024.0)
            else -> String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024.0)
        }
    }

    fun clearCache(context: Context) {
        // Deletes what is inside each folder but keeps the folders; a folder that can't be listed
        // is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null without external storage, and listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun size(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { size(it) } ?: 0 else file.length()

    companion object {
        private val shared by lazy { ChannelUtils() }

        @JvmStatic
        fun getInstance() = shared
    }
}
