/*
 * Concrete binding for the item_no_more layout, whose only bound view is its root text view. With
 * no variables or observed fields, a binding pass does nothing but clear the dirty flags. The
 * flags let hasPendingBindings report the single pass scheduled at construction until
 * executeBindings runs.
 */
package com.telveria.ykt.framework;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressLint({"unchecked", "deprecation"})
public class ItemNoMoreBindingImpl extends ItemNoMoreBinding  {

        @Nullable
        private static final IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        // No ids or included layouts need mapping, so mapBindings only records the root in slot 0.
        sViewsWithIds = null;
        }

        @NonNull
        private final TextView noMoreText;

        private long mDirtyFlags = -1L;
public ItemNoMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
private ItemNoMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
                this.noMoreText = (TextView) bindings[0];
                // Clears the binding tag from the text view once it has been captured.
                this.noMoreText.setTag(null);
        setRootTag(root);

        invalidateAll();
        }

@Override
public void invalidateAll() {
synchronized(this) {
        // Bit 0 is the only flag; when set, a binding pass is pending.
        mDirtyFlags = 0x1L;
        }
        requestRebind();
        }

@Override
public boolean hasPendingBindings() {
synchronized(this) {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        if (mDirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever requests a rebind.
        return false;
        }

@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // There are no expressions to evaluate, so resetting the flags is the whole pass.
        mDirtyFlags = 0;
        }
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
        }
}
