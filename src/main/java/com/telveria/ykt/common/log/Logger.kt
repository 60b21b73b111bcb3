package com.telveria.ykt.common.log

/**
 * Generic logging interface for application logs
 */
interface Logger {
    /**
     * Log a message
     * @param message The message to log
     */
    fun log(message: String)
    
    /**
     * Log a message with a code
     * @param message The message to log
     * @param code A code identifying this log
     */
    fun logWithCode(message: String, code: Int)
    
    /**
     * Log a message with code and additional parameters
     * @param message The message to log
     * @param code A code identifying this log
     * @param data Additional parameters as a map
     */
    fun logWithExtras(message: String, code: Int, data: Map<String, String>)
    
    /**
     * Log an error
     * @param message The error message
     * @param code An error code
     * @param throwable The throwable, if any
     */
    fun logError(message: String, code: Int, throwable: Throwable?)
}
