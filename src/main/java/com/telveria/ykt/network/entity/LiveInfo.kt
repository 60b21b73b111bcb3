/*
 * Holds one live session's fields as a mutable data class. Every field has a default (empty
 * string, zero or false), so an instance can be built without arguments and filled in later.
 */
package com.telveria.ykt.network.entity

data class LiveInfo(
    var room_id: String?="",
    var user_avatar: String?="",//用户头像
    var user_role: String?="",//角色
    var group_id: Int = 0,
    var user_name: String?="",//用户名
    var sign: String?="",
    var finalUrl: String?="",
    var user_number: Int=0,//用户编号
    var status: String?="",//直播状态
    var isStartInTenMin: Boolean=false,//十分钟内开播
    var live_type: String?="",
    var currentTime: String?="",//当前时间
    var live_id: Long = 0,
    var httpUrl: String?="",
    var title: String?="",
    var start_date: String?="",
    var start_time: String?="",
    var chatRoomUrl :String?=""
)
