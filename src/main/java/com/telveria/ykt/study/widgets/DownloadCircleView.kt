/*
 * A ring-shaped download indicator: the full ring is drawn with a transparent paint, then a
 * colored arc sweeps clockwise from the top in proportion to ratio. Callers drive it through
 * updateArc, which picks the arc color from the download state, stores the ratio and asks for a
 * redraw. onDraw works out the ring's bounds from the current width and height on every pass.
 */
package com.telveria.ykt.study.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.telveria.ykt.study.R

class DownloadCircleView : View {
    private var backgroundPaint: Paint? = null
    /**
     * Fraction of the circle to fill, where 0.25 sweeps 90 degrees. Setting it directly does not
     * trigger a redraw, unlike updateArc.
     */
    var ratio = 0f
    private var progressPaint: Paint? = null
    private var arcBounds: RectF? = null

    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaints()
    }

    /**
     * Every constructor calls this, so both paints and arcBounds are non-null before any onDraw.
     */
    private fun initPaints() {
        progressPaint = Paint()
        progressPaint!!.style = Paint.Style.STROKE
        progressPaint!!.isAntiAlias = true
        progressPaint!!.strokeWidth = 4f
        progressPaint!!.color = resources.getColor(R.color.study_theme)
        arcBounds = RectF()
        backgroundPaint = Paint()
        backgroundPaint!!.style = Paint.Style.STROKE
        backgroundPaint!!.isAntiAlias = true
        backgroundPaint!!.strokeWidth = 4f
        // This paint is transparent, so the full background ring drawn with it leaves no visible
        // mark.
        backgroundPaint!!.color = resources.getColor(android.R.color.transparent)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val xCenter = width
        // Half the height, which is the vertical center of the ring.
        val xRadians = height shr 1
        // The stroke width is subtracted so the stroke stays inside the view. For example, height
        // 40 and stroke 4 give a radius of 16.
        val radius = xRadians - progressPaint!!.strokeWidth.toInt()
        // The indexed set calls RectF.set(left, top, right, bottom) around the horizontal center
        // width/2. With width 60, height 40 and radius 16, the bounds are 14, 4, 46, 36.
        arcBounds!![xCenter / 2 - radius.toFloat(), xRadians - radius.toFloat(), xCenter / 2 + radius.toFloat()] = xRadians + radius.toFloat()
        canvas.drawArc(arcBounds!!, -90f, 360f, false, backgroundPaint!!)
        // The sweep starts at -90 degrees, which is twelve o'clock. A ratio of 0.5 draws 180
        // degrees.
        canvas.drawArc(arcBounds!!, -90f, 360 * ratio, false, progressPaint!!)
    }

    fun updateArc(downloadState: Int, ratio: Float) {
        // State 0 paints the arc with study_CCC, and every other state uses study_theme.
        if (downloadState == 0) {
            progressPaint!!.color = resources.getColor(R.color.study_CCC)
        } else {
            progressPaint!!.color = resources.getColor(R.color.study_theme)
        }
        this.ratio = ratio
        invalidate()
    }
}
