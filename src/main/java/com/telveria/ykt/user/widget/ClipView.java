/*
 * Paints a translucent dark overlay with a transparent circular hole and a white ring around it,
 * and reports the square that bounds the hole. onDraw caches the view's size in width and height,
 * and getClipRect reads those cached values, so it returns an all-zero rect until the view has
 * been drawn once.
 */
package com.telveria.ykt.user.widget;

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

public class ClipView extends View {
    private Paint clipPaint = new Paint();
    private Paint borderPaint = new Paint();
    private int borderWidth = 2;
    /**
     * The hole's radius as a share of the view's width, so its diameter is 8/9 of the width.
     */
    private float radiusRatio = 4.0f / 9.0f;
    private Xfermode xfermode;
    private static final int ALL_SAVE_FLAG = Canvas.ALL_SAVE_FLAG;
    int width;
    int height;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipPaint.setAntiAlias(true);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        //设置xfermode  保留目标图  去除源图中部分区域的图像
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = this.getWidth();
        height = this.getHeight();

        // The dim fill and the DST_OUT circle go into an offscreen layer, so the circle erases
        // only that fill; restore composites the layer onto the canvas.
        canvas.saveLayer(0, 0, width, height, null, ALL_SAVE_FLAG);
        int paddingColor = Color.parseColor("#a8000000");
        canvas.drawColor(paddingColor);
        // The ring that follows uses borderPaint, which has no xfermode; it is stroked at radius +
        // 2 with width 2, so it covers 1 to 3 px outside the hole's edge.
        clipPaint.setXfermode(xfermode);
        //圆形图片
        canvas.drawCircle((width / 2), height / 2, width * radiusRatio, clipPaint);
        //圆形边框
        canvas.drawCircle((width / 2), height / 2, width * radiusRatio + borderWidth, borderPaint);
        canvas.restore();
    }

    public Rect getClipRect() {
        Rect rect = new Rect();
        // Example: width 900 and height 1600 give radius 400 and the rect 50, 400, 850, 1200; top
        // and bottom also use the width-based radius, so the rect is square.
        rect.left = (int) (width / 2 - width * radiusRatio);
        rect.right = (int) (width / 2 + width * radiusRatio);
        rect.top = (int) (height / 2 - width * radiusRatio);
        rect.bottom = (int) (height / 2 + width * radiusRatio);
        return rect;
    }

}
