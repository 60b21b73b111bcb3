/*
 * Concrete binding for the web view fragment layout. It places each view that has an id into a
 * fixed slot and hands the slots to the base constructor. The root layout, which has no id,
 * occupies slot 0. With no variables, a binding pass only clears the dirty flags, which let
 * hasPendingBindings report the pass scheduled at construction.
 */
package com.telveria.ykt.framework;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressLint({"unchecked", "deprecation"})
public class WebViewFragmentBindingImpl extends WebViewFragmentBinding  {

        @Nullable
        private static final IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        // Each id maps to one slot in the array that mapBindings fills. The constructor reads
        // these slots by number, so changing a slot here also requires changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_toolbar_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.rl_no_data, 5);
        sViewsWithIds.put(R.id.iv_no_data, 6);
        sViewsWithIds.put(R.id.tv_no_data_tip, 7);
        sViewsWithIds.put(R.id.btn_reload, 8);
        sViewsWithIds.put(R.id.loading, 9);
        }
        // views

        @NonNull
        private final LinearLayout rootLayout;

        private long mDirtyFlags = -1L;
public WebViewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
        }
private WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: slot 8 holds btn_reload and is passed first as
        // btnReload, while slot 4 holds web_view and is passed last.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[8], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[2], (android.widget.RelativeLayout) bindings[9], (android.widget.RelativeLayout) bindings[5], (android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[7], (com.tencent.smtt.sdk.WebView) bindings[4]
        );
                this.rootLayout = (LinearLayout) bindings[0];
                // Clears the root's binding tag once it has been captured.
                this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
        }

@Override
public void invalidateAll() {
synchronized(this) {
        // Single flag bit; when set, a binding pass is pending.
        mDirtyFlags = 0x1L;
        }
        requestRebind();
        }

@Override
public boolean hasPendingBindings() {
synchronized(this) {
        // True from construction until executeBindings runs, and again after each invalidateAll.
        if (mDirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so changes never trigger a rebind.
        return false;
        }

@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // There are no expressions to evaluate, so the pass ends once the flags are cleared.
        mDirtyFlags = 0;
        }
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
        }
}
