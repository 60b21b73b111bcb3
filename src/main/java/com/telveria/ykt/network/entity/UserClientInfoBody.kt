package com.telveria.ykt.network.entity

/**
 * All six values are required Strings; named arguments avoid silently swapping them.
 */
data class UserClientInfoBody(
    val app: String,//应用主键ID
    val brand: String,//手机品牌
    val brandInfo: String,//品牌型号
    val systemVersion: String,//系统版本
    val client: String,
    val clientVersion: String,//应用版本
)
