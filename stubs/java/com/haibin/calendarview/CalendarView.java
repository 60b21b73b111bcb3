// Stand-in for the haibin CalendarView library's CalendarView (not served): it keeps the shown
// month, the selected day and the scheme (marked) days, shows the selected date as text, and calls
// the listeners the study calendar registers. It draws no month grid.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    /**
     * No date range is kept, so onCalendarOutOfRange is never called, whereas the library calls it
     * for a day outside its set range.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);
        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final TextView label;
    private final View monthViewPager;
    private final View weekViewPager;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthViewPager = new View(context);
        weekViewPager = new View(context);
        label = new TextView(context);
        label.setPadding(24, 24, 24, 24);
        addView(label);
        selected = today();
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        showLabel();
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        day.setCurrentDay(true);
        day.setCurrentMonth(true);
        return day;
    }

    private void showLabel() {
        label.setText(selected.getYear() + "-" + selected.getMonth() + "-" + selected.getDay());
    }

    public int getCurYear() { return today().getYear(); }

    public int getCurMonth() { return today().getMonth(); }

    public int getCurDay() { return today().getDay(); }

    public Calendar getSelectedCalendar() { return selected; }

    /**
     * Both pagers are bare views that nothing draws or pages, where the library returns its month
     * and week pagers.
     */
    public View getMonthViewPager() { return monthViewPager; }

    public View getWeekViewPager() { return weekViewPager; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener l) { interceptListener = l; }

    public void setOnMonthChangeListener(OnMonthChangeListener l) { monthChangeListener = l; }

    public void setOnViewChangeListener(OnViewChangeListener l) { viewChangeListener = l; }

    /** Marks the given days; the map is keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> dates) {
        schemes.clear();
        if (dates != null) {
            for (Map.Entry<String, Calendar> e : dates.entrySet()) {
                Calendar c = e.getValue();
                if (c.getScheme() == null) c.setScheme("1");
                schemes.put(c.toString(), c);
            }
        }
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay(), false, true);
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        Calendar today = today();
        c.setCurrentDay(c.compareTo(today) == 0);
        c.setCurrentMonth(year == shownYear && month == shownMonth);
        Calendar marked = schemes.get(c.toString());
        if (marked != null) c.setScheme(marked.getScheme());
        select(c, invokeListener, false);
    }

    /** A tap on a day: blocked days go to the intercept listener. */
    public void performClick(Calendar day) {
        // The library has no performClick taking a day; its taps come from the month and week
        // views it draws.
        Calendar marked = schemes.get(day.toString());
        if (marked != null) day.setScheme(marked.getScheme());
        day.setCurrentDay(day.compareTo(today()) == 0);
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        select(day, true, true);
    }

    private void select(Calendar c, boolean invokeListener, boolean isClick) {
        selected = c;
        showLabel();
        if (c.getYear() != shownYear || c.getMonth() != shownMonth) {
            shownYear = c.getYear();
            shownMonth = c.getMonth();
            if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (invokeListener && selectListener != null) selectListener.onCalendarSelect(c, isClick);
    }

    void setMonthView(boolean isMonthView) {
        if (viewChangeListener != null) viewChangeListener.onViewChange(isMonthView);
    }
}
