/*
 * Immutable data holder that pairs an Int t with an action string.
 */
package com.telveria.ykt.agoralive.models

data class CountDownBean(
    val t:Int,
    val action:String
)
