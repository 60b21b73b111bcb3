package com.telveria.ykt.user.data.bean

/**
 * 学生基础信息修改：只提交设置了值的字段
 */
data class StudentInfoBody(
    var grade: String? = null,
    var school: String? = null,
    var province: String? = null,
    var city: String? = null,
    var area: String? = null
)
