/*
 * Draws coupon decorations behind the layout's children: a light grey dashed horizontal line and
 * two filled notches on the left and right edges. All drawing happens in onDraw, which builds its
 * paints again on every pass. The line and the notch centres share the y value height/2 +
 * pxToDp(26f), so changing one offset without the other puts the notches off the line.
 */
package com.telveria.ykt.coupon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telveria.ykt.base.utils.pxToDp

/**
 * <pre>
 *     desc   : 优惠券视图
 * </pre>
 */

class CouponView : ConstraintLayout{

    private lateinit var context: Context
    /**
     * Radius of both edge notches, computed once when the view is constructed.
     */
    private var notchRadius = pxToDp(6f) // 凹槽半径
    private var fillPaint: Paint? = null // 填充色画笔
    private var notchPaint: Paint? = null // 凹槽画笔

    /**
     * This constructor only records the context and does not call initPaint, so fillPaint stays
     * null on this path; the other two constructors also call initPaint.
     */
    constructor(context: Context) : super(context){ this.context = context }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        initPaint()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    /**
     * 重写绘制流程
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 绘制虚线
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#EAEAEA")
        paint.strokeWidth = pxToDp(1f)

        val path = Path().apply {
            // The y value uses integer division, so a view 201 high gives 100 + pxToDp(26f). The
            // line starts 15 units in from the left edge and ends 15 units in from the right edge.
            moveTo(pxToDp(15f),(height/2).toFloat()+ pxToDp(26f))
            lineTo(width-pxToDp(15f),(height/2).toFloat()+ pxToDp(26f))
        }

        // Dashes are pxToDp(5f) long, gaps are pxToDp(2.5f), and the pattern starts at phase 0.
        paint.pathEffect = DashPathEffect(floatArrayOf(pxToDp(5f), pxToDp(2.5f)), 0f)
        canvas?.drawPath(path, paint)

        //半圆凹槽
        notchPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.parseColor("#F5F5F5")
            style = Paint.Style.FILL
        }
        // The circles are centred on x=0 and x=width, so the view bounds clip each one to its
        // inner half, which makes the semicircle notch. The !! holds because notchPaint was
        // assigned just above.
        canvas?.drawCircle(0f,(height/2).toFloat()+pxToDp(26f),notchRadius,notchPaint!!)
        canvas?.drawCircle(width.toFloat(),(height/2).toFloat()+ pxToDp(26f),notchRadius,notchPaint!!)
    }

}
