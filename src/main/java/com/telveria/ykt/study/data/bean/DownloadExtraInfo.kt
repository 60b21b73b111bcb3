package com.telveria.ykt.study.data.bean

/**
 * 下载任务附带的课程信息，以 JSON 存入任务的 extraInfo
 */
data class DownloadExtraInfo(
    var courseId: Long = 0,
    var chapterName: String = ""
)
