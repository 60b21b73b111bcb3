/*
 * Lists share channel identifiers as exact, case-sensitive strings, such as qZone and
 * weiXin_circle.
 */
package com.telveria.ykt.common.constant

/**
 * Share channel constants
 */
object ShareChannels {
    const val QQ = "qq"
    const val QZONE = "qZone"
    const val WEIXIN = "weiXin"
    const val WEIXIN_CIRCLE = "weiXin_circle"
    const val OTHER = "other"
}
