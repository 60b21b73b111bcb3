/*
 * A draggable box that shows four countdown digits, which setTimes sets together. Touch handling
 * runs in two stages. First, onInterceptTouchEvent records the down point and, once, the parent's
 * size, then takes the gesture from the child views after a move of more than mDistance pixels.
 * Then onTouchEvent moves the box by each move's offset from that point, clamped so the box stays
 * inside the parent.
 */
package com.telveria.ykt.bjy.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telveria.ykt.bjy.R
import kotlin.math.abs

class CountDownView : ConstraintLayout {

    private var timeView1: TextView? = null
    private var timeView2: TextView? = null
    private var timeView3: TextView? = null
    private var timeView4: TextView? = null

    /**
     * The down point is in this view's own coordinates. Because the view moves with the finger, it
     * stays the grip point for every later move.
     */
    private var mDowmX = 0f
    private var mDowmY = 0f
    private var mParentTop = 0
    private var mParentWidth = 0
    private var mParentHeight = 0
    /**
     * The parent's size is read on the first down only and is reused for every later drag.
     */
    private var parentMeasured = false
    /**
     * Drag threshold in pixels, checked on each axis separately.
     */
    private val mDistance = 10
    private var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        mContext = context
        initViews()
    }

    private fun initViews() {
        // Inflating with this view as the root attaches the layout, so the digit views are found
        // under it.
        val view =
            inflate(context, R.layout.live_layout_count_down, this as ViewGroup)
        timeView1 = view.findViewById(R.id.tv_answer_countdown_timer1)
        timeView2 = view.findViewById(R.id.tv_answer_countdown_timer2)
        timeView3 = view.findViewById(R.id.tv_answer_countdown_timer3)
        timeView4 = view.findViewById(R.id.tv_answer_countdown_timer4)
    }

    /**
     * 设置四位倒计时数字
     * @param time1 倒计时的第一位
     * @param time2 倒计时的第二位
     * @param time3 倒计时的第三位
     * @param time4 倒计时的第四位
     */
    fun setTimes(time1: String, time2: String, time3: String, time4: String) {
        timeView1?.text = time1
        timeView2?.text = time2
        timeView3?.text = time3
        timeView4?.text = time4
    }

    /**
     * Both overrides only delegate to the superclass.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var isDrag = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //获取按下的坐标
                mDowmX = event.x
                mDowmY = event.y
                if (!parentMeasured) {
                    (parent as ViewGroup)?.let {
                        //获取父控件的高度和宽度
                        mParentHeight = it.measuredHeight
                        mParentWidth = it.measuredWidth
                        mParentTop = it.top
                        parentMeasured = true
                    }
                }
            }
            // Either axis alone can start the drag: a move of (12, 3) from the down point exceeds
            // 10 on x.
            MotionEvent.ACTION_MOVE -> {
                //获取移动之后的坐标
                val moveX = event.x
                val moveY = event.y
                //根据移动之前的坐标和移动之后的坐标计算出坐标的差
                val distanceX = moveX - mDowmX
                val distanceY = moveY - mDowmY
                //当移动距离大于mDistance时
                if (abs(distanceX) > mDistance || abs(distanceY) > mDistance) {
                    //开始拖动事件  拦截子控件的事件 子空间事件收不到后续系列事件
                    isDrag = true
                }
            }
        }
        // Returning true on a move hands the rest of the gesture to onTouchEvent, and the children
        // receive a cancel.
        return isDrag
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Moves are ignored when the recorded down point falls outside the range from zero to
            // the parent's width or height.
            MotionEvent.ACTION_MOVE -> {
                //获取移动之后的坐标
                if (mDowmX < 0 || mDowmY < 0 || mDowmX > mParentWidth || mDowmY > mParentHeight) {
                    //按下位置超出父控件时不移动
                } else {
                    val moveX = event.x
                    val moveY = event.y
                    //根据移动之前的坐标和移动之后的坐标计算出坐标的差
                    val distanceX = moveX - mDowmX
                    val distanceY = moveY - mDowmY
                    val originX = this.x
                    val originY = this.y

                    //限定在父控件内部
                    var currentX = originX + distanceX
                    var currentY = originY + distanceY
                    // Example: with x at 100, a down at 20 and a move at 35 give 115. With a
                    // parent width of 1080 and a width of 200, any value past 880 becomes 880.
                    val maxX = (mParentWidth - width).toFloat()
                    val maxY = (mParentHeight - height).toFloat()

                    if (currentX < 0) {
                        currentX = 0f
                    }else if (currentX > maxX) {
                        currentX = maxX
                    }

                    if (currentY < 0) {
                        currentY = 0f
                    }else if (currentY > maxY) {
                        currentY = maxY
                    }
                    this.x = currentX
                    this.y = currentY
                }
            }
        }
        // The superclass still sees the event, and returning true keeps this view receiving the
        // gesture.
        super.onTouchEvent(event)
        return true
    }
}
