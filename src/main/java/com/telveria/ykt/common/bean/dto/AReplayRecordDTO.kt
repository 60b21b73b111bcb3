/*
 * Holds one replay progress entry, where every field except id may be null.
 */
package com.telveria.ykt.common.bean.dto

data class AReplayRecordDTO(
    var id: Long = 0,
    var roomId: String? = null,
    var userId: String? = null,
    var progressTime: Int? = 0,
    var timestamp: Long? = null
)
