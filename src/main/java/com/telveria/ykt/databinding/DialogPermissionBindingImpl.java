/*
 * Builds the permission dialog binding from an inflated layout by filling twelve slots. Slot 0 is
 * the ConstraintLayout root, and slots 1 to 11 are found through the id table built in the static
 * block. The binding takes no variables and watches no fields, so a binding pass only clears the
 * dirty flag. invalidateAll and hasPendingBindings still follow the flag protocol, so callers can
 * drive this binding like any other.
 */
package com.telveria.ykt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public class DialogPermissionBindingImpl extends DialogPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed here because
        // it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_permission_title, 1);
        sViewsWithIds.put(R.id.tv_permission_sub_title, 2);
        sViewsWithIds.put(R.id.tv_permission_camera, 3);
        sViewsWithIds.put(R.id.tv_permission_camera_tips, 4);
        sViewsWithIds.put(R.id.tv_permission_storage, 5);
        sViewsWithIds.put(R.id.tv_permission_storage_tips, 6);
        sViewsWithIds.put(R.id.tv_permission_device, 7);
        sViewsWithIds.put(R.id.tv_permission_device_tips, 8);
        sViewsWithIds.put(R.id.tv_permission_record, 9);
        sViewsWithIds.put(R.id.tv_permission_record_tips, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 is the root plus the 11 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order, not in slot order. For example,
        // btnConfirm is slot 11 but comes first, so every index must match the id table above.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[11],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used here, and it marks that a full pass is pending.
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
        // Nothing is stored for any id, and the call still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
