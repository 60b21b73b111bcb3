/*
 * Mutable room-and-user record whose fields all default to empty strings or zero.
 */
package com.telveria.ykt.base.entity

data class PBRecordBody (

    var endTime: String = "",

    var flag: Long = 0,

    var id: Int = 0,

    var roomId: String = "",

    var startTime: String = "",

    var type: Int = 0,

    var userId: Int = 0,

    var viewTime: Int = 0
)
