/*
 * Lists playback lessons that can be downloaded, binding each PlaybackBean's name, date and total
 * size and a status area drawn from bean.status. Clicking the status icon starts, pauses, resumes
 * or cancels the bean's task according to its DownloadState. On a start, or when a paused or
 * finished task's file at task.token is gone, the lesson is saved to LessonDownloadCache and true
 * is posted on the "download" channel. updateItem and refreshItem both trigger a payload bind that
 * redraws only the status views. Here a finished row stays in the list and shows complete or
 * waiting depending on whether its file exists.
 */
package com.telveria.ykt.study.ui.lessondownload.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.utils.LogUtils
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.PlaybackBean
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.LessonDownloadCache
import com.telveria.ykt.study.widgets.DownloadCircleView
import java.io.File

/**
 * @Description:课程下载适配器
 */
class LessonDownloadAdapter constructor(
    layoutResId: Int,
   data: MutableList<PlaybackBean>,
) : BaseQuickAdapter<PlaybackBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PlaybackBean) {
        holder.setText(R.id.tv_lesson_name, item.chapterName)
        holder.setText(R.id.tv_lesson_date, DateUtils.formatChineseDate(item.startDate))
        holder.setText(R.id.tv_file_size, CommonUtils.formatFileSize(item.totalSize.toDouble()))

        val ivDownloadStatus = bindDownloadStatus(holder, item)
        ivDownloadStatus.setOnClickListener(LessonClickListener(item))
    }

    /**
     * 刷新
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Same split as the downloading list: a payload rebinds only the status views and keeps
        // the click listener from the last full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val downloadTask = data[position]
            bindDownloadStatus(holder, downloadTask)
        }
    }

    /**
     * 刷新一行的下载状态
     */
    fun updateItem(bean: PlaybackBean) {
        val position = data.indexOf(bean)
        // A bean not found in data gives -1 and is skipped. Otherwise the header count is added,
        // so with one header the item at data index 2 becomes adapter position 3. The bean itself
        // is the payload, which only needs to be non-empty.
        if (position >= 0) notifyItemChanged(position + headerLayoutCount, bean)
    }

    private class LessonClickListener(private val bean: PlaybackBean) : View.OnClickListener {
        override fun onClick(view: View) {
            LogUtils.log(bean.task?.status)
            // Decisions use the task's state, not bean.status. A null task falls to else.
            when (bean.task?.status) {
                CustomDownloadService.DownloadState.IDLE, CustomDownloadService.DownloadState.New -> {
                    if (!CommonUtils.hasEnoughStorage()) {
                        ToastUtils.show(BaseApplication.getContext().getString(R.string.study_sdcard_available))
                        return
                    }
                    // The lesson is recorded and "download" listeners are notified only after the
                    // storage check passes and start has been called.
                    bean.task?.start()
                    // 同时保存到下载记录
                    LessonDownloadCache.saveLesson(bean)
                    LiveEventBus.get("download", Boolean::class.java).post(true)
                }

                CustomDownloadService.DownloadState.Downloading -> {
                    bean.task?.pause()
                }

                CustomDownloadService.DownloadState.Pause -> {
                    val file = File(bean.task!!.token)
                    // The task is non-null here because its status matched. If its file is gone,
                    // the task is cancelled instead of resumed, and the lesson is saved again with
                    // the same notification.
                    if (!file.exists()) {
                        bean.task!!.cancel()
                        LessonDownloadCache.saveLesson(bean)

                        LiveEventBus.get("download", Boolean::class.java).post(true)
                    } else {
                        bean.task?.start()
                    }
                }

                CustomDownloadService.DownloadState.Finish -> {
                    val file = File(bean.task!!.token)
                    // A finished task whose file is present ignores the click. Only a missing file
                    // cancels the task and records the lesson again.
                    if (!file.exists()) {
                        bean.task!!.cancel()

                        // 同时保存到下载记录
                        LessonDownloadCache.saveLesson(bean)

                        LiveEventBus.get("download", Boolean::class.java).post(true)
                    }
                }

                CustomDownloadService.DownloadState.Error -> {
                    // Error cancels the task directly, with no storage check in this list.
                    bean.task!!.cancel()
                }

                else -> {}
            }
        }
    }

    private fun bindDownloadStatus(holder: BaseViewHolder, bean: PlaybackBean): ImageView {
        val ivDownloadStatus = holder.getView<ImageView>(R.id.iv_download_status)
        val tvDownloadStatus = holder.getView<TextView>(R.id.tv_download_status)
        val pbDownload = holder.getView<DownloadCircleView>(R.id.pb_download)

        // IDLE, NEW and ERROR render as waiting with the arc hidden. PAUSE passes 0 as the arc's
        // first argument, while DOWNLOADING and START pass 1.
        when (bean.status) {
            PlaybackBean.IDLE -> {
                tvDownloadStatus.setText("等待下载")
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                pbDownload.visibility = View.GONE
            }

            PlaybackBean.NEW -> {
                tvDownloadStatus.setText("等待下载")
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                pbDownload.visibility = View.GONE
            }

            PlaybackBean.DOWNLOADING -> { // 下载中->显示下载速度
                val downloadSpeed = bean.speed
                if (downloadSpeed == null || downloadSpeed.isEmpty()) {
                    tvDownloadStatus.setText("下载中")
                } else {
                    tvDownloadStatus.setText(bean.speed)
                }
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                pbDownload.visibility = View.VISIBLE
                pbDownload.updateArc(1, bean.progress)
            }

            PlaybackBean.PAUSE -> { // 已暂停
                tvDownloadStatus.setText("已暂停")
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_pause)
                pbDownload.visibility = View.VISIBLE
                pbDownload.updateArc(0, bean.progress)
            }

            PlaybackBean.FINISH -> { // 下载完成，文件已不存在时显示等待下载
                val task = bean.task
                // With a null task, the FINISH branch changes nothing and leaves whatever the
                // recycled views last showed.
                if (task != null) {
                    val file = File(task.token)

                    // The file check runs on every status bind, so a deleted file turns a finished
                    // row back to waiting at its next refresh.
                    if (!file.exists()) {
                        tvDownloadStatus.setText("等待下载")
                        ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                        pbDownload.visibility = View.GONE
                    } else {
                        tvDownloadStatus.setText("下载完成")
                        ivDownloadStatus.setImageResource(R.drawable.study_ic_download_complete)
                        pbDownload.visibility = View.GONE
                    }
                }
            }

            PlaybackBean.ERROR -> {
                tvDownloadStatus.setText("等待下载")
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                pbDownload.visibility = View.GONE
            }

            PlaybackBean.START -> {
                tvDownloadStatus.setText("下载中")
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                pbDownload.visibility = View.VISIBLE
                pbDownload.updateArc(1, bean.progress)
            }
        }

        return ivDownloadStatus
    }

    /**
     * 刷新指定条目的状态
     */
    fun refreshItem(bean: PlaybackBean) {
        val index = data.indexOf(bean)
        // Sends a fixed string payload for a status-only rebind. The index is the raw data
        // position, without the header offset that updateItem adds.
        notifyItemChanged(index, "payload")
    }
}
