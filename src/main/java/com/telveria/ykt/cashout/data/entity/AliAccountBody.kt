package com.telveria.ykt.cashout.data.entity

/** 支付宝授权body **/
data class AliAccountBody(
    val authCode: String,
    val userId: String
)
