package com.telveria.ykt.study.ui.calendar.vo

import com.telveria.ykt.study.data.bean.LessonBean

import java.util.Calendar
import java.util.Date

/**
 * 日历课程视图对象
 *
 * 用于日历视图中展示课程信息的视图对象
 *
 * @property calendarDate 日历日期（延迟初始化）
 * @property courseName 课程标题
 * @property chapterName 章节标题
 * @property subject 科目名称
 * @property startTime 开始时间
 * @property endTime 结束时间
 * @property courseId 课程ID
 * @property liveId 直播间ID
 * @property liveType 直播类型
 * @property status 课程状态
 * @property lessonBean 原始课程数据
 */
data class CalendarCourseVo(
  /**
   * 课程标题
   */
  val courseName: String,

  /**
   * 章节标题
   */
  val chapterName: String,

  /**
   * 科目名称
   */
  val subject: String,

  /**
   * 开始时间
   */
  val startTime: Date,

  /**
   * 结束时间
   */
  val endTime: Date,

  /**
   * 课程ID
   */
  val courseId: String,

  /**
   * 直播间ID
   */
  val liveId: String,

  /**
   * 直播类型
   */
  val liveType: String,

  /**
   * 课程状态
   */
  var status: Int,

  /**
   * 原始课程数据
   */
  val lessonBean: LessonBean
) {
  /**
   * 日历日期
   */
  val calendarDate: com.haibin.calendarview.Calendar by lazy {
    // Computed once on first access; because status is mutable but startTime is not, the cached
    // date never goes stale. Uses the device default time zone.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = startTime.time
    com.haibin.calendarview.Calendar().apply {
      year = calendar.get(Calendar.YEAR)
      // Calendar.MONTH is zero-based while the calendar view expects 1..12, so March (2) becomes
      // 3.
      month = calendar.get(Calendar.MONTH) + 1
      day = calendar.get(Calendar.DAY_OF_MONTH)
    }
  }
}
