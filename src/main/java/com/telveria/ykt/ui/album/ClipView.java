/*
 * Draws a dimming overlay with a transparent circular window and a white ring around it, for
 * picking the crop area of an image underneath. The circle is centred in the view, and its radius
 * is a fixed fraction of the view width. getClipRect reports the square that bounds the window,
 * using the size cached by the last onDraw.
 */
package com.telveria.ykt.ui.album;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

/**
 * 截取图片的界面
 */
public class ClipView extends View {

    private Paint clearPaint = new Paint(); // 擦除画笔 类似与橡皮擦功能 透明色画笔
    private Paint borderPaint = new Paint(); //  截取边框处画笔

    /**
     * With a 900px wide view, the radius is 400px.
     */
    private float clipRatio = 4 / 9f; // 截取圆的半径与视图宽度之比

    /**
     * The ring is drawn this many pixels outside the hole, and its stroke has the same width.
     */
    private int borderWidth = 2;

    private Xfermode xfermode;

    // MATRIX | CLIP | HAS_ALPHA_LAYER | FULL_COLOR_LAYER | CLIP_TO_LAYER 保存标志
    private static final int SAVE_FLAG_ALL = 31;

    /**
     * Updated only in onDraw, so getClipRect returns an empty rect before the first draw.
     */
    int viewWidth;
    int viewHeight;

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        clearPaint.setAntiAlias(true);

        borderPaint.setStyle(Paint.Style.STROKE); // 设置边框
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);

        // DST_OUT clears the destination wherever the source is opaque, which punches the hole
        // into the dim colour.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Cached so that getClipRect matches what was drawn.
        viewWidth = getWidth();
        viewHeight = getHeight();

        // 新建图层
        canvas.saveLayer(0, 0, viewWidth, viewHeight, null, SAVE_FLAG_ALL);

        // 半透明色
        canvas.drawColor(Color.parseColor("#a8000000"));

        // 透明色
        clearPaint.setXfermode(xfermode);

        // 透明圆形
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth * clipRatio, clearPaint);

        //边框
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth * clipRatio + borderWidth, borderPaint);

        // Composites the offscreen layer. Because the hole was cut inside that layer, only the dim
        // colour is removed, not the content behind the view.
        canvas.restore();

    }

    /**
     * Both axes use the width-based radius, so the rect is square and excludes the ring. For
     * example, a 900x1600 view gives a radius of 400 and the rect left 50, top 400, right 850,
     * bottom 1200.
     */
    public Rect getClipRect() {
        Rect rect = new Rect();
        rect.left = (int) (viewWidth / 2 - viewWidth * clipRatio);
        rect.right = (int) (viewWidth / 2 + viewWidth * clipRatio);
        rect.top = (int) (viewHeight / 2 - viewWidth * clipRatio);
        rect.bottom = (int) (viewHeight / 2 + viewWidth * clipRatio);
        return rect;
    }
}
