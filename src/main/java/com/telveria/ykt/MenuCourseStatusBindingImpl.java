/*
 * Implements the menu_course_status binding. Its constructor maps the layout into an eight-slot
 * array, passes slots 1 to 7 to the base class and keeps slot 0 as the root RelativeLayout. One
 * dirty bit in mDirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each under the instance lock. No variables are stored and no fields are
 * observed.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MenuCourseStatusBindingImpl extends MenuCourseStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot. Slot 0 has no entry and is read directly as rootLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_menu_course_title, 1);
        sViewsWithIds.put(R.id.tv_menu_course_status_title, 2);
        sViewsWithIds.put(R.id.status_menu_list, 3);
        sViewsWithIds.put(R.id.tv_menu_course_subject_title, 4);
        sViewsWithIds.put(R.id.subject_menu_list, 5);
        sViewsWithIds.put(R.id.tv_menu_course_subject_cancel, 6);
        sViewsWithIds.put(R.id.tv_menu_course_subject_ensure, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MenuCourseStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8 is the highest slot, 7 (tv_menu_course_subject_ensure), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MenuCourseStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. For example, slot 3
        // (status_menu_list) is passed first, and slot 1 (tv_menu_course_title) is passed last as
        // tvMenuCourseTitle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass binds nothing, so resetting the flag to 0 completes it.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because zero local fields means no observable is watched.
        return false;
    }

}
