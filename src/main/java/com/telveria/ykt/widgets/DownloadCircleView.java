/*
 * Draws a circular download indicator: a full background ring with a progress arc on top. Both
 * arcs start at -90 degrees (the top) and the progress arc sweeps ratio × 360 degrees. Both paints
 * are 4-pixel antialiased strokes created once in initPaints. onDraw recomputes the arc bounds
 * from the view's current size on every draw.
 */
package com.telveria.ykt.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telveria.ykt.R;

public class DownloadCircleView extends View {
    private Paint backgroundPaint;//下载外部背景
    private Paint strokePaint;//下载圆弧画笔
    /**
     * Read as a fraction of the ring; 0.5 sweeps 180 degrees.
     */
    private float ratio = 0.0f; //百分比
    private RectF arcBounds;

    public DownloadCircleView(Context context) {
        super(context);
        initPaints();
    }

    public DownloadCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

    }

    public DownloadCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        //初始化圆弧画笔
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(4);
        strokePaint.setColor(getResources().getColor(R.color.live_blue));
        arcBounds = new RectF();

        //初始化背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(4);
        backgroundPaint.setColor(getResources().getColor(R.color.download_background_stroke));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //能保证是一个圆
        int width = getWidth();
        // Center y and radius come from the height alone, and the width only places the center
        // horizontally. A 100×100 view gives center 50, radius 46 and bounds (4, 4, 96, 96),
        // keeping the stroke inside the view.
        int height = getHeight() / 2;
        int rim = height - (int) strokePaint.getStrokeWidth();

        //指定圆弧的绘制区域
        arcBounds.set(width / 2 - rim, height - rim, width / 2 + rim,
                height + rim);
        //绘制外部背景
        canvas.drawArc(arcBounds, -90, 360, false, backgroundPaint);
        //绘制圆弧的核心
        canvas.drawArc(arcBounds, -90, ratio * 360, false, strokePaint);

    }

    /**
     * Only stores the value; the arc changes on the next draw, so callers must invalidate the view
     * to see it.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return this.ratio;
    }
}
