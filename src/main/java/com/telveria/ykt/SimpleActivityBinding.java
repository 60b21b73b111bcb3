/*
 * Base binding for the calendar course layout, R.layout.activity_calendar_course. It exposes the
 * calendar layout and calendar view from the haibin calendarview library, the month arrows, the
 * back button, a loading panel, a CalendarLoadMoreSwipeRefreshLayout and the today and year-month
 * labels. All inflate overloads lead to inflateInternal with that layout id, and both bind
 * overloads lead to the library bind call with the same id. The binding type is tied to the layout
 * by that id, not by its name. No variables are declared, so callers fill these views themselves.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.telveria.ykt.widgets.calendar.CalendarLoadMoreSwipeRefreshLayout;

public abstract class SimpleActivityBinding extends ViewDataBinding {
    public final CalendarLayout calendarLayout;
    public final CalendarView calendarView;
    public final ImageView nextMonthButton;
    public final ImageView preMonthButton;
    public final ImageView backButton;
    public final RelativeLayout loadingLayout;
    /**
     * Typed as the swipe-refresh layout, so callers receive that layout, not a RecyclerView,
     * through this field.
     */
    public final CalendarLoadMoreSwipeRefreshLayout recyclerView;
    public final RelativeLayout toolLayout;
    public final RelativeLayout toolbarLayout;
    public final TextView todayText;
    public final TextView yearMonthText;
    /**
     * Each field is assigned once here in parameter order; the subclass decides which found view
     * fills each one.
     */
    protected SimpleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CalendarLayout calendarLayout, CalendarView calendarView, ImageView nextMonthButton,
        ImageView preMonthButton, ImageView backButton, RelativeLayout loadingLayout,
        CalendarLoadMoreSwipeRefreshLayout recyclerView, RelativeLayout toolLayout,
        RelativeLayout toolbarLayout, TextView todayText, TextView yearMonthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.nextMonthButton = nextMonthButton;
        this.preMonthButton = preMonthButton;
        this.backButton = backButton;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.toolLayout = toolLayout;
        this.toolbarLayout = toolbarLayout;
        this.todayText = todayText;
        this.yearMonthText = yearMonthText;
    }

    /**
     * Uses the default component. root supplies layout parameters, and attachToRoot decides
     * whether the view is added to it.
     */
    public static SimpleActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (SimpleActivityBinding)ViewDataBinding.<SimpleActivityBinding>inflateInternal(
            inflater, R.layout.activity_calendar_course, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and does not attach the result.
     */
    public static SimpleActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleActivityBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        return (SimpleActivityBinding)ViewDataBinding.<SimpleActivityBinding>inflateInternal(
            inflater, R.layout.activity_calendar_course, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from activity_calendar_course, using the default component.
     */
    public static SimpleActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleActivityBinding bind(View view, Object bindingComponent) {
        return (SimpleActivityBinding)bind(bindingComponent, view, R.layout.activity_calendar_course);
    }
}
