/*
 * Reports storage sizes in bytes through StatFs: free space on the internal data partition, and
 * the total size of external storage, measured only when it is mounted.
 */
package com.telveria.ykt.study.download

import android.os.Environment
import android.os.StatFs

/**
 *description 手机存储工具类
 */

object StorageUtils {

    /**
     * 获取可用内部存储空间
     */
    fun getAvailableStorageSize(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSize.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        // The factors are Longs so the product can't overflow Int: 1,000,000 blocks of 4096 bytes
        // give 4,096,000,000.
        return availableBlocks * blockSize
    }

    /**
     * 判断SDCard是否可用
     */
    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * 获取外部存储总空间，不可用时返回 -1
     */
    fun getExternalStorageSize(): Long {
        var size: Long = -1
        if (isExternalStorageMounted()) {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSize.toLong()
            // blockCount counts all blocks, so this is total capacity, not free space.
            val totalBlocks = stat.blockCount.toLong()
            size = totalBlocks * blockSize
        }
        return size
    }
}
