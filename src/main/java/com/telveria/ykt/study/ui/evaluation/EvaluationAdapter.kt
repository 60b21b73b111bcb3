/*
 * Binds each EvaluationBean to one row of the evaluation list and sends taps on its status button
 * back through a single optional listener. convert fills the teacher, chapter and status views.
 * The evaluation flag picks both the status style and the listener method a tap calls, so
 * evaluated rows open a report and the others start an evaluation.
 */
package com.telveria.ykt.study.ui.evaluation

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.widget.image.ImageLoader
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.EvaluationBean

class EvaluationAdapter(layoutResId: Int, data: MutableList<EvaluationBean>) :
    BaseQuickAdapter<EvaluationBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays null until setOnItemActionListener is called, so taps before then do nothing.
     */
    private var listener: OnItemActionListener? = null

    override fun convert(holder: BaseViewHolder, item: EvaluationBean) {
        // Teacher name and avatar are set only when the bean has a teacher.
        item.teacher?.let {
            holder.setText(R.id.study_evaluation_iv_teacher_name, it.realname)
            ImageLoader.load(
                context,
                it.avatar,
                R.drawable.study_pic_avatar_default,
                R.drawable.study_pic_avatar_default,
                holder.getView(R.id.study_evaluation_iv_teacher),

                )
        }
        holder.setText(R.id.study_evaluation_tv_chapter_name, item.chapterName)
        if (item.evaluation) {
            holder.setText(R.id.study_evaluation_tv_status, R.string.study_evaluated)
            holder.setBackgroundResource(R.id.study_evaluation_tv_status, R.drawable.study_evaluation_shape_btn_bg1)
            holder.setTextColorRes(R.id.study_evaluation_tv_status, R.color.study_evaluation_text)
        } else {
            holder.setText(R.id.study_evaluation_tv_status, R.string.study_to_evaluation)
            holder.setBackgroundResource(R.id.study_evaluation_tv_status, R.drawable.study_evaluation_shape_btn_bg2)
            holder.setTextColorRes(R.id.study_evaluation_tv_status, R.color.colorPrimary)
        }
        // Each bind installs a new click handler that captures this row's item, so a recycled view
        // acts on the bean it currently shows.
        holder.getView<View>(R.id.study_evaluation_tv_status).setClickDelay {
            if (item.evaluation) {
                listener?.onViewReport(item)
            } else {
                listener?.onEvaluate(item)
            }
        }
    }

    fun setOnItemActionListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    interface OnItemActionListener {
        fun onEvaluate(model: EvaluationBean)
        fun onViewReport(model: EvaluationBean)
    }
}
