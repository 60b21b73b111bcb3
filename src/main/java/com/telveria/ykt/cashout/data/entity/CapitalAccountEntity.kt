/*
 * Holds one capital account bound to a user; the bound-account query result carries a list of
 * these as its data.
 */
package com.telveria.ykt.cashout.data.entity

data class CapitalAccountEntity(
    val wxOpenId: String,//微信唯一标识
    val accountType: String,//微信/支付宝
    val parentUserId: Int,
    val wxUserName: String,//微信授权用户名
    val aliNickName: String,//支付宝授权用户名
    val userId: Int,
    val userBindCapitalAccountId: String,
    val aliUserId: String,//阿里授权id
    val status: Int//状态
)
