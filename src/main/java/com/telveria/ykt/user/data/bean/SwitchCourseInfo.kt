/*
 * Holds one course entry: its subject, time description, offering type, teacher and tutor ids, and
 * optional nested teacher records.
 */
package com.telveria.ykt.user.data.bean

import com.telveria.ykt.common.bean.dto.AssistTeacherDTO
import com.telveria.ykt.common.bean.dto.TeacherDTO

/**
 * Every property has a default, so the class can be built with no arguments and filled in later.
 */
data class SwitchCourseInfo(
    var id: Int = 0,
    var name: String? = null,
    var subject: String? = null,
    var subjectLabel: String? = null,
    var teacherId: Int = 0,
    var timeDesc: String? = null,
    var tutorId: Int = 0,
    var offeringType: String? = null,

    var teacher: TeacherDTO? = null,
    var assistTeacher: AssistTeacherDTO? = null


)
