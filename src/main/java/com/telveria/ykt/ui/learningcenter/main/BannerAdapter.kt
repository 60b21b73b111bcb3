/*
 * Fills each page of a course banner carousel with one lesson: teacher and assistant avatars and
 * names, a colored subject tag, the chapter title, a time range with its duration, and a
 * live-status badge. onCreateHolder inflates item_course_banner into a BannerViewHolder.
 * onBindView then looks up the teacher, the assistant and the subject dictionary entry through the
 * three helpers. The status badge follows a countdown scoped to the lifecycleOwner. Each running
 * countdown is kept in a map keyed by the item's root view, so rebinding a recycled view cancels
 * the old timer first. A click listener, if already set, receives the item view, position and
 * lesson.
 */
package com.telveria.ykt.ui.learningcenter.main

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telveria.db.helper.AssistTeacherHelper
import com.telveria.db.helper.DictionaryHelper
import com.telveria.db.helper.TeacherHelper
import com.telveria.ykt.ItemCourseBannerBinding
import com.telveria.ykt.R
import com.telveria.ykt.framework.click.ViewClickUtils
import com.telveria.ykt.framework.utils.DateUtils
import com.telveria.ykt.framework.utils.DensityUtils
import com.telveria.ykt.framework.utils.DensityUtils2
import com.telveria.ykt.framework.utils.time.TimeUtils
import com.telveria.ykt.framework.widget.ImageLoader
import com.telveria.ykt.network.entity.LessonInfo

/**
 * The lesson list is handed to the carousel library's base adapter, and lifecycleOwner scopes
 * every status countdown started in onBindView.
 */
class BannerAdapter(
    private val context: Context,
    datas: List<LessonInfo>?,
    //lifecycleOwner主要是用于倒计时
    private val lifecycleOwner: LifecycleOwner
) :
    com.youth.banner.adapter.BannerAdapter<LessonInfo, RecyclerView.ViewHolder>(datas) {

    /**
     * Read during onBindView, so a listener registered after an item is bound is attached to that
     * item only on its next bind.
     */
    private var clickListener: OnBannerClickListener? = null

    //管理定时器
    private val observerMap = HashMap<View, Observer<Long>>()

    private val inflater: LayoutInflater

    private val dictionaryHelper = DictionaryHelper()

    private val teacherHelper = TeacherHelper()

    private val assistTeacherHelper = AssistTeacherHelper()

    /**
     * Color resources indexed by the subject dictionary value, loaded once in init with
     * R.color.subject_chinese passed as the fallback color.
     */
    private val subjectColors: IntArray?

    init {
        inflater = LayoutInflater.from(context)
        subjectColors = DensityUtils.getColorArray(
            context,
            R.array.subject_icon_color,
            R.color.subject_chinese
        )
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(
            inflater.inflate(
                R.layout.item_course_banner,
                parent,
                false
            )
        )
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        info: LessonInfo?,
        position: Int,
        size: Int
    ) {
        if (holder is BannerViewHolder) {
            val binding = holder.binding ?: return
            if (info == null) return
            // A recycled root view may still carry the countdown of the lesson it showed before,
            // and that old timer would otherwise keep overwriting this lesson's badge.
            observerMap[binding.root]?.run { TimeUtils.cancelCountdown(this) }

            val mBinding = binding as? ItemCourseBannerBinding ?: return
            // Teacher and assistant are found by the lesson's teacherId and tutorId. When a lookup
            // returns null, the name shows empty and the avatar view is left with whatever image
            // it already had.
            val teacher = teacherHelper.getTeacherById(info.teacherId)
            val assistTeacher = assistTeacherHelper.getTeacherById(info.tutorId)
            // The subject dictionary entry supplies both the tag text (label) and the color index
            // (value).
            val dictionary = dictionaryHelper.getDictByTypeAndValue("subject", info.subject)

            //头像
            if (teacher != null) {
                ImageLoader.load(
                    context,
                    teacher.avatar,
                    R.mipmap.personal_center_avatar_default_small,
                    R.mipmap.personal_center_avatar_default_small,
                    mBinding.ivLogo
                )
            }

            if (assistTeacher != null) {
                ImageLoader.load(
                    context,
                    assistTeacher.avatar,
                    R.mipmap.personal_center_avatar_default_small,
                    R.mipmap.personal_center_avatar_default_small,
                    mBinding.ivCover
                )
            }

            //标签背景色
            var tagColorRes = R.color.subject_chinese
            if (subjectColors != null && subjectColors.isNotEmpty()) {
                // A missing dictionary entry gives index 0. For example, value "2" picks
                // subjectColors[2], while an index outside the array keeps
                // R.color.subject_chinese.
                val icontype = if (dictionary == null) "0" else dictionary.value
                val index = icontype.toInt()
                if (index >= 0 && index < subjectColors.size) {
                    tagColorRes = subjectColors[index]
                }
            }


            mBinding.run {
                tvCourseBannerSubject.text = dictionary?.label ?: ""
                tvCourseBannerSubject.setBackgroundResource(tagColorRes)

                tvCourseBannerTitle.text = info.chapterName
                //教师名称
                tvCourseBannerTeacherName.text = teacher?.realname ?: ""
                //助教名称
                tvCourseBannerAssistTeacherName.text = assistTeacher?.realname ?: ""


                // Everything from the last colon on is dropped, so "08:30:00" shows as "08:30",
                // and a null time shows as empty. The formatted duration is appended right after
                // the "start-end" range.
                val startTime = info.startTime?.let {
                    it.substring(0, it.lastIndexOf(":"))
                } ?: ""
                val endTime = info.endTime?.let {
                    it.substring(0, it.lastIndexOf(":"))
                } ?: ""
                //课节时长
                val courseDuration = DateUtils.getDurationSeconds(info.startTime, info.endTime)
                val duration = DateUtils.formatDuration(courseDuration)
                //上课时间
                tvCourseBannerTime.text = "$startTime-$endTime$duration"


                // The lesson's end moment on its start date. The grace window (3 * 60) * 10 = 1800
                // seconds, or 30 minutes, is added both to the lesson length in times and to this
                // end moment in courseTime.
                val date = "${info.startDate} ${info.endTime}"
                // times is the span in seconds from lesson start to 30 minutes after its end; a
                // 45-minute lesson gives 2700 + 1800 = 4500.
                val times = courseDuration + (3 * 60) * 10
                // Milliseconds left until 30 minutes after the end. Once that moment has passed,
                // no countdown starts and the badge goes straight to playback.
                var courseTime = DateUtils.parseToMillis(date, "yyyy-MM-dd HH:mm:ss") + (3 * 60) * 10 * 1000 - System.currentTimeMillis()

                //录播
                if (courseTime <= 0L) {
                    showPlayback(mBinding.tvCourseBannerClassStatus, mBinding.ivCourseBannerClassStatus)
                } else {
                    val observer = TimeUtils.startCountdown(
                        lifecycleOwner,
                        (courseTime / 1000).toInt(),
                        object : Function1<Long, Unit> {
                            override fun invoke(p1: Long) {
                                // The tick value minus one is compared as seconds left until 30
                                // minutes after the end. With times = 4500: above 5100 means more
                                // than ten minutes before start, and 4501 to 5100 is the last ten
                                // minutes before start. 1800 to 4500 is the lesson itself, and
                                // below 1800 is the 30-minute grace period after the end.
                                val time = p1.toInt() - 1
                                when {
                                    time > (times + 10 * 60) -> {
                                        showNotStarted(mBinding.tvCourseBannerClassStatus, mBinding.ivCourseBannerClassStatus)
                                    }

                                    time <= (times + 10 * 60) && time > times -> {
                                        // Seconds until start, split into minutes and seconds. For
                                        // example, time 4800 with times 4500 leaves 300, shown as
                                        // "05:00后开始".
                                        val countdownTime = time.minus(times).let {
                                            val s = it % 60
                                            val m = (it / 60).toInt()
                                            StringBuffer().apply {
                                                append(formatTwoDigits(m))
                                                append(":")
                                                append(formatTwoDigits(s))
                                                append("后开始")
                                            }
                                        }
                                        showCountdown(countdownTime, mBinding.tvCourseBannerClassStatus, mBinding.ivCourseBannerClassStatus)
                                    }

                                    time >= (3 * 60) * 10 && time <= times -> {
                                        showLive(mBinding.tvCourseBannerClassStatus, mBinding.ivCourseBannerClassStatus)
                                    }

                                    else -> {
                                        // In the grace period the lesson's own status decides. An
                                        // empty status, or any value other than "end" or
                                        // "playbacking", keeps the live badge.
                                        if (TextUtils.isEmpty(info.status)) {
                                            showLive(mBinding.tvCourseBannerClassStatus, mBinding.ivCourseBannerClassStatus)
                                            return
                                        }

                                        //end playback
                                        when (info.status) {
                                            "end" -> {
                                                showPlayback(mBinding.tvCourseBannerClassStatus, mBinding.ivCourseBannerClassStatus)
                                            }

                                            "playbacking" -> {
                                                showPlayback(mBinding.tvCourseBannerClassStatus, mBinding.ivCourseBannerClassStatus)
                                            }

                                            else -> {
                                                showLive(mBinding.tvCourseBannerClassStatus, mBinding.ivCourseBannerClassStatus)
                                            }
                                        }
                                    }
                                }

                            }

                        },
                        //回放
                        {
                            // Runs when the countdown finishes and switches the badge to playback.
                            showPlayback(mBinding.tvCourseBannerClassStatus, mBinding.ivCourseBannerClassStatus)
                        }
                    )
                    // Keyed by the root view, which outlives this lesson when the view is
                    // recycled. The next onBindView for that view cancels this observer before
                    // binding.
                    observerMap[binding.root] = observer
                }
            }

            // The click lambda reads clickListener again when tapped, so setting the listener to
            // null later stops the callback for items that are already bound.
            if (clickListener != null) {
                ViewClickUtils.setOnSingleClick(binding.root) {
                    clickListener?.onItemClick(binding.root, position, info)
                }
            }
        }
    }

    /**
     * 倒计时
     */
    private fun showCountdown(buffer: StringBuffer, textView: TextView, imageView: ImageView) {
        // Unlike the other three badges, this one hides the icon, uses 11sp text, and uses a 12dp
        // left padding instead of 28dp.
        imageView.visibility = View.GONE
        textView.text = buffer
        textView.setBackgroundResource(R.drawable.bg_course_banner_status_count_down)

        val padding = DensityUtils2.dp2px(context, 6f)
        textView.setPadding(padding * 2, 0, padding, 0)
        textView.setTextColor(Color.WHITE)
        textView.textSize = 11f
    }

    /**
     * 未开始
     */
    private fun showNotStarted(textView: TextView, imageView: ImageView) {
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(R.drawable.center_ic_not)

        textView.setBackgroundResource(R.drawable.bg_course_banner_status_unstart)

        val padding = DensityUtils2.dp2px(context, 6f)
        // The 28dp left inset appears in each badge that shows the icon; the countdown badge,
        // which hides the icon, uses 12dp.
        textView.setPadding(DensityUtils2.dp2px(context, 28f), 0, padding, 0)

        textView.setTextColor(
            context.resources.getColor(
                R.color.text_course_banner_status_no_start
            )
        )
        textView.textSize = 13f
        textView.text = "未开始"
    }

    /**
     * 回放
     */
    private fun showPlayback(textView: TextView, imageView: ImageView) {
        imageView.setImageResource(R.drawable.center_ic_over)
        imageView.visibility = View.VISIBLE
        textView.setBackgroundResource(R.drawable.bg_course_banner_status_playback)

        val padding = DensityUtils2.dp2px(context, 6f)
        textView.setPadding(DensityUtils2.dp2px(context, 28f), 0, padding, 0)
        textView.setTextColor(Color.WHITE)

        textView.textSize = 13f
        textView.text = "查看回放"
    }

    /**
     * 直播中
     */
    private fun showLive(textView: TextView, imageView: ImageView) {
        imageView.setImageResource(R.drawable.center_ic_live)
        imageView.visibility = View.VISIBLE

        textView.setBackgroundResource(R.drawable.bg_course_banner_status_live)
        val padding = DensityUtils2.dp2px(context, 6f)
        textView.setPadding(DensityUtils2.dp2px(context, 28f), 0, padding, 0)
        textView.setTextColor(Color.WHITE)

        textView.textSize = 13f
        textView.text = "直播中"
    }

    /**
     * Left-pads single digits with a zero, so 5 gives "05" and 12 stays "12".
     */
    private fun formatTwoDigits(time: Int): String = java.lang.StringBuffer()
        .run {
            if (time < 10) {
                append("0")
                append(time)
            } else {
                append(time)
            }

            this.toString()
        }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns the generated binding for the inflated layout. onBindView
         * leaves the item unfilled when the binding is null or is not an ItemCourseBannerBinding.
         */
        val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
    }

    fun setOnBannerClickListener(clickListener: OnBannerClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Callback for a tapped banner page. It is passed the root view, the adapter position and the
     * bound lesson.
     */
    interface OnBannerClickListener {

        fun onItemClick(view: View, position: Int, data: LessonInfo)

    }
}
