package com.telveria.ykt.agoralive.models

/**
 * des:agoralive模型
 */
data class AgoraLiveInfo(
        var userId:Long = 0L,   //用户id
        var roomId:String? = "", //房间id
        var appId:String? = "",
        var token:String? = "",  //token
        var roomType:String? = "",//房间类型
        var live_id:Long = 0L//直播id
)
