package com.telveria.ykt.study.data.bean

/**
 * 课节诊断报告：key 是报告页面地址的最后一段
 */
data class LessonReportResult(
    var code: String? = null,
    var msg: String? = null,
    var key: String? = null
)
