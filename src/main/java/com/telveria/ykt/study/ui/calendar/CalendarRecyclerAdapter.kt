/*
 * Binds each calendar lesson row from its lesson: course, chapter, subject, date and time range,
 * and an icon and label chosen by the lesson's status. After binding, it posts delayed refreshes
 * of that row on the main thread at ten minutes before start, at start and at thirty minutes after
 * end, skipping any point already past. When the lifecycle owner passed in is destroyed, every
 * callback still pending on the handler is removed, so no refresh runs after the screen is gone.
 */
package com.telveria.ykt.study.ui.calendar

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.utils.toHourMinute
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.databinding.StudyItemCalendarLiveBinding
import com.telveria.ykt.study.ui.calendar.vo.CalendarCourseVo

/**
 * 日历下方的课节列表；课节开始前、开始时和结束时刷新该行状态
 */
class CalendarRecyclerAdapter(layoutResId: Int, owner: LifecycleOwner) :
    BaseQuickAdapter<CalendarCourseVo, BaseViewHolder>(layoutResId) {

    /**
     * Main-looper handler that holds the delayed row refreshes posted by convert.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacksAndMessages(null)
        })
    }

    override fun convert(holder: BaseViewHolder, item: CalendarCourseVo) {
        val binding = StudyItemCalendarLiveBinding.bind(holder.itemView)
        val lesson = item.lessonBean
        // The row status is copied from the lesson on every bind, so each scheduled refresh reads
        // it again.
        item.status = lesson.lessonStatus
        binding.courseNameText.text = item.courseName
        binding.chapterNameText.text = item.chapterName
        binding.subjectText.text = item.subject
        binding.timeText.text = "${lesson.startDate} ${lesson.startTime.toHourMinute()}-${lesson.endTime.toHourMinute()}"
        // Countdown views are hidden first because rows are recycled; only the countdown case
        // shows them again.
        binding.countdownIcon.visibility = android.view.View.GONE
        binding.countdownText.visibility = android.view.View.GONE
        when (item.status) {
            LessonBean.STATUS_NO_START -> {
                binding.statusIcon.setImageResource(R.drawable.study_ic_status_no_start)
                binding.statusText.setText(R.string.study_not_started)
            }
            LessonBean.STATUS_COUNTDOWN -> {
                binding.statusIcon.setImageResource(R.drawable.study_ic_countdown)
                binding.statusText.setText(R.string.study_not_started)
                binding.countdownIcon.visibility = android.view.View.VISIBLE
                binding.countdownText.visibility = android.view.View.VISIBLE
                binding.countdownText.setText(R.string.study_enter_classroom)
            }
            LessonBean.STATUS_LIVE -> {
                binding.statusIcon.setImageResource(R.drawable.study_ic_status_live)
                binding.statusText.setText(R.string.study_live_broadcast)
            }
            else -> {
                binding.statusIcon.setImageResource(R.drawable.study_ic_status_end)
                binding.statusText.setText(R.string.study_end)
            }
        }
        val now = System.currentTimeMillis()
        val start = item.startTime.time
        // Refresh points in epoch milliseconds: start minus 10 minutes, start, and end plus 30
        // minutes. For a lesson from 10:00 to 11:00 bound at 10:05, only 11:30 lies ahead, so one
        // refresh is posted with an 85-minute delay.
        for (point in longArrayOf(start - 10 * 60_000L, start, item.endTime.time + 30 * 60_000L)) {
            // The position is read from the holder when the refresh runs, not when it is posted.
            if (point > now) handler.postDelayed({ notifyItemChanged(holder.adapterPosition) }, point - now)
        }
    }
}
