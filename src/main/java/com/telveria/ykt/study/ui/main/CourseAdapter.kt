/*
 * Binds each course row of a list: a school-year/term header shown only at the first row of its
 * group, plus teacher, subject, date range, progress, replay and homework counts, and a bottom
 * status area driven by a final-quiz deadline or the next lesson. The bottom area subscribes to
 * ServerTime countdowns tied to lifecycleOwner. convert issues a fresh token for each bind and
 * drops the row's previous lesson observer, and each tick checks that token so a recycled row is
 * not written by an older item's countdown. Clicks and countdown events go to the optional
 * CourseActionListener.
 */
package com.telveria.ykt.study.ui.main

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.utils.convertPattern
import com.telveria.ykt.base.utils.isToday
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.CompletionQuiz
import com.telveria.ykt.study.data.bean.CourseInfoBean
import com.telveria.ykt.study.data.bean.LessonBean

class CourseAdapter(
    layoutResId: Int, data: MutableList<CourseInfoBean>, private val lifecycleOwner: LifecycleOwner
) : BaseQuickAdapter<CourseInfoBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Receives clicks and lesson-countdown events. While null, no click handlers are attached
     * during binding and no finish callbacks are sent.
     */
    private var listener: CourseActionListener? = null

    /**
     * Lesson countdown observer per row view, kept so the next bind of that view can unregister
     * it. Only bindLesson stores entries here.
     */
    private val observers = HashMap<View, Observer<Long>>()

    /**
     * Holds the current binding token per row view; countdown callbacks act only while it matches.
     */
    private val bindTokens = HashMap<View, Any>()

    /**
     * - 展示学年学期
     * - 展示下一讲课
     */
    override fun convert(holder: BaseViewHolder, item: CourseInfoBean) {
        val teacher = item.teacher
        val position = getItemPosition(item)
        // A new identity object for each bind. Callbacks captured earlier compare with === and
        // stop writing once this object replaces their token.
        bindTokens[holder.itemView] = Any()
        // The lesson countdown of the item this row showed before stops with the new bind.
        observers.remove(holder.itemView)?.let { ServerTime.removeObserver2(it) }
        // The header is hidden when the previous item has the same schoolYear and term, so it
        // appears once per group, and position 0 always shows it. For example, if items 0 and 1
        // share a term, row 1 hides its header.
        if (position != 0 && getItem(position - 1).schoolYear == item.schoolYear && getItem(position - 1).term == item.term) {
            holder.setGone(R.id.study_tv_course_year_team, true)
        } else {
            holder.setGone(R.id.study_tv_course_year_team, false)
            holder.setText(R.id.study_tv_course_year_team, "${item.year}年${item.term}")
        }

        // With no teacher, the avatar shows the default image and the name is cleared.
        if (teacher != null) {
            ImageLoader.load(holder.itemView.context, teacher.avatar, R.drawable.study_ic_personal_center_avatar, R.drawable.study_ic_personal_center_avatar, holder.getView(R.id.study_iv_course_teacher))
            holder.setText(R.id.study_tv_course_teacher, teacher.realname)
        } else {
            holder.setImageResource(R.id.study_iv_course_teacher, R.drawable.study_ic_personal_center_avatar)
            holder.setText(R.id.study_tv_course_teacher, "")
        }
        holder.setText(R.id.study_tv_course_subject_type, item.subject)
        holder.setText(R.id.study_tv_course_subject_name, item.name)
        val startDate = DateUtils.formatMonthDay(item.startDate, "yyyy-MM-dd", "MM月dd日")
        val endDate = DateUtils.formatMonthDay(item.endDate, "yyyy-MM-dd", "MM月dd日")
        // The year is the text before the first '-', so both dates must begin with a numeric year
        // or toInt throws NumberFormatException.
        val endYear = item.endDate.substringBefore("-").toInt()
        val startYear = item.startDate.substringBefore("-").toInt()
        // The same year omits the end year. Otherwise 2023-09-01 to 2024-01-15 shows
        // 09月01日-2024年01月15日.
        if (endYear == startYear) {
            holder.setText(
                R.id.study_tv_course_time, item.startDate.convertPattern("yyyy-MM-dd", "MM月dd日") + "-" + item.endDate.convertPattern("yyyy-MM-dd", "MM月dd日")
            )
        } else {
            holder.setText(
                R.id.study_tv_course_time, item.startDate.convertPattern("yyyy-MM-dd", "MM月dd日") + "-" + item.endDate.convertPattern("yyyy-MM-dd", "yyyy年MM月dd日")
            )
        }
        holder.setText(R.id.study_tv_course_progress, "课程进度  ${item.chapterNumberFinished}/${item.chapterNumber}")

        // The container hides only when both counts are zero. Otherwise each label shows only for
        // a count above zero.
        if (item.replay == 0 && item.homeWork == 0) {
            holder.setGone(R.id.study_ll_course_replay_and_task, true)
        } else {
            holder.setGone(R.id.study_ll_course_replay_and_task, false)
            if (item.replay > 0) {
                holder.setGone(R.id.study_tv_course_replay, false)
                holder.setText(R.id.study_tv_course_replay, "回放x${item.replay}")
            } else {
                holder.setGone(R.id.study_tv_course_replay, true)
            }
            if (item.homeWork > 0) {
                holder.setGone(R.id.study_tv_course_task, false)
                holder.setText(R.id.study_tv_course_task, "作业x${item.homeWork}")
            } else {
                holder.setGone(R.id.study_tv_course_task, true)
            }
        }

        val completionQuiz = item.completionQuiz
        val chapterInfo = item.chapterInfo
        // A final quiz takes precedence over the chapter. With neither, the bottom area stays
        // hidden.
        when {
            completionQuiz != null -> {
                bindCompletionQuiz(holder, completionQuiz, getItemPosition(item))
            }

            chapterInfo != null -> {
                bindLesson(holder, chapterInfo)
            }

            else -> {
                holder.setGone(R.id.study_cl_bottom, true)
            }
        }


        // The whole-row click is attached only if a listener was set before this bind.
        if (listener != null) {
            holder.itemView.setClickDelay {
                listener?.onCourseClick(item)
            }
        }
    }

    /**
     * Shows the final-quiz label and a countdown to quiz.endTime in status1. It hides the bottom
     * area if calibrated server time is already past the end, or when the countdown finishes.
     * position is the bind-time index passed back on click.
     */
    private fun bindCompletionQuiz(holder: BaseViewHolder, quiz: CompletionQuiz, position: Int) {
        holder.setGone(R.id.study_cl_bottom, false)
        holder.setGone(R.id.study_iv_course_status, false)
        holder.setImageResource(R.id.study_iv_course_status, R.drawable.study_ic_course_result_test)
        holder.setText(R.id.study_tv_course_status2, "结课测")
        holder.setTextColorRes(R.id.study_tv_course_status1, R.color.study_text_second_title)
        holder.setTextColorRes(R.id.study_tv_course_status2, R.color.study_text_second_title)
        holder.getView<TextView>(R.id.study_tv_course_status2).apply {
            this.text = "结课测"
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.study_icon_arrow_right_gray, 0
            )
        }
        val endTime = quiz.endTime
        val endDateMillis = DateUtils.parseToMillis(quiz.endTime, "yyyy-MM-dd HH:mm:ss")
        if (ServerTime.getCalibratedTimeMillis() > endDateMillis) {
            holder.setGone(R.id.study_cl_bottom, true)
        } else {
            // Milliseconds until the end are truncated to whole seconds for the countdown, so
            // 90500 ms starts a 90-second countdown.
            val startCountdown = DateUtils.millisUntil(endTime, "yyyy-MM-dd HH:mm:ss")
            // Captured so that ticks arriving after a later item is bound to this view are
            // ignored.
            val token = bindTokens[holder.itemView]
            // 设置倒计时
            ServerTime.observeCountDown(lifecycleOwner, (startCountdown / 1000).toInt(), {
                if (bindTokens[holder.itemView] === token) holder.setText(R.id.study_tv_course_status1, DateUtils.formatDurationFull(it.toInt()))
            }, {
                if (bindTokens[holder.itemView] === token) holder.setGone(R.id.study_cl_bottom, true)
            })
        }
        if (listener != null) {
            holder.getView<View>(R.id.study_cl_bottom).setClickDelay {
                listener?.onCompletionQuizClick(quiz, position)
            }
        }
    }

    /**
     * Fills the bottom area from the lesson status. Not-started and ended lessons show the
     * schedule line. Any other status starts a countdown that switches between a pre-start
     * countdown and the live state.
     */
    private fun bindLesson(holder: BaseViewHolder, bean: LessonBean) {
        holder.setGone(R.id.study_cl_bottom, false)
        val date = bean.startDate
        // Today's date is replaced with 今天, and other dates are left as given.
        val startYMD = if (date.isToday("yyyy-MM-dd")) "今天" else date

        if (bean.lessonStatus == LessonBean.STATUS_NO_START) {
            bindNextLesson(holder, bean, startYMD)
        } else if (bean.lessonStatus == LessonBean.STATUS_END) {
            holder.setText(
                R.id.study_tv_course_status1, "下一讲：${startYMD} ${bean.startTime.convertPattern("HH:mm:ss", "HH:mm")}-${
                    bean.endTime.convertPattern("HH:mm:ss", "HH:mm")
                }"
            )
            holder.setGone(R.id.study_tv_course_status2, true)
            holder.setGone(R.id.study_iv_course_status, true)
        } else {
            // 开课前10分钟内显示倒计时，上课期间显示直播中，结束后回调监听
            val courseDurationInSeconds = DateUtils.secondsBetween(bean.startTime, bean.endTime)
            // The countdown runs to half an hour after the lesson's endTime on startDate.
            // endDurationInSeconds is that same span measured from startTime, so seconds minus
            // endDurationInSeconds is the time left before the lesson starts.
            val nextLessonStartFullTimeMillis = DateUtils.millisUntil("${bean.startDate} ${bean.endTime}", "yyyy-MM-dd HH:mm:ss") + 1800 * 1000
            val endDurationInSeconds = courseDurationInSeconds + 1800

            val token = bindTokens[holder.itemView]
            val countDown = ServerTime.observeCountDown(lifecycleOwner, (nextLessonStartFullTimeMillis / 1000).toInt(), { millis ->
                if (bindTokens[holder.itemView] !== token) return@observeCountDown
                // The tick value minus one is treated as the seconds remaining. For a 19:00–20:00
                // lesson, endDurationInSeconds is 5400. At 18:55 about 5700 s remain, so 5699 −
                // 5400 = 299, which shows 04:59后直播.
                val seconds = (millis - 1).toInt()
                // Up to 600 above endDurationInSeconds is the ten minutes before the start. More
                // than that, or below zero, calls onCountdownFinished on each such tick. From 0 to
                // endDurationInSeconds, meaning from the start until 30 minutes after the end, the
                // row shows live.
                if (seconds <= endDurationInSeconds + 600 && seconds > endDurationInSeconds) {
                    val countDownDuration = seconds - endDurationInSeconds
                    val minutes = countDownDuration / 60
                    val remainingSeconds = countDownDuration % 60
                    val start = StringBuffer()
                    start.append(minutes.padTwoDigits()).append(":").append(remainingSeconds.padTwoDigits()).append("后直播")
                    bindLiveCountdown(holder, bean, start, startYMD)
                } else if (seconds < 0 || endDurationInSeconds < seconds) {
                    // 当结课后
                    listener?.onCountdownFinished()
                } else {
                    // 直播中
                    bindLiveBroadcast(holder, bean)
                }
            })
            // Stored so the next convert for this view removes it from ServerTime.
            observers[holder.itemView] = countDown
        }

        // The bottom-area click is attached only when a listener exists at bind time.
        if (listener != null) {
            holder.getView<View>(R.id.study_cl_bottom).setClickDelay {
                listener?.onLessonClick(bean)
            }
        }
    }

    /**
     * Shows the schedule line, for example 下一讲：今天 19:00-20:00, in the secondary color, with
     * status2 and the icon hidden.
     */
    private fun bindNextLesson(holder: BaseViewHolder, bean: LessonBean, startYMD: String) {
        holder.setTextColorRes(R.id.study_tv_course_status1, R.color.study_text_second_title)
        holder.setText(
            R.id.study_tv_course_status1, "下一讲：${startYMD} ${bean.startTime.convertPattern("HH:mm:ss", "HH:mm")}-${
                bean.endTime.convertPattern("HH:mm:ss", "HH:mm")
            }"
        )
        holder.setGone(R.id.study_tv_course_status2, true)
        holder.setGone(R.id.study_iv_course_status, true)
    }

    /**
     * Runs on every countdown tick. It resets the schedule line and puts the countdown text, live
     * color, blue arrow and countdown icon in status2.
     */
    private fun bindLiveCountdown(
        holder: BaseViewHolder,
        bean: LessonBean,
        start: StringBuffer,
        startYMD: String,
    ) {
        holder.setText(
            R.id.study_tv_course_status1, "下一讲：${startYMD} ${bean.startTime.convertPattern("HH:mm:ss", "HH:mm")}-${
                bean.endTime.convertPattern("HH:mm:ss", "HH:mm")
            }"
        )
        holder.setGone(R.id.study_tv_course_status2, false)
        holder.setGone(R.id.study_iv_course_status, false)
        holder.setText(R.id.study_tv_course_status2, start)
        holder.setTextColorRes(R.id.study_tv_course_status1, R.color.study_text_second_title)
        holder.setTextColorRes(R.id.study_tv_course_status2, R.color.study_live_broadcast_started)
        holder.getView<TextView>(R.id.study_tv_course_status2).apply {
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.study_icon_arrow_right_blue, 0
            )
        }
        holder.setImageResource(R.id.study_iv_course_status, R.drawable.study_ic_countdown)
    }

    /**
     * Replaces the schedule with the chapter name and shows 直播中, both in the live color, with the
     * live icon loaded into the status image.
     */
    private fun bindLiveBroadcast(holder: BaseViewHolder, bean: LessonBean) {
        holder.setGone(R.id.study_tv_course_status2, false)
        holder.setGone(R.id.study_iv_course_status, false)
        holder.setText(R.id.study_tv_course_status1, bean.chapterName)
        holder.setText(R.id.study_tv_course_status2, "直播中")
        holder.setTextColorRes(R.id.study_tv_course_status1, R.color.study_live_broadcast_started)
        holder.setTextColorRes(R.id.study_tv_course_status2, R.color.study_live_broadcast_started)
        holder.getView<TextView>(R.id.study_tv_course_status2).apply {
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.study_icon_arrow_right_blue, 0
            )
        }
        ImageLoader.loadResource(context, R.drawable.study_ic_live_broadcast_blue, holder.getView(R.id.study_iv_course_status))
    }

    /**
     * Pads values below 10 with one leading zero: 4 becomes 04 and 12 stays 12. Its only caller
     * passes minutes from 0 to 10 and seconds from 0 to 59.
     */
    private fun Int.padTwoDigits(): String {
        val formattedSeconds = StringBuffer()
        if (this < 10) {
            formattedSeconds.append("0").append(this)
        } else {
            formattedSeconds.append(this)
        }
        return formattedSeconds.toString()
    }


    /**
     * Affects only rows bound afterwards, since click handlers are attached in convert.
     */
    fun setListener(listener: CourseActionListener?) {
        this.listener = listener
    }

    /**
     * Callbacks for row clicks and lesson-countdown events. onCountdownFinished can arrive on many
     * ticks, not just once.
     */
    interface CourseActionListener {
        fun onCourseClick(item: CourseInfoBean)
        fun onLessonClick(bean: LessonBean)
        fun onCompletionQuizClick(quiz: CompletionQuiz, position: Int)
        fun onCountdownFinished()
    }
}
