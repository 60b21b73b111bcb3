/*
 * Holds one playback record: its room, user, start and end times, type, flag and view time.
 */
package com.telveria.ykt.common.bean.dto

data class PlaybackDTO(
    var id: Long = 0,
    var endTime: String? = null,
    var flag: Long? = null,
    var roomId: String? = null,
    var startTime: String? = null,
    var type: Int? = 0,
    var userId: Int? = 0,
    var viewTime: Int? = 0
)
