/*
 * Binds each selectable item to a single text cell and styles it by its isSelected flag. Because
 * of this, resetting the list after a tap is enough to redraw the selection.
 */
package com.telveria.ykt.study.ui.main

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telveria.ykt.base.model.SelectableItem
import com.telveria.ykt.study.R

class CoursePopMenuAdapter(layoutResId: Int, data: MutableList<SelectableItem>) :
    BaseQuickAdapter<SelectableItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: SelectableItem) {
        val menuSelect = holder.getView<TextView>(R.id.study_menu_select)
        menuSelect.text = item.name
        // Both branches set the background and the text colour, so a reused holder never keeps the
        // previous item's style.
        if (item.isSelected) {
            menuSelect.setBackgroundResource(R.drawable.study_bg_course_menu_dialog_sure)
            menuSelect.setTextColor(context.resources.getColor(R.color.common_white))
        } else {
            menuSelect.setBackgroundResource(R.drawable.study_bg_course_menu_dialog_cancel)
            menuSelect.setTextColor(context.resources.getColor(R.color.study_text_second_title))
        }
    }
}
