/*
 * Converts Float minutes, hours or days to Int milliseconds, truncating; results past
 * Int.MAX_VALUE, about 24.8 days, saturate.
 */
package com.telveria.ykt.base.utils.time

/**
 * 分钟转毫秒
 */
fun Float.minutesToMillis(): Int {
    return (this * 60 * 1000).toInt()
}

/**
 * 小时转毫秒
 */
fun Float.hoursToMillis(): Int {
    return (this * 60 * 60 * 1000).toInt()
}

/**
 * 天转毫秒
 */
fun Float.daysToMillis(): Int {
    return (this * 24 * 60 * 60 * 1000).toInt()
}
