/*
 * Implements the menu_course_grade binding. The constructor maps the layout into a five-slot
 * array, hands slots 1 to 4 to the base class and keeps slot 0 as the root RelativeLayout. A
 * single dirty bit in mDirtyFlags drives the cycle: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. Every access in these methods is
 * under the instance lock, and no variables or observed fields exist.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MenuCourseGradeBindingImpl extends MenuCourseGradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot. Slot 0 has no entry and is read as rootLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_menu_course_grade_title, 1);
        sViewsWithIds.put(R.id.menu_list, 2);
        sViewsWithIds.put(R.id.tv_menu_course_grade_cancel, 3);
        sViewsWithIds.put(R.id.tv_menu_course_grade_ensure, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MenuCourseGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuCourseGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 1 (tv_menu_course_grade_title) is the last argument and becomes
        // tvMenuCourseGradeTitle, while slot 3 becomes the cancel view and slot 4 the ensure view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After setRootTag stores this binding on root, the flag is set to 1 so that the first
        // pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made only after the synchronized block has been left.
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
            // Nothing is bound, so the pass just resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
