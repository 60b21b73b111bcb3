package com.telveria.ykt.cashout.data.entity

/** 查询绑定的账户 **/
data class AccountResult(
    val code: Int,
    val message: String,
    val data: List<CapitalAccountEntity>
)
