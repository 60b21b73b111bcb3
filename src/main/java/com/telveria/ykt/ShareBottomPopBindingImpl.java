/*
 * Concrete view-finding binding for the share pop-up. mapBindings fills a 9-slot array with the
 * root RelativeLayout at slot 0 and eight id-mapped views at slots 1 to 8. The constructor passes
 * these views to the base fields in the base class's parameter order. With no variables or
 * observed fields, its binding cycle reduces to setting and clearing one dirty bit.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareBottomPopBindingImpl extends ShareBottomPopBinding {

    /**
     * The slot numbers here are the indexes the constructor reads; for example, btn_qq in slot 2
     * becomes qqButton.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_bottom, 1);
        viewIdMap.put(R.id.btn_qq, 2);
        viewIdMap.put(R.id.btn_qzone, 3);
        viewIdMap.put(R.id.btn_wx, 4);
        viewIdMap.put(R.id.btn_circle, 5);
        viewIdMap.put(R.id.btn_copy, 6);
        viewIdMap.put(R.id.btn_sina, 7);
        viewIdMap.put(R.id.tv_cancel, 8);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ShareBottomPopBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // Nine slots: slot 0 for the root and slots 1 to 8 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ShareBottomPopBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Argument order follows the base parameter list: circle (slot 5), copy (6), qq (2), qzone
        // (3), sina (7), wx (4), bottom (1), cancel (8).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending bit, so the first executeBindings runs once and clears it.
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
        // Returns true for any id and keeps nothing.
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
        // Only resets the flag; no view is changed.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
