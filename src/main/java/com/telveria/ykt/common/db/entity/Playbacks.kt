package com.telveria.ykt.common.db.entity

/**
 * Every field has a default, so Playbacks() builds with no arguments; nullable fields start as ""
 * or 0, not null.
 */
data class Playbacks(
    val id: Long = 0,
    val endTime: String? = "",
    val flag: Long? = 0,
    val roomId: String? = "",
    val startTime: String? = "",
    val type: Int? = 0,
    val userId: Int? = 0,
    val viewTime: Int? = 0
)
