/*
 * Shows a floating button that the finger drags within its parent and that snaps to the nearer
 * side on release. ACTION_DOWN records the raw touch point and the parent's size. ACTION_MOVE
 * shifts the view by the raw delta, clamped to the parent. ACTION_UP animates x to 0 or to the
 * right edge. While the view rests at a side edge, touch events go to ImageView's own handling;
 * otherwise this method consumes them.
 */
package com.telveria.ykt.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * 悬浮按钮
 */
public class DragImageView extends ImageView {
    /**
     * The parent's size is cached on each ACTION_DOWN and stays 0 until a press has been seen,
     * which blocks moves.
     */
    private int parentHeight;
    private int parentWidth;
    private int lastRawX;
    private int lastRawY;
    /**
     * Becomes true on a move with nonzero distance and is reset on each down.
     */
    private boolean dragging;

    public DragImageView(Context context) {
        super(context);

    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = false;
                // Keeps ancestors from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // Requires the parent size captured on the down event.
                if (parentHeight > 0 && parentWidth != 0) {
                    dragging = true;
                    int dx = rawX - lastRawX;
                    int dy = rawY - lastRawY;
                    int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    // A zero-length move leaves dragging false, so a still finger at an edge still
                    // counts as idle.
                    if (distance == 0) {
                        dragging = false;
                        break;
                    }
                    // The new x is clamped to [0, parentWidth - width]; with a parent 1080 wide
                    // and a view 150 wide, x 1000 becomes 930.
                    float x = getX() + dx;
                    float y = getY() + dy;
                    //检测是否到达边缘 左上右下
                    x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                    // Y is checked against the new position, so one step cannot cross the top or
                    // bottom edge.
                    y = y < 0 ? 0 : y > parentHeight - getHeight() ? parentHeight - getHeight() : y;
                    setX(x);
                    setY(y);
                    // Updated only after a move is applied, so each delta is measured from the
                    // last applied position.
                    lastRawX = rawX;
                    lastRawY = rawY;
                } else {
                    dragging = false;
                }

                break;
            case MotionEvent.ACTION_UP:
                if (!isIdleAtEdge()) {
                    setPressed(false);
                    // The side is picked by comparing the raw screen x with half the parent width.
                    // Right moves by the offset to parentWidth - width; left animates x to 0. Both
                    // use 500 ms with deceleration.
                    if (rawX >= parentWidth / 2) {
                        //靠右吸附
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(parentWidth - getWidth()
                                        - getX())
                                .start();
                    } else {
                        ObjectAnimator x = ObjectAnimator.ofFloat(DragImageView.this, "x", getX(), 0);
                        x.setInterpolator(new DecelerateInterpolator());
                        x.setDuration(500);
                        x.start();
                    }
                }
                break;
            default:
                break;
        }
        // Short-circuits, so super.onTouchEvent runs only when the view is idle at an edge;
        // otherwise the event is consumed.
        return !isIdleAtEdge() || super.onTouchEvent(event);
    }

    private boolean isIdleAtEdge() {
        // Uses an exact float comparison, so positions part-way through a snap animation do not
        // count as idle.
        return !dragging && (getX() == 0 || getX() == parentWidth - getWidth());
    }

}
