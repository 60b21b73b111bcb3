/*
 * Binds a LinearLayout root holding a title and two button views to a DownloadDeleteDialog, so a
 * click on one button calls the dialog's onCancelClick and a click on the other calls its confirm.
 * The constructor maps the tagged views into a four-slot array, hands them to the base class and
 * marks everything dirty. setDialog stores the dialog and raises bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2. The next executeBindings pass takes and clears those bits under the
 * lock, then reattaches both listeners. Each listener object is created once and reused, with only
 * its dialog reference swapped.
 */
package com.telveria.ykt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public class DialogDownloadDeleteBindingImpl extends DialogDownloadDeleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the title,
        // cancel and confirm views take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    private OnClickListenerImpl0 mDialogOnCancelClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDialogConfirmAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public DialogDownloadDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must cover slot 3, the highest index mapped above, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDownloadDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order: cancel (slot 2), confirm
        // (slot 3), then title (slot 1). The count 0 means no observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the tag used while mapping, and setRootTag then stores
        // this binding on the root view so later bind lookups on it find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask in executeBindings still catches, so a
                // full rebind reapplies the listeners even when the dialog is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings zeroes the flags, so this
            // turns false once it has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog id is consumed; any other id returns false so the caller knows the value
        // was not taken.
        if (BR.dialog == variableId) {
            setDialog((com.telveria.ykt.ui.dialog.DownloadDeleteDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.telveria.ykt.ui.dialog.DownloadDeleteDialog dialog) {
        // The field is written before the flag is raised, so the pass, which reads mDialog after
        // taking the flags, sees the new dialog.
        this.mDialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that dialog changed; requestRebind then schedules the
        // pass that reattaches the listeners.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setter that runs during the
            // pass raises fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveria.ykt.ui.dialog.DownloadDeleteDialog dialog = mDialog;
        android.view.View.OnClickListener dialogOnCancelClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogConfirmAndroidViewViewOnClickListener = null;

        // Example: after setDialog alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // listeners are rebuilt; with no dialog set they stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dialog != null) {
                    dialogOnCancelClickAndroidViewViewOnClickListener = (((mDialogOnCancelClickAndroidViewViewOnClickListener == null) ? (mDialogOnCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl0()) : mDialogOnCancelClickAndroidViewViewOnClickListener).setValue(dialog));
                    dialogConfirmAndroidViewViewOnClickListener = (((mDialogConfirmAndroidViewViewOnClickListener == null) ? (mDialogConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDialogConfirmAndroidViewViewOnClickListener).setValue(dialog));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            this.btnCancel.setOnClickListener(dialogOnCancelClickAndroidViewViewOnClickListener);
            // Passing null, as happens when no dialog is set, removes any listener a previous
            // dialog left on either button.
            this.btnConfirm.setOnClickListener(dialogConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl0 implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.dialog.DownloadDeleteDialog value;
        /**
         * Returns null for a null dialog, so the caller sets no listener rather than one that
         * would dereference null on click.
         */
        public OnClickListenerImpl0 setValue(com.telveria.ykt.ui.dialog.DownloadDeleteDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.dialog.DownloadDeleteDialog value;
        public OnClickListenerImpl1 setValue(com.telveria.ykt.ui.dialog.DownloadDeleteDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
