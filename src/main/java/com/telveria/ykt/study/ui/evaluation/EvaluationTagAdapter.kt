/*
 * Binds evaluation tags as selectable labels whose text color and selected state follow each
 * bean's isSelected flag. Tapping a label flips that flag and rebinds only that item. The
 * selection lives on the beans themselves, and EvaluationDialog reads it when it submits.
 */
package com.telveria.ykt.study.ui.evaluation

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.EvaluationTagBean

class EvaluationTagAdapter(layoutResId: Int, data: MutableList<EvaluationTagBean>) :
    BaseQuickAdapter<EvaluationTagBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: EvaluationTagBean) {
        helper.setText(R.id.study_tv_evaluation_tag, item.labelName)
        helper.getView<TextView>(R.id.study_tv_evaluation_tag).isSelected = item.isSelected
        when (item.isSelected) {
            true -> {
                helper.setTextColorRes(R.id.study_tv_evaluation_tag, R.color.study_theme)
            }
            false -> {
                helper.setTextColorRes(R.id.study_tv_evaluation_tag, R.color.study_text_tip)
            }
        }
        // A new click handler is installed on every bind, capturing the current item. setData at
        // the item's own position triggers a rebind, which applies the new color.
        helper.getView<TextView>(R.id.study_tv_evaluation_tag).setClickDelay {
            item.isSelected = !item.isSelected
            setData(getItemPosition(item), item)
        }

    }

}
