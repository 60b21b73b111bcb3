/*
 * Shows a four-part countdown and lets the user drag it within its parent. On the first touch down
 * it caches the parent's size, and on every down it records the down point in its own frame. Once
 * a move passes 10 px on either axis, onInterceptTouchEvent takes the gesture from the children,
 * and onTouchEvent shifts x and y by the move, clamped so the view stays inside the parent.
 */
package com.telveria.ykt.agoralive.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telveria.ykt.agoralive.R
import kotlin.math.abs

class CountDownView : ConstraintLayout {

    /**
     * Set in every constructor before initView; initView inflates with View's getContext()
     * instead.
     */
    private lateinit var context: Context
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
     * Raw pixels, not scaled by screen density.
     */
    private val touchSlop = 10
    private var parentMeasured = false

    constructor(context: Context) : super(context) {
        this.context = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        initView()
    }

    private fun initView() {
        val view = inflate(getContext(), R.layout.agora_layout_agora_count_down, this)
        timerText1 = view.findViewById(R.id.tv_answer_countdown_timer1)
        timerText2 = view.findViewById(R.id.tv_answer_countdown_timer2)
        timerText3 = view.findViewById(R.id.tv_answer_countdown_timer3)
        timerText4 = view.findViewById(R.id.tv_answer_countdown_timer4)
    }

    /**
     * 设置倒计时显示的时间
     */
    fun setTimes(time1: String, time2: String, time3: String, time4: String) {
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
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Parent size is read only once, on the first down, so later size changes of the
                // parent are not picked up.
                if (!parentMeasured) {
                    val parentView = parent as ViewGroup
                    parentView?.apply {
                        parentHeight = parentView.measuredHeight
                        parentWidth = parentView.measuredWidth
                        parentView.top
                        parentTop = parentView.top
                        parentMeasured = true
                    }
                }
                // Returning false lets the children see the down; the gesture is taken only on a
                // later move.
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - downX
                val deltaY = event.y - downY
                when {
                    // Example: a down at x=40 and a move to x=52 give deltaX=12 > 10, so the event
                    // is intercepted and further events go to onTouchEvent.
                    abs(deltaX) > touchSlop -> true
                    abs(deltaY) > touchSlop -> true
                    else -> false
                }
            }
            MotionEvent.ACTION_UP -> {
                false
            }
            else -> false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            // The view moves only when the down point, taken in the parent's frame, lies within
            // 0..parentWidth horizontally and 0..parentHeight vertically.
            if (x + downX >= 0f && y + downY >= 0f && x + downX <= parentWidth && y + downY <= parentHeight) {
                // downX is not updated. Because the view follows the finger, event.x returns near
                // downX after each move, so each delta is the step since the last move. A finger 5
                // px right of the down point moves the view 5 px.
                val deltaX = event.x - downX
                val deltaY = event.y - downY

                val left = x
                val top = y
                var newX = left + deltaX
                var newY = top + deltaY
                // Clamp range example: with parentWidth 1080 and width 300, newX stays within
                // 0..780.
                val maxWidth = (parentWidth - width).toFloat()
                val maxHeight = (parentHeight - height).toFloat()
                when {
                    newX < 0 -> {
                        newX = 0f
                    }
                    newX > maxWidth -> {
                        newX = maxWidth
                    }
                }
                when {
                    newY < 0 -> {
                        newY = 0f
                    }
                    newY > maxHeight -> {
                        newY = maxHeight
                    }
                }
                x = newX
                y = newY
            }
        }
        super.onTouchEvent(event)
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true
    }
}
