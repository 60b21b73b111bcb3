package com.telveria.ykt.study.data.bean

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor. Nullable strings
 * default to empty text rather than null, but an explicit null in the payload can still overwrite
 * them. live_id is a Long while user_number is an Int.
 */
data class LiveInfoBean(
        var room_id: String? = "",//小白板ID
        var user_avatar: String? = "",//头像
        var user_role: String? = "",//用户类型
        var group_id: Int = 0,//分组ID
        var user_name: String? = "",//用户昵称
        var sign: String? = "",//userSign
        var finalUrl: String? = "",
        var user_number: Int = 0,//用户ID
        var status: String? = "",
        var startInTenMin: Boolean = false,//开始时间，是否在10分钟内
        var live_type: String? = "",//直播类型
        var currentTime: String? = "",//当前时间
        var live_id: Long = 0,//房间ID
        var httpUrl: String? = "",
        var title: String? = "",//直播标题
        var start_date: String? = "",//开始日期
        var start_time: String? = "",//开始时间
        var chatRoomUrl: String? = ""//聊天室地址
)
