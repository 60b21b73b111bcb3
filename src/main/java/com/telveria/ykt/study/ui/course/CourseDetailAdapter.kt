/*
 * Binds lesson rows in a multi-type list, choosing the layout from each item's freeze and unenroll
 * flags. Frozen and unenrolled rows show only a title, a start time and a not-started icon. Normal
 * rows are bound from the current server-calibrated time. They also schedule a re-bind of
 * themselves at each upcoming time boundary through a shared Handler. Each row's itemView tag
 * holds its latest re-bind Runnable, so a later bind cancels the older one. The tag also lets a
 * running countdown detect that the row has been re-bound.
 */
package com.telveria.ykt.study.ui.course

import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.ui.ClickDelayConfig
import com.telveria.ykt.base.utils.toClockString
import com.telveria.ykt.base.utils.toHourMinute
import com.telveria.ykt.base.utils.toTimeMillis
import com.telveria.ykt.base.utils.time.ServerTime
import com.telveria.ykt.base.utils.time.minutesToMillis
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.LessonBean

/**
 * The lifecycle owner passed in scopes the countdown observers that STATUS_COUNTDOWN rows
 * register.
 */
class CourseDetailAdapter(
    data: MutableList<LessonBean>,
    val lifecyclerOwner: LifecycleOwner
) : BaseDelegateMultiAdapter<LessonBean, BaseViewHolder>(data) {

    /**
     * It is created on first use inside convert. It therefore takes the looper of the thread that
     * binds rows, and every row posts its re-bind Runnable to it.
     */
    val handler by lazy { Handler() }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<LessonBean>() {
            override fun getItemType(data: List<LessonBean>, position: Int): Int {
                return when {
                    // The freeze flag is tested first, so an item that is both frozen and
                    // unenrolled gets type 3.
                    data[position].freeze -> 3
                    data[position].unenroll -> 2
                    else -> 1
                }
            }
        })
        // These type ids must match the values that getItemType returns, or a row has no layout to
        // inflate.
        getMultiTypeDelegate()
            ?.addItemType(1, R.layout.study_item_course_detail)
            ?.addItemType(2, R.layout.study_item_course_detail_unenroll)
            ?.addItemType(3, R.layout.study_item_course_detail_freeze)
    }

    /**
     * Item clicks pass the same throttle as setClickDelay (ClickDelayConfig), so a repeated tap on
     * a row within the interval is dropped before the listener sees it.
     */
    override fun setOnItemClick(v: View, position: Int) {
        if (ClickDelayConfig.pass(v.hashCode())) super.setOnItemClick(v, position)
    }

    /**
     * Types 2 and 3 bind the same fields, with the same icon and the same not-started label. Only
     * their layouts differ.
     */
    override fun convert(holder: BaseViewHolder, item: LessonBean) {
        when (holder.itemViewType) {
            3 -> {
                holder.setText(R.id.tv_item_course_title, item.chapterName)
                holder.setText(
                    R.id.tv_item_course_time,
                    item.startDate + " " + item.startTime.toHourMinute()
                )
                holder.setImageResource(
                    R.id.iv_item_course_status,
                    R.drawable.study_ic_status_no_start
                )
                holder.setGone(R.id.tv_item_label_no_start, false)
            }
            2 -> {
                holder.setText(R.id.tv_item_course_title, item.chapterName)
                holder.setText(
                    R.id.tv_item_course_time,
                    item.startDate + " " + item.startTime.toHourMinute()
                )
                holder.setImageResource(
                    R.id.iv_item_course_status,
                    R.drawable.study_ic_status_no_start
                )
                holder.setGone(R.id.tv_item_label_no_start, false)
            }
            1 -> {
                // A recycled view still carries the Runnable from its previous bind.
                // removeCallbacks drops every pending post of it, so ticks meant for an earlier
                // item never re-bind this holder.
                if (holder.itemView.tag is Runnable) {
                    handler.removeCallbacks((holder.itemView.tag as Runnable))
                }
                // Parsing with yy-MM-dd HH:mm:ss requires startDate to be in that date form, and
                // startTime and endTime to be times with seconds.
                val now = ServerTime.getCalibratedTimeMillis()
                //下课时间往后推30分钟
                val endTime = (item.startDate + " " + item.endTime)
                    .toTimeMillis("yy-MM-dd HH:mm:ss") + 30f.minutesToMillis()
                //上课时间
                val startTime = (item.startDate + " " + item.startTime).toTimeMillis("yy-MM-dd HH:mm:ss")
                //提前10分钟开始进入
                val tickTime = startTime - 10f.minutesToMillis()
                // For example, a lesson from 10:00:00 to 10:45:00 gives ticks at 09:50, 10:00 and
                // 11:15. At 09:55 only 10:00 and 11:15 are ahead, so they are posted with delays
                // of 5 and 80 minutes.
                val tickPoints = arrayOf(tickTime, startTime, endTime)

                // On firing, it calls convert again with the same holder and item. That call
                // cancels this Runnable's remaining posts, replaces the tag and schedules only the
                // ticks still in the future.
                val runnable = Runnable {
                    convert(holder, item)
                }
                holder.itemView.tag = runnable

                //在tick节点更新view
                for (i in tickPoints.filter { it > now }) {
                    // Each delay is positive because the filter keeps only ticks later than now.
                    handler.postDelayed(runnable, i - now)
                }

                // Every label is hidden first, because a recycled view may still show labels from
                // another status. The branch below then reveals only its own labels.
                holder.apply {
                    setText(R.id.tv_item_course_title, item.chapterName)
                    setText(
                        R.id.tv_item_course_time,
                        item.startDate + " " + item.startTime.toHourMinute()
                    )
                    setGone(R.id.tv_item_label_pb, true)
                    setGone(R.id.tv_item_label_hw, true)
                    setGone(R.id.tv_item_label_like, true)
                    setGone(R.id.tv_item_label_live, true)
                    setGone(R.id.iv_item_label_live, true)
                    setGone(R.id.tv_item_live_countdown, true)
                    setGone(R.id.tv_item_label_no_start, true)
                    setGone(R.id.tv_item_label_delay, true)
                }
                // If lessonStatus matches none of these constants, the row keeps its title and
                // time and all labels stay hidden.
                when (item.lessonStatus) {
                    LessonBean.STATUS_NO_START -> {
                        holder.setImageResource(
                            R.id.iv_item_course_status,
                            R.drawable.study_ic_status_no_start
                        )
                        holder.setGone(R.id.tv_item_label_no_start, false)
                    }
                    LessonBean.STATUS_COUNTDOWN -> {
                        holder.setGone(R.id.tv_item_label_no_start, false)
                        holder.setGone(R.id.tv_item_live_countdown, false)
                        holder.setImageResource(
                            R.id.iv_item_course_status,
                            R.drawable.study_ic_status_end
                        )
                        // This is the milliseconds left until start, and the call below divides it
                        // by 1000 to get whole seconds. For example, 90,500 ms gives 90.
                        val t =
                            ((item.startDate + " " + item.startTime).toTimeMillis("yy-MM-dd HH:mm:ss")
                                    - ServerTime.getCalibratedTimeMillis())
                        // start countdown
                        lateinit var countDown: Observer<Long>
                        // lateinit lets the callback refer to its own observer so that it can
                        // remove it. The callback compares the tag by identity with the Runnable
                        // created in this bind.
                        countDown = ServerTime.observeCountDown(lifecyclerOwner, t.toInt() / 1000, {
                            // Only the countdown from this row's latest bind may write its text;
                            // an older one removes itself.
                            if (holder.itemView.tag === runnable) {
                                holder.setText(R.id.tv_item_live_countdown, "${it.toInt().toClockString()}后直播")
                            } else {
                                ServerTime.removeObserver2(countDown)
                            }
                        }, {})
                    }
                    LessonBean.STATUS_LIVE -> {
                        holder.setImageResource(
                            R.id.iv_item_course_status,
                            R.drawable.study_ic_status_live
                        )
                        holder.setGone(R.id.tv_item_label_live, false)
                        holder.setGone(R.id.iv_item_label_live, false)
                        // The live icon is loaded through ImageLoader with the application
                        // context, not with the view's context.
                        ImageLoader.loadDrawable(
                            BaseApplication.getApplication(),
                            R.drawable.study_ic_live_broadcast_blue,
                            holder.getView<ImageView>(R.id.iv_item_label_live)
                        )
                    }
                    LessonBean.STATUS_END -> {
                        holder.setImageResource(
                            R.id.iv_item_course_status,
                            R.drawable.study_ic_status_end
                        )
                        // setGone with true hides the view, so each label shows only when its flag
                        // is set.
                        holder.setGone(R.id.tv_item_label_pb, !item.replay)
                        holder.setGone(R.id.tv_item_label_hw, !item.homework)
                        holder.setGone(R.id.tv_item_label_like, !item.complete)
                        // The delay label is shown only when none of replay, homework or complete
                        // is set.
                        holder.setGone(
                            R.id.tv_item_label_delay,
                            item.complete || item.replay || item.homework
                        )
                    }
                }
            }
        }
    }
}
