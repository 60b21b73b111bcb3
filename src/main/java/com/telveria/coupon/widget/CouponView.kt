/*
 * Draws a coupon-style card. After its own drawing, this ConstraintLayout paints a dashed grey
 * divider across the lower half. It also fills a circle centered on each side edge at the same
 * height, so each circle shows as a half-round notch. All geometry is recomputed from width and
 * height in every onDraw call, so the view keeps no size state.
 */
package com.telveria.coupon.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telveria.ykt.framework.utils.DensityUtils3

class CouponView : ConstraintLayout {
    private var backgroundPaint: Paint? = null
    private var circlePaint: Paint? = null
    /**
     * Radius of the side notches, converted from 6 dp once when the view is created.
     */
    private var cornerRadius = DensityUtils3.dp(6F).toFloat()
    private var context: Context? = null

    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        initPaint()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Sets up the white fill paint; only the two constructors that take attributes call it.
     */
    private fun initPaint() {
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint?.run {
            isDither = true
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Dashed divider below the vertical center, with a half-circle notch at each end
        val pathPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#EAEAEA")
            strokeWidth = DensityUtils3.dp(1F).toFloat()
        }
        val path = Path()
        // The divider sits dp(26) below the center and is inset dp(15) from each side. height / 2
        // is integer division, so a height of 201 px gives a center of 100 before the offset is
        // added.
        path.moveTo(
            DensityUtils3.dp(15F).toFloat(),
            (height / 2).toFloat() + DensityUtils3.dp(26F)
        )
        path.lineTo(
            width.toFloat() - DensityUtils3.dp(15F),
            (height / 2).toFloat() + DensityUtils3.dp(26F)
        )
        // Dash pattern: 5 dp drawn, then a 2.5 dp gap, starting at phase 0.
        pathPaint.pathEffect = DashPathEffect(
            floatArrayOf(
                DensityUtils3.dp(5F).toFloat(), DensityUtils3.dp(2.5F).toFloat()
            ), 0f
        )
        canvas?.drawPath(path, pathPaint)

        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint?.run {
            isDither = true
            color = Color.parseColor("#F5F5F5")
            style = Paint.Style.FILL
            // The centers are at x = 0 and x = width, at the divider's y. Only the inner half of
            // each circle lies inside the view, so the two circles read as notches where the
            // divider ends.
            canvas?.drawCircle(
                0f,
                (height / 2).toFloat() + DensityUtils3.dp(26F),
                cornerRadius,
                circlePaint!!
            )
            canvas?.drawCircle(
                width.toFloat(),
                (height / 2).toFloat() + DensityUtils3.dp(26F),
                cornerRadius,
                circlePaint!!
            )
        }
    }
}
