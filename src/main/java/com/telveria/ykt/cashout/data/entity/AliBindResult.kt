package com.telveria.ykt.cashout.data.entity

/** 支付宝绑定结果 **/
data class AliBindResult(
    val code: Int,
    val message: String,
    val data: String
)
