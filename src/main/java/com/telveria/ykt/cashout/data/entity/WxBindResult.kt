package com.telveria.ykt.cashout.data.entity

/** 微信绑定结果 **/
data class WxBindResult(
    val code: Int,
    val message: String,
    val data: String
)
