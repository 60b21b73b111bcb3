/*
 * Kotlin extensions that pass date strings to DateUtils for pattern conversion, parsing and clock
 * display. It also formats Date and Calendar values in the device locale.
 */
package com.telveria.ykt.base.utils

import com.telveria.ykt.base.utils.time.ServerTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期字符串与时间的扩展：格式转换、解析为毫秒、判断今天
 */
fun String?.convertPattern(fromPattern: String, toPattern: String): String =
    DateUtils.formatMonthDay(this, fromPattern, toPattern)

/**
 * Null, empty or unparseable text gives 0.
 */
fun String?.toTimeMillis(pattern: String): Long = DateUtils.parseToMillis(this, pattern)

fun String?.toHourMinute(): String = DateUtils.toHourMinute(this)

/** 秒数显示为时钟，如 65 -> 00:01:05 */
fun Int.toClockString(): String = DateUtils.formatClock(this)

fun String?.isToday(pattern: String): Boolean {
    // Text that doesn't parse gives 0 and is never today. Otherwise both times are compared by
    // their yyyy-MM-dd day, with now taken from the server-calibrated clock.
    val millis = toTimeMillis(pattern)
    return millis > 0 && DateUtils.formatTime(millis, "yyyy-MM-dd") ==
            DateUtils.formatTime(ServerTime.getCalibratedTimeMillis(), "yyyy-MM-dd")
}

/**
 * A new SimpleDateFormat per call, since that class is not thread-safe.
 */
fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

fun Calendar.formatCalendar(pattern: String): String = time.formatDate(pattern)
