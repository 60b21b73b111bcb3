/*
 * Holds one lesson offered for download: course, room, chapter, user, teacher and file identifiers
 * plus its url and token, which Java serialization writes, alongside check-box, selection, status,
 * progress, speed and task fields marked transient and so skipped when written. The status field
 * holds one of the companion's Int codes, starting at IDLE.
 */
package com.telveria.ykt.study.data.bean

import com.telveria.ykt.study.ui.lessondownload.DownloadTask2
import java.io.Serializable

data class DownloadLessonBean(
    var courseId: Long = 0,
    var roomId: String = "",
    var chapterName: String = "",
    var startDate: String = "",
    var userId: Long = 0,
    var liveType: String = "",
    var fileSize: Long = 0,
    var token: String? = "",
    var url: String? = "",
    var teacherId: Long = 0,
    var offeringChapterId: Long = 0,
    @Transient
    var isShowCheck: Boolean = false,
    @Transient
    var isSelect: Boolean = false,
    @Transient
    var status: Int = IDLE,
    @Transient
    var progress: Float = 0f,
    @Transient
    var speed: String = "",
    @Transient
    var task: DownloadTask2? = null
) : Serializable {

    /**
     * The codes are plain Int constants rather than an enum, so status accepts any Int; the eight
     * listed run from 0 to 7 with no repeats.
     */
    companion object {
        // 空闲
        const val IDLE = 0

        // 新建
        const val NEW = 1

        // 暂停
        const val PAUSE = 2

        // 下载中
        const val DOWNLOADING = 3

        // 完成
        const val FINISH = 4

        // 错误
        const val ERROR = 5

        // 删除
        const val DELETE = 6

        //开始
        const val START = 7
    }
}
