/*
 * NestedScrollView that reports each scroll position change to one optional listener, passing only
 * the vertical offsets.
 */
package com.telveria.ykt.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    private OnScrollListener scrollListener;
    private OverScroller scroller;

    public ObservableScrollView(Context context) {
        super(context);
        scroller = new OverScroller(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
    }

    public OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int leftScroll, int topScroll, int oldLeftScroll, int oldTopScroll) {
        // The base class runs first, then the listener gets the old and new vertical offsets in
        // that order; horizontal changes are not passed on.
        super.onScrollChanged(leftScroll, topScroll, oldLeftScroll, oldTopScroll);
        if (scrollListener != null) {
            scrollListener.onScrolled(oldTopScroll, topScroll);
        }
    }

    /**
     * Only one listener is held, so setting another replaces it and setting null stops the
     * callbacks.
     */
    public interface OnScrollListener {
        void onScrolled(int oldY, int y);
    }
}
