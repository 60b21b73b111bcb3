/*
 * Wraps an interface response around a typed data payload, classified only by its string code.
 */
package com.telveria.ykt.base.entity

/**
 * desc： 接口返回结构基类
 */
data class BaseEntity<T> (

    var code: String? = null,

    var msg: String? = null,

    var message: String? = null,

    var data: T? = null,

    var ext: Any? = null
) {

    companion object {

        const val KEY_SUCCESS = "0"

        const val KEY_TOKEN_OVER = "30000"
    }

    /**
     * A null code counts as neither success nor token over.
     */
    fun isSuccess(): Boolean {
        return code == KEY_SUCCESS
    }
    fun isTokenOver(): Boolean {
        return code == KEY_TOKEN_OVER
    }
}
