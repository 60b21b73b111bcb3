/*
 * Finds a process name by reading the kernel's /proc/<pid>/cmdline and compares the current one
 * against the package name to tell the main process apart.
 */
package com.telveria.ykt.base.utils

import android.content.Context
import android.os.Process
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import kotlin.jvm.JvmStatic

object ProcessUtils {

    /**
     * 获取进程名称
     *
     * @param pid 进程id
     * @return 进程名称
     */
    @JvmStatic
    fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // cmdline is NUL-separated with no newline, so readLine returns the name plus
                // trailing NULs; trimming chars <= ' ' removes them.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (e: Throwable) {
            // Any failure, including a pid with no /proc entry, ends at the null return below.
            e.printStackTrace()
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
        return null
    }


    /**
     * 判断当前进程是否为应用主进程
     *
     * @param context context
     * @return true: 是主进程, false: 不是主进程
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        // A null name never equals the package name, so failures read as not the main process.
        return getProcessName(Process.myPid()) == context.packageName
    }
}
