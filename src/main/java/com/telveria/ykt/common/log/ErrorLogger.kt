/*
 * Declares four logging levels; only error takes a throwable, which may be null.
 */
package com.telveria.ykt.common.log

interface ErrorLogger {
    fun info(message: String)
    fun error(message: String, throwable: Throwable?)
    fun debug(message: String)
    fun warn(message: String)
}
