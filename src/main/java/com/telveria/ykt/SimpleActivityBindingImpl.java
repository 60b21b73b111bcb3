/*
 * Concrete binding for the calendar course layout that only locates views. mapBindings fills a
 * 12-slot array with the root LinearLayout at slot 0 and eleven id-mapped views at slots 1 to 11.
 * The constructor casts each slot to the type its base field expects. With no variables or
 * observed fields, the bind cycle is one dirty bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.telveria.ykt.widgets.calendar.CalendarLoadMoreSwipeRefreshLayout;

public class SimpleActivityBindingImpl extends SimpleActivityBinding {

    /**
     * Each mapped view must have the type the constructor casts it to, or construction throws
     * ClassCastException; for example, slot 10 must be a CalendarLoadMoreSwipeRefreshLayout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.iv_toolbar_back, 2);
        viewIdMap.put(R.id.tv_calendar_course_today, 3);
        viewIdMap.put(R.id.rl_tool, 4);
        viewIdMap.put(R.id.tv_calendar_course_year_month, 5);
        viewIdMap.put(R.id.iv_calendar_course_pre_month, 6);
        viewIdMap.put(R.id.iv_calendar_course_next_month, 7);
        viewIdMap.put(R.id.calendarLayout, 8);
        viewIdMap.put(R.id.calendarView, 9);
        viewIdMap.put(R.id.recyclerView, 10);
        viewIdMap.put(R.id.loading, 11);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SimpleActivityBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // Twelve slots, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private SimpleActivityBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Order follows the base parameter list: calendarLayout slot 8, calendarView 9, next month
        // 7, previous month 6, back 2, loading 11, refresh layout 10, tool row 4, toolbar 1, today
        // 3, year-month 5.
        super(bindingComponent, root, 0
            , (CalendarLayout) bindings[8]
            , (CalendarView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[11]
            , (CalendarLoadMoreSwipeRefreshLayout) bindings[10]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks one pending bit before first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit; there are no views to bind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
