package com.telveria.ykt.cashout.data.entity

/** 微信授权body **/
data class WxAccountBody(
    val wxOpenId: String,
    val wxUserName: String
)
