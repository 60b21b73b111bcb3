/*
 * Reserves the gap through getItemOffsets and paints it in onDraw, which returns at once for a
 * fully transparent colour.
 */
package com.telveria.ykt.base.widget.divider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [size] pixels under each item of a vertical list but the last, filled with [color]
 * (a transparent colour leaves a plain space).
 */
class LinearDivider @JvmOverloads constructor(
    private val size: Int,
    @ColorInt private val color: Int = Color.TRANSPARENT
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = this@LinearDivider.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Example: with 5 items, positions 0 to 3 get the gap and 4 gets none; a position of -1 or
        // a missing adapter also gives 0.
        outRect.set(0, 0, 0, if (position in 0 until count - 1) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(color) == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The band is drawn from each child's bottom edge, ignoring its layout margins, across
            // the parent's width inside its padding.
            val top = child.bottom
            c.drawRect(
                parent.paddingLeft.toFloat(), top.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (top + size).toFloat(), paint
            )
        }
    }
}
