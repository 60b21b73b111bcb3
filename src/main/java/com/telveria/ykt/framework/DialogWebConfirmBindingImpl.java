/*
 * Wires the confirm dialog's cancel and confirm buttons to the current WebConfirmDialog. setDialog
 * stores the dialog, marks a dirty bit and requests a rebind; executeBindings later reads and
 * clears the dirty flags under the instance lock and installs the click listeners. Two reusable
 * listener objects forward clicks to the dialog's onCloseClick and confirm methods. The dirty
 * flags are shared by the setter, invalidateAll, hasPendingBindings and executeBindings, each of
 * which synchronizes on this before touching them.
 */
package com.telveria.ykt.framework;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telveria.ykt.framework.webview.WebConfirmDialog;

@SuppressLint({"unchecked", "deprecation"})
public class DialogWebConfirmBindingImpl extends DialogWebConfirmBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids go into binding slots 3 (title) and 4 (divider); slots 0 to 2 hold the
        // root and the two buttons, which have no id and are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_choose_title, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView cancelButton;
    @NonNull
    private final TextView confirmButton;

    // Created on the first pass that sees a non-null dialog and reused afterwards, so later
    // rebinds do not allocate a new listener.
    @Nullable
    private CancelListener cancelListener;

    @Nullable
    private ConfirmListener confirmListener;

    // bit 0: dialog changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;

    public DialogWebConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a five-slot array, one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogWebConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker once the view has been captured into its
        // field.
        this.rootLayout.setTag(null);
        this.cancelButton = (TextView) bindings[1];
        this.cancelButton.setTag(null);
        this.confirmButton = (TextView) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);

        // Schedules the first binding pass so the buttons are handled even before any dialog is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set, but executeBindings tests mask 3, so a full invalidation rebinds
            // the listeners just as a dialog change does.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the starting value of -1 that the constructor's
            // invalidateAll replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the dialog variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.dialog == variableId) {
            setDialog((WebConfirmDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable WebConfirmDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // OR keeps any pending full-invalidation bit: right after construction the flags are
            // 2, and setting a dialog makes them 3.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change flagged after the copy sets
        // fresh bits for the next pass instead of being cleared here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebConfirmDialog dialog = mDialog;
        ConfirmListener confirmListenerAndroidViewViewOnClickListenerDialogConfirmAndroidViewView = null;
        CancelListener confirmListenerAndroidViewViewOnClickListenerDialogOnCloseClickAndroidViewView = null;

        if ((dirtyFlags & 3) != 0) {

                // With a null dialog both locals stay null, so the buttons end up with their click
                // listeners cleared.
                if (dialog != null) {
                    if (confirmListener == null) {
                        confirmListener = new ConfirmListener();
                    }
                    confirmListenerAndroidViewViewOnClickListenerDialogConfirmAndroidViewView = confirmListener.setDialog(dialog);

                    if (cancelListener == null) {
                        cancelListener = new CancelListener();
                    }
                    confirmListenerAndroidViewViewOnClickListenerDialogOnCloseClickAndroidViewView = cancelListener.setDialog(dialog);

            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Listeners are reapplied on every dirty pass, for example with flags 3 or 2, and left
            // alone when the flags read 0.
            this.cancelButton.setOnClickListener(confirmListenerAndroidViewViewOnClickListenerDialogOnCloseClickAndroidViewView);
            this.confirmButton.setOnClickListener(confirmListenerAndroidViewViewOnClickListenerDialogConfirmAndroidViewView);
        }
    }

    // Listener Stub Implementations
    public static class CancelListener implements View.OnClickListener {
        private WebConfirmDialog value;

        public CancelListener setDialog(WebConfirmDialog value) {
            this.value = value;
            // Returns null for a null dialog so the caller installs no listener rather than one
            // with nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the dialog's close handler.
            this.value.onCloseClick(arg0);
        }
    }
    public static class ConfirmListener implements View.OnClickListener {
        private WebConfirmDialog value;

        public ConfirmListener setDialog(WebConfirmDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the dialog's confirm handler.
            this.value.confirm(arg0);
        }
    }
}
