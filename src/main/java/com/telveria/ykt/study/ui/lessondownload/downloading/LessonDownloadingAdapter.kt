/*
 * Shows lessons that are still downloading, with each row bound from a DownloadLessonBean whose
 * status picks the label, icon and progress arc. A full bind sets the text, the edit-mode check
 * and a click listener on the status icon. A bind with a payload, requested through refreshItem,
 * only reruns bindDownloadStatus, so frequent progress updates skip the rest of the row. Clicks
 * act on the bean's task according to the task's own state, while drawing follows bean.status. A
 * row that reaches FINISH removes itself and posts true on the "download" event channel.
 */
package com.telveria.ykt.study.ui.lessondownload.downloading

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.app.BaseApplication
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.widget.ToastUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.widgets.DownloadCircleView

/**
 * @Description:正在下载课程适配
 */
class LessonDownloadingAdapter constructor(
    layoutResId: Int,
        data: MutableList<DownloadLessonBean>,
) : BaseQuickAdapter<DownloadLessonBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DownloadLessonBean) {
        holder.setText(R.id.tv_lesson_name, item.chapterName)
        holder.setText(R.id.tv_lesson_date, DateUtils.formatChineseDate(item.startDate))
        holder.setText(R.id.tv_file_size, CommonUtils.formatFileSize(item.fileSize.toDouble()))
        // 根据编辑模式显示/隐藏checkbox
        holder.setGone(R.id.iv_check, !item.isShowCheck)
        val imageView = holder.getView<ImageView>(R.id.iv_check)
        imageView.setSelected(item.isSelect)

        val ivDownloadStatus = bindDownloadStatus(holder, item)
        // The listener captures this item. The payload path does not reattach it, so the listener
        // from the last full bind stays in effect.
        ivDownloadStatus.setOnClickListener(DownloadingClickListener(item))
    }

    /**
     * 刷新
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind through the two-argument overload, which ends in
        // convert. Any payload, such as the string refreshItem sends, only refreshes the status
        // views.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val downloadTask = data[position]
            bindDownloadStatus(holder, downloadTask)
        }
    }

    private class DownloadingClickListener(private val bean: DownloadLessonBean) : View.OnClickListener {
        override fun onClick(view: View) {
            // A null task matches no branch and falls to else, so the click does nothing.
            when (bean.task?.status) {
                CustomDownloadService.DownloadState.IDLE, CustomDownloadService.DownloadState.New -> {
                    // Starting from idle or new first checks free storage and shows a toast
                    // instead of starting when space is short.
                    if (!CommonUtils.hasEnoughStorage()) {
                        ToastUtils.show(BaseApplication.getContext().getString(R.string.study_sdcard_available))
                        return
                    }
                    bean.task?.start()
                }

                CustomDownloadService.DownloadState.Downloading -> {
                    // Clicking while downloading pauses. Clicking while paused resumes with start
                    // and runs no storage check.
                    bean.task?.pause()
                }

                CustomDownloadService.DownloadState.Pause -> {
                    bean.task?.start()
                }

                // On error the task is restarted: cancel() restarts the underlying download. The
                // storage check still runs first and returns early when space is short.
                CustomDownloadService.DownloadState.Error -> {
                    if (!CommonUtils.hasEnoughStorage()) {
                        ToastUtils.show(BaseApplication.getContext().getString(R.string.study_sdcard_available))
                        return
                    }
                    bean.task?.let { it.cancel() }
                }

                else -> {}
            }
        }
    }

    private fun bindDownloadStatus(holder: BaseViewHolder, bean: DownloadLessonBean): ImageView {
        val ivDownloadStatus = holder.getView<ImageView>(R.id.iv_download_status)
        val tvDownloadStatus = holder.getView<TextView>(R.id.tv_download_status)
        val pbDownload = holder.getView<DownloadCircleView>(R.id.pb_download)

        // IDLE, NEW and ERROR render the same way, as waiting with the arc hidden. FINISH changes
        // no views and removes the row instead. A status that matches no branch leaves the
        // recycled views as they were.
        when (bean.status) {
            DownloadLessonBean.IDLE -> {
                tvDownloadStatus.setText("等待下载")
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                pbDownload.visibility = View.GONE
            }

            DownloadLessonBean.NEW -> {
                tvDownloadStatus.setText("等待下载")
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                pbDownload.visibility = View.GONE
            }

            DownloadLessonBean.DOWNLOADING -> { // 下载中->显示下载速度
                val downloadSpeed = bean.speed
                // A null or empty speed falls back to the fixed downloading label; otherwise the
                // speed string is shown as it is.
                if (downloadSpeed == null || downloadSpeed.isEmpty()) {
                    tvDownloadStatus.setText("下载中")
                } else {
                    tvDownloadStatus.setText(bean.speed)
                }
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                pbDownload.visibility = View.VISIBLE
                pbDownload.updateArc(1, bean.progress)
            }

            DownloadLessonBean.PAUSE -> { // 已暂停
                tvDownloadStatus.setText("已暂停")
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_pause)
                pbDownload.visibility = View.VISIBLE
                // The paused arc gets 0 as its first argument, where DOWNLOADING and START pass 1,
                // with the same progress value.
                pbDownload.updateArc(0, bean.progress)
            }

            DownloadLessonBean.FINISH -> { // 下载完成->在列表中消失
                val recyclerView = recyclerViewOrNull
                // RecyclerView rejects adapter changes while it is computing a layout, so in that
                // case the removal is posted to run after the current pass. With no attached
                // RecyclerView, neither path removes the row.
                if (recyclerView != null && !recyclerView.isComputingLayout) {
                    remove(bean)
                } else {
                    recyclerViewOrNull?.post {
                        remove(bean)
                    }
                }

                (LiveEventBus.get("download", Boolean::class.java)).post(true)
            }

            DownloadLessonBean.ERROR -> {
                tvDownloadStatus.setText("等待下载")
                ivDownloadStatus.setImageResource(R.drawable.study_ic_download_wait)
                pbDownload.visibility = View.GONE
            }

            DownloadLessonBean.START -> {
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
    fun refreshItem(bean: DownloadLessonBean) {
        // Sends a non-empty payload so onBindViewHolder takes the status-only path. The index is
        // the bean's raw position in data, with no header offset added.
        val index = data.indexOf(bean)
        notifyItemChanged(index, "payload")
    }

    /**
     * 设置编辑模式
     */
    fun setEditMode(editMode: Boolean) {
        // Same as the downloaded list: every check is shown or hidden and every selection cleared
        // before a full redraw.
        data.forEach {
            it.isShowCheck = editMode
            it.isSelect = false
        }
        notifyDataSetChanged()
    }
}
