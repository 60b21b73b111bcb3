/*
 * Loads one month of lessons from the remote service and caches it in a map keyed by the month's
 * first day, publishing a fresh copy of the map so observers see the change. loadingDates blocks a
 * second request for a month that is already in flight, and loadingCount goes up when a request
 * starts and down when it ends. checkMonthLoaded turns a year and 1-based month into a Calendar
 * and loads that month only if it is neither cached nor loading.
 */
package com.telveria.ykt.study.ui.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.utils.formatCalendar
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.ui.calendar.vo.CalendarCourseVo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日历课表：按月读取课节，结果以 "yyyy-MM-01" 为键缓存；每月只读一次
 */
class CalendarViewModel : ViewModel() {

    /** 已读取的各月课节 */
    val lessonsByDate by lazy { MutableLiveData<HashMap<String, List<CalendarCourseVo>>>(HashMap()) }

    /** 正在读取的月数 */
    val loadingCount by lazy { MutableLiveData(0) }

    /** 正在读取的月份 */
    val loadingDates: MutableSet<String> = HashSet()

    fun checkMonthLoaded(year: Int, month: Int) {
        val cal = Calendar.getInstance()
        cal.clear()
        // Calendar months are 0-based, so month 3 becomes 2; clear() resets the other fields so
        // only the date is set.
        cal.set(year, month - 1, 1)
        loadDay(cal, false)
    }

    /** 读取 cal 所在月的课节；force 为 true 时已读过的月份也重新读取 */
    fun loadDay(cal: Calendar, force: Boolean) {
        val key = cal.formatCalendar("yyyy-MM-01")
        // Skips a month that is already loading and, unless forced, one already cached; even a
        // forced call never starts a second request for the same month.
        if (key in loadingDates || (!force && lessonsByDate.value?.containsKey(key) == true)) return
        loadingDates.add(key)
        loadingCount.value = (loadingCount.value ?: 0) + 1
        launch({
            try {
                val response = StudyRemoteService.getMyLessonsByMonth(MONTH_SIZE, 1, 0, key)
                if (response.isSuccess()) {
                    // Sets a copy instead of changing the current map, so LiveData observers
                    // receive a new instance.
                    val map = HashMap(lessonsByDate.value ?: HashMap())
                    // Missing data or records cache an empty list, so that month still counts as
                    // loaded.
                    map[key] = response.data?.records.orEmpty().map { toVo(it) }
                    lessonsByDate.value = map
                } else {
                    ToastUtils.show(response.msg)
                }
            } finally {
                // Runs after success, failure or exception, so the month can be requested again
                // and the count drops back.
                loadingDates.remove(key)
                loadingCount.value = (loadingCount.value ?: 1) - 1
            }
        }, {
            ToastUtils.show(it.message)
        })
    }

    private fun toVo(lesson: LessonBean): CalendarCourseVo {
        // Start and end both use the lesson's startDate, so the end falls on the same day; the
        // pattern expects times in HH:mm:ss form.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return CalendarCourseVo(
            lesson.offeringName, lesson.chapterName, lesson.subject,
            format.parse("${lesson.startDate} ${lesson.startTime}") ?: Date(),
            format.parse("${lesson.startDate} ${lesson.endTime}") ?: Date(),
            lesson.offeringId.toString(), lesson.liveId.toString(), lesson.liveType, lesson.lessonStatus, lesson
        )
    }

    companion object {
        private const val MONTH_SIZE = 200
    }
}
