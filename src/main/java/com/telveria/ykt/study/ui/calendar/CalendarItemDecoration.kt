/*
 * Pads each lesson row on its left, right and bottom; only adapter position 0 also gets top
 * padding, so rows end up one space apart.
 */
package com.telveria.ykt.study.ui.calendar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 日历课节列表的行间距
 */
class CalendarItemDecoration(private val space: Int = 24) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, if (parent.getChildAdapterPosition(view) == 0) space else 0, space, space)
    }
}
