/*
 * Concrete binding for the logout account screen, and the parent of an included toolbar binding.
 * The constructor maps views into a 10-slot array, registers the toolbar binding as a child and
 * requests a first pass. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through
 * to the toolbar. executeBindings only clears this binding's flags and then runs the toolbar's
 * pending bindings, so all real binding work happens in the child. mDirtyFlags is guarded by
 * synchronizing on this.
 */
package com.telveria.ykt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public class ActivityLogoutAccoutBindingImpl extends ActivityLogoutAccoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 10 matches the slot count; the include sits under root slot 0 and fills slot 1 with
        // a layout_toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are the views reached by id.
        sViewsWithIds.put(R.id.tv_logout_account_tip1, 2);
        sViewsWithIds.put(R.id.tv_logout_account_tip2, 3);
        sViewsWithIds.put(R.id.tv_logout_account_tip3, 4);
        sViewsWithIds.put(R.id.tv_logout_account_tip4, 5);
        sViewsWithIds.put(R.id.tv_logout_account_tip5, 6);
        sViewsWithIds.put(R.id.cb_logout_account, 7);
        sViewsWithIds.put(R.id.tv_logout_account_tip6, 8);
        sViewsWithIds.put(R.id.btn_logout_account, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLogoutAccoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 must exceed the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutAccoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the toolbar binding, watched at index 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (com.telveria.ykt.framework.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the child means its changes reach onFieldChange and its lifecycle follows
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidating the toolbar too makes a full refresh redo the included layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the toolbar counts as pending here, even when this binding's own flags are
     * clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored; the result is true whatever id is passed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwarding the owner lets the toolbar's LiveData-based bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.telveria.ykt.framework.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1 and asks for a rebind.
     */
    private boolean onChangeToolbar(com.telveria.ykt.framework.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing the flags and then running the child keeps the toolbar's bindings current whenever
     * the parent's pass runs.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
