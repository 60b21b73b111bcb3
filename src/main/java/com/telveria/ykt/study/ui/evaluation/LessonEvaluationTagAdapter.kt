/*
 * Binds each evaluation label string to a tag view, and every tag is drawn in the selected state
 * with the theme text color.
 */
package com.telveria.ykt.study.ui.evaluation

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.study.R

class LessonEvaluationTagAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.study_tv_evaluation_tag, item)
        holder.getView<TextView>(R.id.study_tv_evaluation_tag).isSelected = true
        holder.setTextColorRes(R.id.study_tv_evaluation_tag, R.color.study_theme)
    }
}
