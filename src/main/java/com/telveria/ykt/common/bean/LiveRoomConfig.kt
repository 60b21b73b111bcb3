/*
 * Holds editable live room display settings; liveType and roomId start at -1 until assigned.
 */
package com.telveria.ykt.common.bean

class LiveRoomConfig {
    var title: String = ""
    var subtitle: String = ""
    var brandName: String = "知行学堂"
    var description: String = "为中小学生提供本地名师直播课，本地网课更有效！"
    var liveType = -1
    var teacherName: String = ""
    var roomId = -1
}
