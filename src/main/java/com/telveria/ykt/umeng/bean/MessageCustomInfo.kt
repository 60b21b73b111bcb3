/*
 * Holds an optional string type for a custom message payload.
 */
package com.telveria.ykt.umeng.bean

data class MessageCustomInfo(
    var type: String? = null
)
