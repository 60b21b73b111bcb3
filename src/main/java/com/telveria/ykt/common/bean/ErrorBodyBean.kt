/*
 * Holds the four fields of an error response body, none of them nullable.
 */
package com.telveria.ykt.common.bean

data class ErrorBodyBean(
    val code: Int,
    val message: String,
    val data: String,
    val msg: String
)
