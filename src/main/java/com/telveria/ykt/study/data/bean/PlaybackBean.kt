/*
 * Gson fills the serialized fields from a playback record. The transient fields hold local
 * download state that Gson skips, so that state is never read from or written to JSON. The status
 * field takes one of the companion codes, and progress, speed and task sit beside it.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep these defaults. Token and url are declared nullable.
 */
data class PlaybackBean(
    @SerializedName("chapterName") var chapterName: String = "",
    @SerializedName("endTime") var endTime: String = "",
    @SerializedName("liveType") var liveType: String = "",
    @SerializedName("md5") var md5: String = "",
    @SerializedName("offeringChapterId") var offeringChapterId: Long = 0,
    @SerializedName("offeringEndDate") var offeringEndDate: String = "",
    @SerializedName("offeringId") var offeringId: Long = 0,
    @SerializedName("offeringName") var offeringName: String = "",
    @SerializedName("offeringStartDate") var offeringStartDate: String = "",
    @SerializedName("playId") var playId: Int = 0,
    @SerializedName("roomId") var roomId: String = "",
    @SerializedName("startDate") var startDate: String = "",
    @SerializedName("subject") var subject: String = "",
    @SerializedName("teacherId") var teacherId: Long = 0,
    @SerializedName("token") var token: String? = "",
    @SerializedName("totalSize") var totalSize: Long = 0,
    @SerializedName("url") var url: String? = "",

    @Transient var status: Int = 0,
    @Transient var progress: Float = 0f,
    @Transient var speed: String= "",
    @Transient var task: DownloadTask2? = null
) {
    /**
     * Codes for the status field. IDLE equals its default of 0.
     */
    companion object {
        const val IDLE = 0 // 初始状态
        const val NEW = 1
        const val PAUSE = 2 // 暂停
        const val DOWNLOADING = 3
        const val FINISH = 4 // 完成状态
        const val ERROR = 5 // 错误状态
        const val DELETE = 6 // 删除状态
        const val START = 7 // 开始状态
    }
}
