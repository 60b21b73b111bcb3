/*
 * Holds a withdrawal response: a status code, a message and an untyped data payload.
 */
package com.telveria.ykt.cashout.data.entity

data class WithDrawResult(
    val code: Int,
    val message: String,
    val data: Any
)
