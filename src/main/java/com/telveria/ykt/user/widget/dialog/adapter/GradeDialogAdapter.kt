/*
 * Shows a single-choice list of grades, styling each row's text by its item's selected flag. A tap
 * rewrites the selected flags in the adapter's own data list, refreshes only the rows whose flag
 * changed plus the tapped row, and then hands the tapped item to the listener given through
 * setClickListener.
 */
package com.telveria.ykt.user.widget.dialog.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.model.SelectableItem
import com.telveria.ykt.user.R

/**
 * 年级选择弹框适配器
 */
class GradeDialogAdapter(layoutResId: Int, data: MutableList<SelectableItem>) :
        BaseQuickAdapter<SelectableItem, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays null until setClickListener is called, and taps still change the selection without it.
     */
    private var clickListener: GradeDialogAdapter.ItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: SelectableItem) {
        val cb_select = holder.getView<TextView>(R.id.cb_select)
        if (item.isSelected) {
            cb_select.setBackgroundResource(R.drawable.user_bg_dialog_grade_selected)
            cb_select.setTextColor(context.resources.getColor(R.color.common_white))
        } else {
            cb_select.setBackgroundResource(R.drawable.user_bg_dialog_grade_normal)
            cb_select.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }
        cb_select.text = item.name
        cb_select.setOnClickListener { view ->
            data?.let {
                // For example, with rows 0 to 3 and row 1 selected, tapping row 3 clears row 1,
                // selects row 3, and refreshes rows 1 and 3 only.
                for (i in 0 until it.size) {
                    if (i != holder.adapterPosition) {
                        if (it[i].isSelected) {
                            it[i].isSelected = false
                            notifyItemChanged(i)
                        }
                    } else {
                        it[i].isSelected = true
                        notifyItemChanged(i)
                    }
                }
                clickListener?.onItemClick(view, it[holder.adapterPosition])
            }
        }
    }

    fun setClickListener(listener: GradeDialogAdapter.ItemClickListener?) {
        clickListener = listener
    }

    /**
     *  点击事件监听.
     */
    interface ItemClickListener {
        fun onItemClick(v: View, item: SelectableItem)
    }
}
