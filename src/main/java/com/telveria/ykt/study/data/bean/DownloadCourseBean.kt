/*
 * Describes a downloadable course and its lessons, together with per-row selection and display
 * state.
 */
package com.telveria.ykt.study.data.bean

import com.telveria.ykt.common.bean.dto.TeacherDTO

/**
 * Fields marked Transient become JVM transient fields, so Java serialization and Gson's default
 * settings skip them. They fall back to their defaults, such as false or null, after a round trip.
 */
data class DownloadCourseBean(
    var courseId: Long = 0,
    var offeringName: String = "",
    var startDate: String = "",
    var endDate: String = "",
    var subject: String = "",
    var teacherId: Long = 0,
    var lessonBean: MutableList<DownloadLessonBean> = mutableListOf(),
    @Transient
    var isShowCheck: Boolean = false,
    @Transient
    var isSelect: Boolean = false,
    @Transient
    var teacher: TeacherDTO? = null,
    @Transient
    var subjectLabel: String? = ""

) {

}
