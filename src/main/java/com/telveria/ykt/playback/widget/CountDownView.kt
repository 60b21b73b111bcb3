/*
 * Shows four countdown text fields in a box the user can drag inside its parent. Construction
 * inflates the layout into this view and keeps the four fields, which setTimes fills.
 * onInterceptTouchEvent records the down point and, on the first down only, caches the parent's
 * size. Once a move passes the slop it intercepts, so later moves reach onTouchEvent, which shifts
 * x and y and clamps them to that cached size.
 */
package com.telveria.ykt.playback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telveria.ykt.playback.ui.R
import kotlin.math.abs
import kotlin.math.min

class CountDownView : ConstraintLayout {
    private var context: Context? = null
    private var timerText1: TextView? = null
    private var timerText2: TextView? = null
    private var timerText3: TextView? = null
    private var timerText4: TextView? = null

    private var downX = 0f
    private var downY = 0f
    private var parentTop = 0
    private var parentWidth = 0
    private var parentHeight = 0
    /**
     * Set on the first ACTION_DOWN and never cleared here, so the parent size read then is used
     * for every later drag.
     */
    private var parentMeasured = false
    /**
     * Slop is in raw pixels and is compared directly with touch coordinates.
     */
    private val touchSlop = 10


    constructor(context: Context) : super(context) {
        this.context = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        initViews()
    }

    private fun initViews() {
        // Inflating with this as root adds the layout's children to this view, so the lookups
        // below find them.
        val view = inflate(context, R.layout.pb_layout_count_down, this)
        timerText1 = view.findViewById(R.id.tv_answer_countdown_timer1)
        timerText2 = view.findViewById(R.id.tv_answer_countdown_timer2)
        timerText3 = view.findViewById(R.id.tv_answer_countdown_timer3)
        timerText4 = view.findViewById(R.id.tv_answer_countdown_timer4)
    }

    fun setTimes(time1: String,time2:String,time3:String,time4:String){
        timerText1?.text = time1
        timerText2?.text = time2
        timerText3?.text = time3
        timerText4?.text = time4
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                if (!parentMeasured) {
                    (parent as ViewGroup).apply {
                        parentWidth = measuredWidth
                        parentHeight = measuredHeight
                        parentTop = top
                        parentMeasured = true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - downX
                val deltaY = event.y - downY
                // Intercepts once either axis moves past the slop, e.g. down at x 5 and move to x
                // 16 gives 11 > 10; the children then get a cancel and later moves come to
                // onTouchEvent.
                return abs(deltaX) > touchSlop || abs(deltaY) > touchSlop
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {

            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Coordinates are local to this view; a down point outside 0 to the parent size
                // skips dragging and only consumes the event.
                if (downX < 0 || downY < 0 || downX > parentWidth || downY > parentHeight) {
                    super.onTouchEvent(event)
                    return true
                }
                // 跟随手指拖动，并限制在父布局范围内
                val dX = event.x - downX
                val dY = event.y - downY
                // Event coordinates are relative to this view, which moves with x, so the delta is
                // incremental: down at 20 and finger at 35 moves x from 100 to 115, after which
                // the same finger spot reads 20 again.
                var newX = x + dX
                var newY = y + dY
                // Limits keep the whole view inside the parent, e.g. parent width 1080 and view
                // width 300 cap x at 780.
                val maxX = (parentWidth - width).toFloat()
                val maxY = (parentHeight - height).toFloat()
                newX = if (newX < 0) 0f else min(newX, maxX)
                newY = if (newY < 0) 0f else min(newY, maxY)
                x = newX
                y = newY
            }
        }

        // Returning true for every action keeps this view receiving the rest of the gesture.
        super.onTouchEvent(event)
        return true
    }

}
