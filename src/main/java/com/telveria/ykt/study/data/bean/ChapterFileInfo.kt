package com.telveria.ykt.study.data.bean

/**
 * 讲次文件（课件、音频、资料）
 */
data class ChapterFileInfo(
    var id: Long = 0,
    var fileName: String = "",
    var fileType: String = "",
    var fileSize: Long = 0,
    var url: String = ""
) : java.io.Serializable
