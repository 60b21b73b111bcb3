/*
 * Shared string constants for a course-status key, its studying value and an end flag.
 */
package com.telveria.ykt.study.ui.main

object CourseStatusKeys {
    const val MY_COURSE_STATUS_KEY = "MyCourseStatus"

    const val STUDYING_STATUS = "studing"
    const val IS_END_KEY = "isEnd"
}
