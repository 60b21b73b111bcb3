/*
 * Shows lesson items in a carousel banner from the com.youth.banner library, filling in subject,
 * chapter name and a trimmed time range, then choosing one of four visual states. Lessons that
 * have not started or have ended are styled once at bind time. Any other status subscribes to a
 * ServerTime countdown whose ticks restyle the item as countdown, live or ended. Observers are
 * stored per item root view, so rebinding a recycled view first drops its previous subscription.
 */
package com.telveria.ykt.study.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.databinding.StudyItemCourseBannerBinding

class BannerAdapter(
    private val context: Context,
    datas: List<LessonBean>?,
    private val lifecycleOwner: LifecycleOwner
) :
    com.youth.banner.adapter.BannerAdapter<LessonBean, RecyclerView.ViewHolder>(datas) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Keyed by item root view, so a recycled view holds at most one entry; binding it again to a
     * live lesson overwrites the entry.
     */
    private val observers: HashMap<View, Observer<Long>> = HashMap()
    /**
     * Shared across all binds and left pointing at the most recently bound item, which is why the
     * countdown callback captures a local copy instead.
     */
    private var binding: StudyItemCourseBannerBinding? = null
    private var itemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateHolder(parent, viewType)
    }

    /**
     * The `!!` throws if the banner ever passes a null view.
     */
    inner class BannerViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    fun inflateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(
            inflater.inflate(
                R.layout.study_item_course_banner,
                parent,
                false
            )
        )
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: LessonBean?, position: Int, size: Int) {
        bindHolder(holder, data, position, size)
    }

    fun bindHolder(holder: RecyclerView.ViewHolder?, bean: LessonBean?, position: Int, size: Int) {
        // Throws a NullPointerException on a null holder before anything is styled.
        binding = StudyItemCourseBannerBinding.bind(holder!!.itemView)
        binding?.let {
            // This `return` leaves bindHolder itself, so a null bean also skips attaching the
            // click handler below.
            bean ?: return
            // Detach the countdown left over from this view's previous lesson; otherwise its ticks
            // would keep restyling the item with old data.
            observers[binding!!.root]?.let {
                ServerTime.removeObserver2(it)
            }
            binding!!.studyBannerTvCourseSubject.text = (bean.subject)
            binding!!.studyBannerTvCourseTitle.text = (bean.chapterName)
            //开始时间
            val startTime = if (bean.startTime == null) "" else bean.startTime!!.substring(
                0, bean.startTime!!.lastIndexOf(":")
            )
            //结束时间
            val endTime = if (bean.endTime == null) "" else bean.endTime!!.substring(
                0, bean.endTime!!.lastIndexOf(":")
            )
            // Treated as seconds below, since 30 * 60 is added to it. The displayed times above
            // are cut at their last colon, so "09:30:00" becomes "09:30".
            val classDuration = DateUtils.secondsBetween(bean.startTime, bean.endTime)
            val classTime = "${startTime}-${endTime}"//课程时间
            binding!!.studyBannerTvCourseTime.text = classTime
            if (bean.lessonStatus == LessonBean.STATUS_NO_START) {
                applyNotStarted(binding!!, classTime)
            } else if (bean.lessonStatus == LessonBean.STATUS_END) {
                applyEnded(binding!!, classTime)
            } else {
                //直播开始处理
                val time = bean.startDate + " " + bean.endTime
                // Live window in seconds: class length plus 30 minutes. For a 45-minute class,
                // 2700 + 1800 = 4500.
                val classDurationMills = classDuration + 30 * 60//课程时长 && 30min
                // Milliseconds until the lesson's end moment on its start date, plus 30 minutes,
                // so the countdown runs out half an hour after class ends.
                val classEndMills = DateUtils.millisUntil(time, "yyyy-MM-dd HH:mm:ss") + 30 * 60 * 1000 //课程结束时名
                val itemBinding = binding!!
                val observer = ServerTime.observeCountDown(
                    lifecycleOwner,
                    (classEndMills / 1000).toInt(),
                    {
                        // Seconds left, minus one. With a window of 4500, a value of 4800 lies 300
                        // s before start and shows "05:00后开始". Values from 0 to 4500 show live,
                        // which includes the 30 minutes after the end. Values below 0 show ended,
                        // and so do values more than 600 s before start.
                        val current = (it - 1).toInt()
                        if (current <= classDurationMills + 10 * 60 && current > classDurationMills) {//直播未开始
                            val countdown = current - classDurationMills
                            val countdownMinutes = countdown / 60//倒计时-分钟数
                            val countdownSecond = countdown % 60 //倒计时-秒数
                            val time =
                                StringBuffer().append(padTwoDigits(countdownMinutes)).append(":")
                                    .append(padTwoDigits(countdownSecond)).append("后开始")
                            applyCountdown(itemBinding, time)
                        } else if (current < 0 || current > classDurationMills) { //直播结束
                            applyEnded(itemBinding, classTime)
                        } else {//直播中
                            applyLiveBroadcast(itemBinding, classTime)
                        }
                    })
                // Remembered so the next bind of this view can remove it.
                observers[binding!!.root] = observer
            }
        }
        // The listener is read on each click, so one registered after binding still receives
        // events.
        holder.itemView.setClickDelay {
            itemClickListener?.onItemClick(bean)
        }
    }

    /**
     * Grey button and not-started icon; the button stays inactive-looking.
     */
    private fun applyNotStarted(binding: StudyItemCourseBannerBinding, classTime: String) {
        binding.studyBannerTvCourseTime.text = classTime
        binding.liveIcon.setImageResource(R.drawable.study_ic_live_broadcast_not_started)
        binding.statusText.setText(R.string.study_not_started)
        binding.classroomButton.setText(R.string.study_not_yet_started)
        binding.classroomButton.setBackgroundResource(R.drawable.study_ic_classroom_gray)
    }

    /**
     * Shows the same not-started icon as applyNotStarted, but the yellow enter-classroom button is
     * already offered during the final 10 minutes.
     */
    private fun applyCountdown(binding: StudyItemCourseBannerBinding, time: java.lang.StringBuffer) {
        binding.studyBannerTvCourseTime.text = time
        binding.liveIcon.setImageResource(R.drawable.study_ic_live_broadcast_not_started)
        binding.statusText.setText(R.string.study_not_started)
        binding.classroomButton.setText(R.string.study_enter_classroom)
        binding.classroomButton.setBackgroundResource(R.drawable.study_ic_classroom_yellow)
    }

    private fun applyLiveBroadcast(binding: StudyItemCourseBannerBinding, classTime: String) {
        binding.studyBannerTvCourseTime.text = classTime
        // The live icon goes through ImageLoader, unlike the other states, which set the drawable
        // directly.
        ImageLoader.load(context, R.drawable.study_ic_live_broadcast_white, binding.liveIcon)
        binding.statusText.setText(R.string.study_live_broadcast)
        binding.classroomButton.setText(R.string.study_enter_classroom)
        binding.classroomButton.setBackgroundResource(R.drawable.study_ic_classroom_yellow)
    }

    /**
     * Used both for lessons marked ended and for countdown ticks outside the live and pre-start
     * windows.
     */
    private fun applyEnded(binding: StudyItemCourseBannerBinding, classTime: String) {
        binding.studyBannerTvCourseTime.text = classTime
        binding.liveIcon.setImageResource(R.drawable.study_ic_live_broadcast_end)
        binding.statusText.setText(R.string.study_end)
        binding.classroomButton.setText(R.string.study_course_review)
        binding.classroomButton.setBackgroundResource(R.drawable.study_ic_classroom_gray)
    }

    /**
     * Zero-pads to two digits: 5 becomes "05" and 12 stays "12".
     */
    private fun padTwoDigits(value: Int): String {
        val result = StringBuffer()
        if (value < 10) {
            result.append("0").append(value)
        } else {
            result.append(value)
        }
        return result.toString()
    }

    /**
     * Receives the bound bean. bindHolder never attaches a handler for a null bean, so the
     * nullable parameter is not reached from there.
     */
    interface ItemClickListener {
        fun onItemClick(item: LessonBean?)
    }
}
