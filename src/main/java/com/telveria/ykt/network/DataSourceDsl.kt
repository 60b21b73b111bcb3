/*
 * Holds one pending request whose result is the data itself, plus its callbacks. retrofit2 awaits
 * api and passes the raw value to onSuccess. On failure it calls onFail with a message, code -1
 * and the cause, if any.
 */
package com.telveria.ykt.network

import kotlinx.coroutines.Deferred

class DataSourceDsl<T> {
    var api: Deferred<T>? = null

    var onSuccess: ((data: T) -> Unit)? = null

    var onFail: ((msg: String, errorCode: Int, e: Throwable?) -> Unit)? = null

    /**
     * 请求是成功的
     */
    fun onSuccess(block: (data: T) -> Unit) {
        onSuccess = block
    }

    /**
     * 请求是失败的
     */
    fun onFail(block: (msg: String, errorCode: Int, e: Throwable?) -> Unit) {
        onFail = block
    }

    /**
     * 释放空间，防止内存泄漏
     */
    fun clean() {
        api = null
        onSuccess = null
        onFail = null
    }
}
