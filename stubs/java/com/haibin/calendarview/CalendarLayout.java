// Stand-in for the haibin CalendarView library's CalendarLayout (not served): a vertical layout
// that is expanded (month view) or shrunk (week view), as the study calendar calls it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expand = true;

    public CalendarLayout(Context context) { this(context, null); }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() { return expand; }

    public boolean expand() { return change(true); }

    public boolean shrink() { return change(false); }

    private boolean change(boolean toExpand) {
        if (expand == toExpand) return false;
        expand = toExpand;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) ((CalendarView) getChildAt(i)).setMonthView(toExpand);
        }
        return true;
    }
}
