/*
 * Holds a room id, user id, second and timestamp as mutable fields, each defaulting to empty or
 * zero.
 */
package com.telveria.ykt.agoralive.models

data class PlaybackMemoryBody(
    var roomId:String? = "",
    var second: Int = 0,
    var timestamp:Long = 0L,
    var userId:String? = "",
)
