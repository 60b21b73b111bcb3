package com.telveria.ykt.user.data.bean

import com.telveria.ykt.common.bean.dto.AssistTeacherDTO

/**
 * 辅导老师：接口返回 tutorId/grade/deptName，本地补充老师详情与展开状态
 */
data class AssistTeacherResult(
    var id: Long = 0,
    var tutorId: Long = 0,
    var grade: String? = null,
    var deptName: String? = null,
    var assistTeacher: AssistTeacherDTO? = null,
    var isToggle: Boolean = false
)
