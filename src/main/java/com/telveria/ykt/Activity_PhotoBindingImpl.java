/*
 * Binds the photo screen's layout. A static table gives each view that has an id a slot number.
 * The constructor gathers all six slots from the inflated tree and passes the typed views to the
 * base class. A dirty-flag word records whether a rebind is pending: the constructor sets it and
 * requests a rebind, and executeBindings only clears it because the screen binds no variables.
 */
package com.telveria.ykt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class Activity_PhotoBindingImpl extends Activity_PhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, so ids start at 1. Each number here must match the
        // bindings[] index the private constructor reads for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.fl_image_contain, 2);
        sViewsWithIds.put(R.id.original_check_box, 3);
        sViewsWithIds.put(R.id.original_size_text, 4);
        sViewsWithIds.put(R.id.confirm_text, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Activity_PhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private Activity_PhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 5
        // (confirm_text) comes first. Slot 1 holds the included title bar, which is passed as an
        // AlbumTitleBarBinding made from that view, or as null when the slot is empty.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[5],
                (android.widget.FrameLayout) bindings[2],
                (android.widget.CheckBox) bindings[3],
                (android.widget.TextView) bindings[4],
                (bindings[1] != null) ? com.telveria.ykt.databinding.AlbumTitleBarBinding.bind((View) bindings[1]) : null
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the top layout after mapping, before setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag in use. Any nonzero value makes hasPendingBindings report true
            // until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since this binding holds no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll means a concurrent invalidate either lands
        // before the clear or survives it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
