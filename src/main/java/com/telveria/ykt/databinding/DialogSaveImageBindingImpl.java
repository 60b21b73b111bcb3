/*
 * Binds a SaveImageDialog to a layout made of a LinearLayout root and two TextViews, so that
 * clicks on the TextViews reach onSaveClicked and onCancelClicked. setDialog stores the dialog in
 * the inherited field, sets flag 0x1 and asks for a rebind. executeBindings copies and clears the
 * flags under the lock and then reinstalls or removes both listeners. The two listener objects are
 * created once and then only have their target changed. Flag 0x2 comes from invalidateAll, which
 * the constructor calls so that one first pass always runs.
 */
package com.telveria.ykt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.ui.album.SaveImageDialog;

public class DialogSaveImageBindingImpl extends DialogSaveImageBinding {

    /**
     * There are no included layouts and no id table, so mapBindings fills the three slots without
     * id lookups.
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
    private DialogSaveImageBindingImpl.SaveImageConfirmClickListener mDialogOnSaveClickedAndroidViewViewOnClickListener;
    @Nullable
    private DialogSaveImageBindingImpl.SaveImageCancelClickListener mDialogOnCancelClickedAndroidViewViewOnClickListener;

    public DialogSaveImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 gets the save listener, and slot 2 gets the cancel listener.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogSaveImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each view's tag once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Links the binding to the root so the binding can later be found from that view.
        setRootTag(root);
        // Runs an initial pass, which sets null listeners when no dialog has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment drops the all-ones start value and leaves only the rebind-everything
            // bit 0x2.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 61 is consumed. Other ids return false and change nothing.
        if (61 == variableId) {
            setDialog((SaveImageDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable SaveImageDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // The OR keeps any pending 0x2 bit. For example, a fresh binding goes from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 61 hear about the change before the rebind is scheduled.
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
        synchronized (this) {
            // Copying and clearing under the lock means a setDialog that arrives mid-pass sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaveImageDialog dialog = this.dialog;
        DialogSaveImageBindingImpl.SaveImageConfirmClickListener dialogOnSaveClickedAndroidViewViewOnClickListener = null;
        DialogSaveImageBindingImpl.SaveImageCancelClickListener dialogOnCancelClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 matches either the dialog bit or the invalidate-all bit. With 0x3 from the
        // example above, both listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // When the dialog is null, both locals stay null and the views lose their listeners
            // below.
            if (dialog != null) {
                // read Dialog::onSaveClicked
                dialogOnSaveClickedAndroidViewViewOnClickListener = (((mDialogOnSaveClickedAndroidViewViewOnClickListener == null) ? (mDialogOnSaveClickedAndroidViewViewOnClickListener = new DialogSaveImageBindingImpl.SaveImageConfirmClickListener()) : mDialogOnSaveClickedAndroidViewViewOnClickListener).setValue(dialog));
                // read Dialog::onCancelClicked
                dialogOnCancelClickedAndroidViewViewOnClickListener = (((mDialogOnCancelClickedAndroidViewViewOnClickListener == null) ? (mDialogOnCancelClickedAndroidViewViewOnClickListener = new DialogSaveImageBindingImpl.SaveImageCancelClickListener()) : mDialogOnCancelClickedAndroidViewViewOnClickListener).setValue(dialog));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener from the view.
            this.mboundView1.setOnClickListener(dialogOnSaveClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(dialogOnCancelClickedAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class SaveImageConfirmClickListener implements android.view.View.OnClickListener {
        private SaveImageDialog value;

        public SaveImageConfirmClickListener setValue(SaveImageDialog value) {
            this.value = value;
            // Returns null for a null dialog, so no listener is installed whose click would reach
            // a null target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view to the dialog stored by the latest setValue.
            this.value.onSaveClicked(arg0);
        }
    }

    public static class SaveImageCancelClickListener implements android.view.View.OnClickListener {
        private SaveImageDialog value;

        public SaveImageCancelClickListener setValue(SaveImageDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view to the dialog's cancel handler.
            this.value.onCancelClicked(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
