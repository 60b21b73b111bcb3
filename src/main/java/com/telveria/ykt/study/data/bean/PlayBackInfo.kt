package com.telveria.ykt.study.data.bean

/**
 * 课后回放数据
 */
data class PlayBackInfo(
    var playUrl: String? = null,
    var roomId: String? = null,
    var token: String? = null
)
