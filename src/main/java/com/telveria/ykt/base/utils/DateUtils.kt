package com.telveria.ykt.base.utils

import com.telveria.ykt.base.utils.time.ServerTime
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates and times as the server sends them ("yyyy-MM-dd", "HH:mm:ss") and as screens show them.
 * Durations are in seconds.
 */
object DateUtils {
    private const val DATE = "yyyy-MM-dd"
    private const val TIME = "HH:mm:ss"

    /** The time in [pattern]'s form. */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(millis)

    /** The text's time, or 0 when it doesn't match [pattern]. */
    @JvmStatic
    fun parseToMillis(text: String?, pattern: String): Long {
        // Null or empty text, like a failed parse, gives 0. Callers read 0 as "no time".
        if (text.isNullOrEmpty()) return 0
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /** Milliseconds from now (the server's time) until the text's time; negative once past. */
    @JvmStatic
    fun millisUntil(text: String?, pattern: String): Long =
        parseToMillis(text, pattern) - ServerTime.getCalibratedTimeMillis()

    /** Seconds from one time of day ("HH:mm:ss") to another. */
    @JvmStatic
    fun secondsBetween(startTime: String?, endTime: String?): Int =
        ((parseToMillis(endTime, TIME) - parseToMillis(startTime, TIME)) / 1000).toInt()

    /** "2020-09-01" as "2020年09月01日". */
    @JvmStatic
    fun formatChineseDate(date: String?): String = formatMonthDay(date, DATE, "yyyy年MM月dd日")

    /** A date text from one pattern to another; "" when it doesn't parse. */
    @JvmStatic
    fun formatMonthDay(date: String?, fromPattern: String, toPattern: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            // Text after the matched part is ignored, so "2020-09-01 10:00" still parses with
            // "yyyy-MM-dd".
            val parsed = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date) ?: return ""
            SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed)
        } catch (e: Exception) {
            ""
        }
    }

    /** "19:30:00" as "19:30". */
    @JvmStatic
    fun toHourMinute(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        // Cuts off the first five characters without parsing. "19:30:00" gives "19:30", while
        // "9:30" stays as it is.
        return if (time.length >= 5) time.substring(0, 5) else time
    }

    /** Seconds as "HH:mm:ss". */
    @JvmStatic
    fun formatClock(seconds: Int): String {
        // A negative count shows as 00:00:00.
        val s = seconds.coerceAtLeast(0)
        // 3725 gives "01:02:05". Hours do not wrap, so 90000 gives "25:00:00". Locale.ROOT keeps
        // the digits ASCII.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    /** Seconds as "HH:mm:ss", led by the days ("2天05:00:00") when there are any. */
    @JvmStatic
    fun formatDurationFull(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        // 190800 seconds is 2 days, leaving 18000, so the result is "2天05:00:00".
        val days = s / 86400
        val clock = formatClock(s % 86400)
        return if (days > 0) "${days}天$clock" else clock
    }
}
