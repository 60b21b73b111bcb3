package com.telveria.ykt.cashout.data.entity

/** 短信验证码发送 **/
data class GetSMSResult(
    val code: Int,
    val message: String
)
