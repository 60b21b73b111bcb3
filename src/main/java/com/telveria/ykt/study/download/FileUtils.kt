/*
 * Helpers for text files. writeToFile creates the parent folder through ensureParentDir, which
 * uses parentPath, then overwrites the file. readFile returns UTF-8 lines joined by CRLF.
 * fileExists checks a path, and empty paths return early in all three.
 */
package com.telveria.ykt.study.download

import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader

object FileUtils {
    /**
     * 存储JSON串文件
     */
    fun writeToFile(json: String, filePath: String) {

        if (filePath.isEmpty()) {
            return
        }

        var fw: FileWriter? = null
        try {
            //先确保路径文件夹存在
            ensureParentDir(filePath)

            // false opens the file for overwrite, not append.
            fw = FileWriter(filePath, false)
            fw.write(json)
        } catch (e: Exception) {
            // Any exception, including one from the folder creation, is printed and swallowed, so
            // callers get no failure signal from a write.
            e.printStackTrace()
        } finally {
            if (fw != null) {
                fw.close()
            }
        }
    }
    /**
     * 获取JSON文件
     */
    fun readFile(path: String): String {
        if (path.isEmpty()) return ""
        val fileName = File(path)
        var result = StringBuilder()
        // A missing path or a directory yields an empty string, not an error.
        if (fileName.isFile) {
            var buf: BufferedReader? = null
            try {
                buf = BufferedReader(InputStreamReader(FileInputStream(fileName), "utf-8"))
                var line: String? = null
                // 赋值不是表达式，借助 lambda 读取一行
                while ({ line = buf.readLine();line }() != null) {
                    // A separator is added only once the result holds text, so lines a and b give
                    // a\r\nb, with no trailing CRLF.
                    if ("" != result.toString()) {
                        result.append("\r\n")
                    }
                    result.append(line)
                }
            } catch (e: IOException) {
                // Read failures, unlike write failures, reach the caller as an unchecked
                // RuntimeException wrapping the IOException.
                throw RuntimeException("IOException", e)
            } finally {
                buf?.close()
            }

        }
        return result.toString()
    }
    /**
     * 判断文件是否存在
     */
    fun fileExists(path: String): Boolean {
        if (path.isEmpty()) return false
        val file = File(path)
        return file.exists()
    }

    fun ensureParentDir(filePath: String): Boolean {
        val parent = parentPath(filePath)
        // A bare file name has no parent part and returns false; writeToFile ignores this result
        // and still tries to write.
        if (TextUtils.isEmpty(parent)) {
            return false
        }
        val dir = File(parent)
        return dir.exists() && dir.isDirectory || dir.mkdirs() //如果创建文件夹成功，那就表示可以创建
    }

    /**
     * 获取文件所在文件夹路径
     * @param filePath 文件路径
     * @return 文件夹路径
     */
    fun parentPath(filePath: String): String {
        if (TextUtils.isEmpty(filePath)) {
            return filePath
        }
        // Splits at the last separator: /a/b/c.json gives /a/b, while /c.json and a name with no
        // separator both give an empty string.
        val end = filePath.lastIndexOf(File.separator)
        if (end == -1) {
            return ""
        }
        return filePath.substring(0, end)
    }
}
