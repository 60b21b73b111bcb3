/*
 * Request body for a withdrawal application, naming share records and a bound account by id.
 */
package com.telveria.ykt.cashout.data.entity

data class WithdrawApplyBody(
    val mobile: String,
    val shareRecordIds: IntArray,
    val userBindCapitalAccountId: Int,
    val verifyCode: String
)
