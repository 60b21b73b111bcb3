/*
 * Every alias ends in debug, info or e, and each of those turns a null or empty tag into the
 * default tag and the message into text with toString.
 */
package com.telveria.ykt.base.utils.log

import android.util.Log
import com.google.gson.Gson
import com.telveria.ykt.base.AppConfig

/**
 * Writes to logcat. Debug and info lines are written only when [AppConfig.LOG_ENABLED]; errors
 * always are.
 */
object LogUtils {
    private const val TAG = "ykt"

    /**
     * print, log, d and the one-argument debug all log under the default tag "ykt".
     */
    @JvmStatic
    fun print(message: Any?) = debug(TAG, message)

    @JvmStatic
    fun log(message: Any?) = debug(TAG, message)

    @JvmStatic
    fun log(tag: String?, message: Any?) = debug(tag, message)

    @JvmStatic
    fun d(message: Any?) = debug(TAG, message)

    @JvmStatic
    fun debug(message: Any?) = debug(TAG, message)

    @JvmStatic
    fun logDebug(tag: String?, message: Any?) = debug(tag, message)

    @JvmStatic
    fun debug(tag: String?, message: Any?) {
        if (AppConfig.LOG_ENABLED) {
            // A null message is logged as the text "null".
            Log.d(tagOf(tag), message.toString())
        }
    }

    @JvmStatic
    fun debugObject(obj: Any?) = debug(TAG, Gson().toJson(obj))

    @JvmStatic
    fun info(message: Any?) = info(TAG, message)

    @JvmStatic
    fun info(tag: String?, message: Any?) {
        if (AppConfig.LOG_ENABLED) {
            Log.i(tagOf(tag), message.toString())
        }
    }

    @JvmStatic
    fun e(message: Any?) = e(TAG, message)

    @JvmStatic
    fun error(message: Any?) = e(TAG, message)

    @JvmStatic
    fun logError(tag: String?, message: Any?) = e(tag, message)

    @JvmStatic
    fun e(tag: String?, message: Any?) {
        Log.e(tagOf(tag), message.toString())
    }

    private fun tagOf(tag: String?): String = if (tag.isNullOrEmpty()) TAG else tag
}
