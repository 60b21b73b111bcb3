/*
 * Draws a span's text as a badge: a filled rectangle, rounded when a corner radius is set, sits
 * behind the text, and the text is redrawn in its own colour and size. getSize measures the text,
 * adds the padding and caches the sum in width. draw reads that cached width for the background's
 * right edge and the text's centre, so draw relies on getSize having run first. Sizes given in sp
 * or dp are converted to pixels once, in the constructor and the setters.
 */
package com.telveria.ykt.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 类描述：气泡标签span
 */
public class BadgeSpan extends ReplacementSpan {
    private Context context;
    private int backgroundColor;
    private int textColor;
    private float textSize;
    /**
     * Pixels; stays 0 until setHorizontalPadding is called.
     */
    private float horizontalPadding;
    private float oneDp;
    /**
     * Two dp in pixels, trimmed from both the top and the bottom of the background.
     */
    private float verticalInset;
    /**
     * Cached by getSize and read by draw; it includes horizontalPadding, which both draw helpers
     * subtract again.
     */
    private int width;
    /**
     * Pixels; it stays 0, which gives square corners, until setCornerRadius is called.
     */
    private float cornerRadius;

    public BadgeSpan(Context context, int backgroundColor, int textColor, float textSize) {
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
        this.oneDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.context.getResources().getDisplayMetrics());
        this.verticalInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.context.getResources().getDisplayMetrics());
    }

    public void setHorizontalPadding(float padding) {
        this.horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, this.context.getResources().getDisplayMetrics());
    }

    /**
     * Corner radius of the badge background, in dp.
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, this.context.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The text is measured with the host paint before draw changes its size; the padding ends
        // up as empty space after the badge, because the background stops at x + width -
        // horizontalPadding.
        width = (int) (paint.measureText(text, start, end) + horizontalPadding);
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The background uses the span's own x; only the text is drawn after the translate, and
        // restore undoes the translate for whatever is drawn next.
        drawBackground(canvas, x, y, paint);
        canvas.save();
        canvas.translate(x, 0);
        drawText(canvas, text, start, end, y, paint);
        canvas.restore();
    }

    private void drawBackground(Canvas canvas, float x, int y, Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // ascent is negative, so the top lies above the baseline. Example: y = 100, ascent -40,
        // descent 10 and an inset of 6 px give a rectangle from 66 down to 104.
        RectF rect = new RectF(x, y + fontMetricsInt.ascent + verticalInset, x + width - horizontalPadding, y + fontMetricsInt.descent - verticalInset);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    private void drawText(Canvas cas, CharSequence text, int start, int end, int y, Paint paint) {
        // Read before setTextSize, because afterwards the paint reports the badge size's metrics
        // instead of the host line's.
        Paint.FontMetricsInt hostMetrics = paint.getFontMetricsInt();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

        // Horizontal centre of the badge; with CENTER alignment it is given from 0, and draw moves
        // the canvas to the span's x.
        int x = (int) ((width - horizontalPadding) / 2);
        // Centres the text vertically on the badge background by using the host and new size's
        // metrics; the + 1 shifts it one pixel lower.
        int baseLine = y + (hostMetrics.ascent + hostMetrics.descent - fontMetricsInt.ascent - fontMetricsInt.descent) / 2 + 1;
        // Example: host ascent -40 and descent 10, badge ascent -28 and descent 7 give (-40 + 10 +
        // 28 - 7) / 2 = -9 / 2, which Java truncates to -4; the + 1 then puts the baseline 3 px
        // above y.
        cas.drawText(text.subSequence(start, end).toString(), x, baseLine, paint);
    }
}
