/*
 * Groups six required strings into an immutable value with generated equality and copy.
 */
package com.telveria.ykt.main.data.bean

data class UserClientInfoBody(
    val app: String,
    val brand: String,
    val brandInfo: String,
    val systemVersion: String,
    val client: String,
    val clientVersion: String
)
