/*
 * A vertical ScrollView with no behavior of its own; both constructors, for code and for inflation
 * with attributes, pass straight to ScrollView.
 */
package com.telveria.ykt.bjy.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroller of the speakers panels.
 */
public class BJTouchVerticalScrollView extends ScrollView {

    public BJTouchVerticalScrollView(Context context) {
        super(context);
    }

    public BJTouchVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
