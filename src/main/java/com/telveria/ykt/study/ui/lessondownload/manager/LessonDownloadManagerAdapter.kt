/*
 * Binds each downloaded-course row: course name, subject label, date range, teacher name and
 * avatar, and a selection checkbox. Each row also gets a summary of how many of its lessons have
 * finished downloading and their combined size. Download state is looked up per lesson at bind
 * time, through DownloadRegistry or the download service's room lookup, so a row shows task status
 * as of its latest rebind. setAllCheckMode switches the checkbox for every row, clears selections
 * and then redraws the whole list.
 */
package com.telveria.ykt.study.ui.lessondownload.manager

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.DownloadCourseBean
import com.telveria.ykt.study.data.bean.DownloadLessonBean
import com.telveria.ykt.study.ui.lessondownload.CustomDownloadService
import com.telveria.ykt.study.ui.lessondownload.DownloadRegistry
import com.telveria.ykt.study.ui.lessondownload.DownloadTask2

class LessonDownloadManagerAdapter(layoutResId: Int, data: MutableList<DownloadCourseBean>) :
    BaseQuickAdapter<DownloadCourseBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DownloadCourseBean) {
        holder.setText(R.id.study_tv_course_name, item.offeringName)
        holder.setText(R.id.study_tv_subject, item.subjectLabel)
        holder.setText(
            R.id.study_tv_date,
            DateUtils.formatChineseDate(item.startDate) + "-" + DateUtils.formatChineseDate(item.endDate)
        )
        // Teacher fields are written only when a teacher was resolved; a null teacher leaves the
        // row's text and image as they were.
        val teacherDTO = item.teacher
        if (teacherDTO != null) {
            holder.setText(R.id.study_tv_course_teacher, teacherDTO.realname)
            ImageLoader.load(
                holder.itemView.context,
                teacherDTO.avatar,
                R.drawable.study_pic_avatar_default,
                R.drawable.study_pic_avatar_default,
                holder.getView(R.id.study_iv_course_teacher)
            )
        }
        // setGone hides the checkbox when isShowCheck is false, and its selected state mirrors
        // isSelect.
        holder.setGone(R.id.iv_check, !item.isShowCheck)
        holder.getView<ImageView>(R.id.iv_check).isSelected = item.isSelect
        if (item.lessonBean.size > 0) {
            val downloadLessonBeans: MutableList<DownloadLessonBean> = ArrayList()

            for (downloadLessonBean in item.lessonBean) {
                var downloadTask: DownloadTask2? = null
                // A liveType "1" lesson is resolved through DownloadRegistry and a "2" lesson by
                // roomId with 0 as the second argument. Any other value is skipped and not
                // counted.
                when (downloadLessonBean.liveType) {
                    "1" -> {
                        downloadTask = DownloadRegistry.createTaskFromBean(downloadLessonBean)
                        if (downloadTask?.status == CustomDownloadService.DownloadState.Finish) {
                            downloadLessonBeans.add(downloadLessonBean)
                        }
                    }

                    "2" -> {
                        downloadTask = CustomDownloadService.helper.findTaskByRoom(
                            downloadLessonBean.roomId.toLong(),
                            0
                        )
                        if (downloadTask?.status == CustomDownloadService.DownloadState.Finish) {
                            downloadLessonBeans.add(downloadLessonBean)
                        }
                    }
                }
            }
            // Only finished lessons are summed: finished sizes of 100 and 250 give 350, which is
            // passed to formatFileSize as a Double.
            var totalSize = 0L
            for (downloadLessonBean in downloadLessonBeans) {
                totalSize += downloadLessonBean.fileSize
            }
            holder.setText(
                R.id.study_tv_download_status,
                "已下载${downloadLessonBeans.size}节课"
            )
            holder.setText(
                R.id.study_tv_total_size,
                CommonUtils.formatFileSize(totalSize.toDouble())
            )
        }

    }

    fun setAllCheckMode(showCheck: Boolean) {
        for (item in data) {
            item.isShowCheck = showCheck
            // Selections are reset on every mode change, so entering or leaving check mode starts
            // with nothing selected.
            item.isSelect = false
        }
        notifyDataSetChanged()
    }
}
