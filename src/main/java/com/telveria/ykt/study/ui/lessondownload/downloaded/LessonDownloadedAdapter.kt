/*
 * Binds downloaded-lesson rows from DownloadLessonBean: the name, the formatted start date and the
 * file size, plus a check image that shows only in edit mode. The check image's selected state
 * mirrors isSelect. setEditMode changes the flag on every item and redraws the whole list.
 */
package com.telveria.ykt.study.ui.lessondownload.downloaded

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.utils.CommonUtils
import com.telveria.ykt.base.utils.DateUtils
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.DownloadLessonBean

/**
 * @Description:下载课程适配
 */
class LessonDownloadedAdapter constructor(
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
    }

    /**
     * 设置编辑模式
     */
    fun setEditMode(editMode: Boolean) {
        // Entering or leaving edit mode clears every selection, so no item stays checked from an
        // earlier session. The full notifyDataSetChanged is needed because every row's check
        // visibility changes.
        data.forEach {
            it.isShowCheck = editMode
            it.isSelect = false
        }
        notifyDataSetChanged()
    }
}
