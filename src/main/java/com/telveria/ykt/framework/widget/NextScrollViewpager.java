/*
 * ViewPager that can block swipes toward the next page: while nextCanScroll is false, move events
 * that are not rightward are consumed before the pager sees them.
 */
package com.telveria.ykt.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NextScrollViewpager extends ViewPager {
    public NextScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NextScrollViewpager(Context context) {
        super(context);
    }

    private float downX;
    private boolean nextCanScroll;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Direction is measured from the last move event, since downX is updated after
                // each allowed move; a zero change counts as not rightward and is blocked too.
                boolean hasMoveRight = ev.getX()-downX>0;
                if(!hasMoveRight && !nextCanScroll){
                    //左滑
                    return true;
                }
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setNextIsCanScrollable(boolean isCanScrollable){
         nextCanScroll = isCanScrollable;
    }
}
