/*
 * Lets any child of this LinearLayout be dragged by handing touch handling to a ViewDragHelper.
 * Intercept and touch events are forwarded to the helper, whose callback accepts every child and
 * logs positions.
 */
package com.telveria.ykt.agoralive.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.customview.widget.ViewDragHelper

class DragGroupView : LinearLayout {

    private var dragHelper: ViewDragHelper? = null

    companion object {
        private const val TAG = "DragGroupView"
    }

    constructor(context: Context) : super(context) {
        initDragHelper()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initDragHelper()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initDragHelper()
    }

    private fun initDragHelper() {

        val callback = object :ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                Log.d(TAG, "tryCaptureView, left=${child.left}; top=${child.top}" )
                // Capture is unconditional, so whichever child is under the pointer starts
                // dragging.
                return true
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                Log.d(TAG, "left=${left}; dx=${dx}")
                // The proposed position is returned unchanged, so no bound is applied; the
                // vertical clamp does the same.
                return left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                Log.d(TAG, "top=${top}; dy=${dy}")
                return top
            }
        }

        dragHelper = ViewDragHelper.create(this, callback)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The helper decides when a drag begins; until then the children keep their events.
        return dragHelper?.shouldInterceptTouchEvent(ev!!)!!
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        dragHelper?.processTouchEvent(event!!)
        // Returning true keeps the helper receiving the whole gesture after the down.
        return true
    }
}
