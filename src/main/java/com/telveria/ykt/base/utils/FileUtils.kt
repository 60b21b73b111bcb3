package com.telveria.ykt.base.utils

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * 文件工具：移动文件、解压 zip
 */
object FileUtils {

    interface ZipCallback {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * 把文件移到目标文件夹下（文件名不变）；已在该文件夹时不动
     */
    @JvmStatic
    fun moveFile(srcPath: String?, destDir: String?): Boolean {
        if (srcPath.isNullOrEmpty() || destDir.isNullOrEmpty()) return false
        val src = File(srcPath)
        val target = File(destDir, src.name)
        if (!src.exists()) return false
        if (src.absoluteFile == target.absoluteFile) return true
        target.parentFile?.mkdirs()
        return src.renameTo(target)
    }

    /**
     * 把 zip 解压到目标文件夹，完成后回调
     */
    @JvmStatic
    fun unzip(zipPath: String, destDir: String, callback: ZipCallback?) {
        try {
            val root = File(destDir).canonicalFile
            ZipFile(zipPath).use { zip ->
                for (entry in zip.entries()) {
                    val out = File(root, entry.name).canonicalFile
                    // Entries that would land outside the target folder are skipped.
                    if (out != root && !out.path.startsWith(root.path + File.separator)) continue
                    if (entry.isDirectory) {
                        out.mkdirs()
                        continue
                    }
                    out.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input ->
                        FileOutputStream(out).use { input.copyTo(it) }
                    }
                }
            }
            callback?.onSuccess()
        } catch (e: Exception) {
            callback?.onFailure()
        }
    }
}
