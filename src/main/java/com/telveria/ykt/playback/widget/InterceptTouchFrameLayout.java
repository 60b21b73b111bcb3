package com.telveria.ykt.playback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The teacher's small video window: it takes the touches of its children, so a tap opens the
 * window's menu instead of reaching the player inside.
 */
public class InterceptTouchFrameLayout extends FrameLayout {

    public InterceptTouchFrameLayout(Context context) {
        super(context);
    }

    public InterceptTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always true: every touch, including the down, goes to this layout's own onTouchEvent,
        // and no child gets any.
        return true;
    }
}
