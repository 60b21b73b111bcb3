/*
 * Draws a ring from the top of the view whose sweep is ratio of a full turn, so a ratio falling
 * from 1 to 0 empties it. setRatio only stores the value, which shows on the next draw.
 */
package com.telveria.ykt.bjy.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring around the raise-hand button whose arc shows the part of the wait that is left.
 */
public class CountdownCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float ratio = 1f;

    public CountdownCircleView(Context context) {
        this(context, null);
    }

    public CountdownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF1795FF"));
    }

    /** The part left, 0 to 1. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset so the line stays inside the view: a 4 dp stroke at density 2
        // is 8 px, so a 100 px view draws its circle through 4 to 96.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 puts the start at twelve o'clock and the sweep runs clockwise; ratio 0.25 draws a
        // quarter.
        canvas.drawArc(bounds, -90, 360 * ratio, false, paint);
    }
}
