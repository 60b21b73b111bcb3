/*
 * Mutable record payload; every field defaults to empty or zero, so it can be built with no
 * arguments.
 */
package com.telveria.ykt.framework.entity

data class PBRecordBody(
    var endTime: String = "",
    var flag: Long = 0,
    var id: Int = 0,
    var roomId: String = "",
    var startTime: String = "",
    var type: Int = 0,
    var userId: Int = 0,
    var viewTime: Int = 0
)
