/*
 * The Builder collects margins, height and colour, and build copies them into the decoration's
 * fields, so changing the builder afterwards does not change a built divider. getItemOffsets
 * reserves the height under every item, and onDraw fills that space for each laid-out child.
 */
package com.telveria.ykt.base.widget.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.base.R

/**
 * A thin line under each item of a vertical list, inset by a left and a right margin.
 */
class HorizontalDividerItemDecoration private constructor(builder: Builder) : RecyclerView.ItemDecoration() {
    private val leftMargin = builder.leftMargin
    private val rightMargin = builder.rightMargin
    private val size = builder.size
    private val paint = Paint().apply { color = builder.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The line starts below the child's bottom margin, where the reserved offset begins.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            // Example: width 1080, no padding and margins 32 and 32 draw from x 32 to 1048.
            c.drawRect(
                (parent.paddingLeft + leftMargin).toFloat(), top.toFloat(),
                (parent.width - parent.paddingRight - rightMargin).toFloat(), (top + size).toFloat(), paint
            )
        }
    }

    class Builder(context: Context) {
        internal var leftMargin = 0
        internal var rightMargin = 0
        /**
         * The height stays 1 px and the colour base_divider, because the builder has only the
         * margin setter.
         */
        internal var size = 1
        internal var color = ContextCompat.getColor(context, R.color.base_divider)

        fun margin(leftMargin: Int, rightMargin: Int): Builder {
            this.leftMargin = leftMargin
            this.rightMargin = rightMargin
            return this
        }

        fun build(): HorizontalDividerItemDecoration = HorizontalDividerItemDecoration(this)
    }
}
