/*
 * Parses date text by a pattern in the device locale, giving null for a mismatch or an invalid
 * pattern.
 */
package com.telveria.ykt.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按格式解析日期文本，不匹配时为 null
 */
fun parseDate(text: String, pattern: String): Date? = try {
    SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
} catch (e: Exception) {
    null
}
