/*
 * A ProgressBar that draws a value badge showing the number, a thick round-capped bar split into
 * reached and unreached parts, and a slider bitmap that moves with the progress. Touch input can
 * drag the slider. XML attributes read at construction set the bar height, colors, bitmap
 * resources and whether dragging is allowed. onSizeChanged decodes the bitmaps and computes the
 * widths that onDraw and onTouchEvent rely on, so a size pass must come before drawing or touch.
 * setProgress notifies the listener of each change, and lifting the finger reports the stored
 * progress.
 */
package com.telveria.ykt.study.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import com.telveria.ykt.base.utils.DensityUtils
import com.telveria.ykt.study.R

/**
 * Description: 评测结果条
 */
class ProgressBarWithIcon : ProgressBar {
    /**
     * Bar thickness in pixels, 18dp by default. It also becomes mLinePaint's stroke width.
     */
    var mProgressBarHeight = 0
    var mUnReachedBarColor = 0
    var mReachedBarColor = 0

    /**
     * Resource ids only; onSizeChanged decodes them into mSlideBitmap and mValueBitmap.
     */
    var mSlideDrawable = 0
    var mValueDrawable = 0
    var mSlideBitmap: Bitmap? = null
    var mValueBitmap: Bitmap? = null

    // 进度条的最大可变化宽度
    private var maxDragX = 0

    // 滑块可拖动范围(控件宽度 - 左右内边距 - 滑块的宽度)
    private var slideTravel = 0

    private var progressAnimator: ValueAnimator? = null

    //是否可拖动滑块
    private var slideEnabled = true

    /**
     * Assigned before readAttributes runs, because the dp and sp conversions there use it.
     */
    lateinit var mContext: Context

    var mLinePaint = Paint()
    var mTextPaint = Paint()

    // 已达部分是否超出进度条末端
    private var reachedEnd = false

    /**
     * Only an attribute-set constructor exists, so the view is built with attributes, as in XML
     * inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StudyProgressBarWithIcon)
        mProgressBarHeight = ta.getDimension(
            R.styleable.StudyProgressBarWithIcon_study_progress_height,
            DensityUtils.dp2px(mContext, 18F).toFloat()
        ).toInt()
        mUnReachedBarColor = ta.getColor(R.styleable.StudyProgressBarWithIcon_study_progress_unreached_color,resources.getColor(R.color.study_progress_gray))
        mReachedBarColor = ta.getColor(R.styleable.StudyProgressBarWithIcon_study_progress_reached_color,resources.getColor(R.color.study_theme))
        mSlideDrawable = ta.getResourceId(R.styleable.StudyProgressBarWithIcon_study_slide_drawable, R.drawable.study_ic_evaluation_slide)
        mValueDrawable = ta.getResourceId(R.styleable.StudyProgressBarWithIcon_study_value_drawable, R.drawable.study_ic_evaluation_fraction)
        slideEnabled = ta.getBoolean(R.styleable.StudyProgressBarWithIcon_study_slide_able, true)
        // Runs after mProgressBarHeight is read, because the stroke width is taken from it.
        initPaints()
        ta.recycle()
    }

    private fun initPaints() {
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.isAntiAlias = true
        mLinePaint.isDither = true
        mLinePaint.strokeWidth = mProgressBarHeight.toFloat()
        // Round caps extend each line end by strokeWidth/2, which is why onDraw shifts the bar's
        // endpoints by that amount.
        mLinePaint.strokeCap = Paint.Cap.ROUND
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.isAntiAlias = true
        mTextPaint.isDither = true
        mTextPaint.strokeWidth = 10f
        mTextPaint.textSize = DensityUtils.sp2px(mContext, 17.0f)
        mTextPaint.color = resources.getColor(R.color.common_white)
        // With center alignment, the x passed to drawText is the middle of the text.
        mTextPaint.textAlign = Paint.Align.CENTER
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mSlideBitmap = BitmapFactory.decodeResource(this.resources, mSlideDrawable)
        mValueBitmap = BitmapFactory.decodeResource(this.resources, mValueDrawable)
        // Content width minus the bar thickness, so the round caps stay inside the padding. For
        // example, w 400, padding 20 on each side and stroke 54 give 306.
        maxDragX = (w - paddingLeft - paddingRight - mLinePaint.strokeWidth).toInt()
        // Room the slider bitmap can move. With the same sizes and a 40px-wide slider, this is
        // 320.
        slideTravel = w - paddingLeft - paddingRight - mSlideBitmap!!.width
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // 保存 Canvas 现场
        canvas.save()
        // For example, progress 50 of max 100 gives scale 0.5, so dragX is 153 and tempX is 160.
        val scale = progress * 1.0f / max //计算进度百分比
        val dragX = maxDragX * scale //已达部分宽度
        val tempX = slideTravel * scale //滑块偏移量
        //预防左右溢出
        if (dragX > maxDragX) {
            reachedEnd = true
        }
        canvas.translate(paddingLeft.toFloat(), 0f) //傍着左边出发
        // The badge sits at the top, shifted by the slider offset so it follows the slider.
        canvas.drawBitmap(mValueBitmap!!, tempX, 0F, mLinePaint)
        canvas.drawText(
            progress.toString(),
            tempX + (mValueBitmap!!.width / 2),
            (mValueBitmap!!.height / 2 + DensityUtils.dp2px(mContext, 4F)).toFloat(),
            mTextPaint
        )
        // Moves down two badge heights, so the bar's center line is at that y.
        canvas.translate(0.0f, 2 * mValueBitmap!!.height.toFloat())
        // The unreached part runs from dragX to the far end, shifted by half the stroke for the
        // round cap.
        if (!reachedEnd) {
            mLinePaint.color = mUnReachedBarColor
            canvas.drawLine(
                mLinePaint.strokeWidth / 2 + dragX,
                0f,
                maxDragX + mLinePaint.strokeWidth / 2,
                0f,
                mLinePaint
            )
        }
        // Drawn after the unreached part, so it overlaps it. It ends at tempX, the slider's own
        // offset.
        if (dragX >= 0) {
            mLinePaint.color = mReachedBarColor
            canvas.drawLine(
                mLinePaint.strokeWidth / 2,
                0f,
                tempX + mLinePaint.strokeWidth / 2,
                0.0f, mLinePaint
            )
        }
        canvas.drawBitmap(
            mSlideBitmap!!, tempX,
            mLinePaint.strokeWidth / 2 - mSlideBitmap!!.height + 5f,
            mLinePaint
        )
        // Undoes both translations, so the next draw starts from the original origin.
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves every touch unhandled while dragging is disabled.
        if (!slideEnabled) return false
        val progress: Int
        val x = event.x.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Maps the touch x to a percentage of maxDragX with integer division. For example,
                // x 173 with left padding 20 and maxDragX 306 gives 153*100/306 = 50.
                progress = (x - paddingLeft) * 100 / maxDragX
                setProgress(progress)
            }
            MotionEvent.ACTION_MOVE -> {
                progress = (x - paddingLeft) * 100 / maxDragX
                setProgress(progress)
            }
            MotionEvent.ACTION_UP -> {
                progressListener?.onProgressReleased(getProgress())
            }
        }
        // Claiming each event keeps the rest of the gesture coming to this view.
        return true
    }

    @Synchronized
    override fun setProgress(n: Int) {
        // The listener receives n as passed, before ProgressBar clamps it to the 0..max range.
        progressListener?.onProgressChanged(n)
        // The first call only creates the animator. Later calls retarget it from the current
        // progress to n and start it.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(progress, n)
            progressAnimator!!.interpolator = AccelerateDecelerateInterpolator()
            progressAnimator!!.addUpdateListener(EmptyUpdateListener)
        } else {
            progressAnimator!!.setIntValues(progress, n)
            progressAnimator!!.start()
        }
        // ProgressBar stores the value and schedules a redraw, which onDraw reads through
        // progress.
        super.setProgress(n)
    }

    private var progressListener: ProgressListener? = null

    fun setProgressListener(progressListener: ProgressListener?) {
        this.progressListener = progressListener
    }


    // 动画更新时不做任何处理
    private object EmptyUpdateListener : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {}
    }

    /**
     * 进度条事件接口回调
     */
    interface ProgressListener {
        /**
         * Called on ACTION_UP with the stored progress.
         */
        fun onProgressReleased(progress: Int)
        /**
         * Called on every setProgress call, from touch or from code.
         */
        fun onProgressChanged(progress: Int)
    }
}
