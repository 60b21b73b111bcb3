/*
 * Binds a ChooseImageDialog to a layout made of a LinearLayout root and two TextViews, so that
 * clicks on the two TextViews reach the dialog's onConfirmClick and onCancelClick. Setting the
 * dialog sets flag 0x1 and asks for a rebind. executeBindings later reads the flags under the
 * lock, clears them, and then installs or removes the two click listeners. The two listener
 * objects are created once and reused, and each rebind only changes the dialog they point to.
 * mDirtyFlags is the shared state: the setter and invalidateAll write it, hasPendingBindings reads
 * it, and executeBindings consumes it.
 */
package com.telveria.ykt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogChooseImageBindingImpl extends DialogChooseImageBinding  {

    /**
     * The layout has no included layouts and no id-to-slot table, so mapBindings fills the three
     * slots without any id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private com.telveria.ykt.databinding.DialogChooseImageBindingImpl.ConfirmClickListener mChooseImageDialogOnConfirmClickAndroidViewViewOnClickListener;
    @Nullable
    private com.telveria.ykt.databinding.DialogChooseImageBindingImpl.CancelClickListener mChooseImageDialogOnCancelClickAndroidViewViewOnClickListener;

    public DialogChooseImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: slot 0 is the root LinearLayout, and slots 1 and 2 are the
        // TextViews that get the confirm and cancel listeners.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogChooseImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once the view has been mapped into its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // Schedules a first pass even if no dialog is ever set. With no dialog, that pass sets
        // both click listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones start value and
                // leaves only the 0x2 rebind-everything bit.
                mDirtyFlags = 0x2L;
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
        // Only variable id 61 is accepted. Any other id leaves the state unchanged and returns
        // false, which tells the caller the value was not used.
        if (61 == variableId) {
            setChooseImageDialog((com.telveria.ykt.ui.album.ChooseImageDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseImageDialog(@Nullable com.telveria.ykt.ui.album.ChooseImageDialog ChooseImageDialog) {
        this.mChooseImageDialog = ChooseImageDialog;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. For example, a fresh binding holds 0x2, and
            // setting the dialog turns it into 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 61 before the rebind is scheduled.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveria.ykt.ui.album.ChooseImageDialog chooseImageDialog = mChooseImageDialog;
        com.telveria.ykt.databinding.DialogChooseImageBindingImpl.ConfirmClickListener chooseImageDialogOnConfirmClickAndroidViewViewOnClickListener = null;
        com.telveria.ykt.databinding.DialogChooseImageBindingImpl.CancelClickListener chooseImageDialogOnCancelClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both the dialog bit and the invalidate-all bit. With the 0x3 from
        // the example above, both listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the dialog is null, both locals stay null, so the views below lose any
                // earlier listener.
                if (chooseImageDialog != null) {
                    // read ChooseImageDialog::onConfirmClick
                    chooseImageDialogOnConfirmClickAndroidViewViewOnClickListener = (((mChooseImageDialogOnConfirmClickAndroidViewViewOnClickListener == null) ? (mChooseImageDialogOnConfirmClickAndroidViewViewOnClickListener = new com.telveria.ykt.databinding.DialogChooseImageBindingImpl.ConfirmClickListener()) : mChooseImageDialogOnConfirmClickAndroidViewViewOnClickListener).setValue(chooseImageDialog));
                    // read ChooseImageDialog::onCancelClick
                    chooseImageDialogOnCancelClickAndroidViewViewOnClickListener = (((mChooseImageDialogOnCancelClickAndroidViewViewOnClickListener == null) ? (mChooseImageDialogOnCancelClickAndroidViewViewOnClickListener = new com.telveria.ykt.databinding.DialogChooseImageBindingImpl.CancelClickListener()) : mChooseImageDialogOnCancelClickAndroidViewViewOnClickListener).setValue(chooseImageDialog));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same mask as above is checked again, and a null argument removes the listener
            // the view had before.
            this.mboundView1.setOnClickListener(chooseImageDialogOnConfirmClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(chooseImageDialogOnCancelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.album.ChooseImageDialog value;
        public ConfirmClickListener setValue(com.telveria.ykt.ui.album.ChooseImageDialog value) {
            this.value = value;
            // For a null dialog this returns null, so executeBindings installs no listener rather
            // than one whose onClick would call through a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the dialog that the most recent setValue stored.
            this.value.onConfirmClick(arg0);
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.album.ChooseImageDialog value;
        public CancelClickListener setValue(com.telveria.ykt.ui.album.ChooseImageDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the dialog's cancel handler.
            this.value.onCancelClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooseImageDialog
        flag 1 (0x2L): null
    flag mapping end*/
}
