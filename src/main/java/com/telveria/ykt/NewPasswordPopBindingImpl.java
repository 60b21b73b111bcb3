/*
 * Binds a new-password dialog's views to a NewPasswordDialogViewModel in both directions. Password
 * and confirmation text flow into two edits, and back out through setPassword and
 * setConfirmPassword. The submit button's enabled state and click handler are also driven by the
 * model. setViewModel registers the model as observable slot 0, and its property changes arrive
 * through onFieldChange as dirty bits 0x2, 0x4 and 0x8. invalidateAll sets 0x10. Each
 * executeBindings pass snapshots and clears the bits under the lock, rereads only the getters
 * whose masks overlap, then updates the matching views.
 */
package com.telveria.ykt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NewPasswordPopBindingImpl extends NewPasswordPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression get fixed slots 6, 7 and 8. Slots 0 to 5 hold the
        // root and the five views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_line, 6);
        sViewsWithIds.put(R.id.iv_new_password_close, 7);
        sViewsWithIds.put(R.id.tv_new_password_title, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private com.telveria.ykt.NewPasswordPopBindingImpl.NewPasswordClickListener mClickHandler;
    /**
     * Two-way binding for the first edit: on every text change the current text goes to the
     * model's setPassword, and it is skipped when no model is set.
     */
    private androidx.databinding.InverseBindingListener newPasswordEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            //         is viewModel.setPassword((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveria.ykt.ui.mine.NewPasswordDialogViewModel viewModel = NewPasswordPopBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The same inverse path for the confirmation edit, feeding setConfirmPassword. Both watchers
     * read the viewModel field when fired, so they act on whichever model is current.
     */
    private androidx.databinding.InverseBindingListener confirmPasswordEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getConfirmPassword()
            //         is viewModel.setConfirmPassword((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveria.ykt.ui.mine.NewPasswordDialogViewModel viewModel = NewPasswordPopBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setConfirmPassword(((java.lang.String) callbackArg_0));
            }
        }
    };

    public NewPasswordPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 matches the highest slot used, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewPasswordPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are passed in the parent constructor's parameter order: submitButton is
        // slot 5, newPasswordEdit 2, confirmPasswordEdit 4, closeImage 7, contentLayout 1,
        // titleBar 3, titleText 8 and dividerLine 6. The 1 is the single observable slot used for
        // the model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // With mapBindings done, the tags on the root and the bound views are reset to null, and
        // the root is then tagged with this binding by setRootTag.
        this.confirmPasswordEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.submitButton.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which fills both edits and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask below, so assigning it alone forces a full recompute,
                // including the text watchers that only this bit attaches.
                mDirtyFlags = 0x10L;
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
        // Variable id 61 is the only one handled; it is also the id announced by
        // notifyPropertyChanged in setViewModel. Other ids report false.
        if (61 == variableId) {
            setViewModel((com.telveria.ykt.ui.mine.NewPasswordDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telveria.ykt.ui.mine.NewPasswordDialogViewModel viewModel) {
        // Re-points observable slot 0 at the new model, so its changes reach onFieldChange; null
        // leaves nothing observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 appears in every mask, so a new or null model rereads every bound value on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telveria.ykt.ui.mine.NewPasswordDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telveria.ykt.ui.mine.NewPasswordDialogViewModel ViewModel, int fieldId) {
        // BR._all counts as a full model change and sets 0x1. Each listed property id raises one
        // narrower bit. True tells the base class a rebind is needed, while an unlisted id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits inside the lock keeps any change flagged mid-pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When a mask matches but the model is null, these defaults are applied: submit disabled,
        // both edits given null text, and no click listener.
        boolean viewModelFormValid = false;
        java.lang.String viewModelConfirmPassword = null;
        java.lang.String viewModelPassword = null;
        com.telveria.ykt.ui.mine.NewPasswordDialogViewModel viewModel = this.viewModel;
        com.telveria.ykt.NewPasswordPopBindingImpl.NewPasswordClickListener viewModelOnSubmitClickAndroidViewViewAndroidCheckedImplAndroidViewAndroidViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 is 0x1 plus 0x8 (property id 8) plus 0x10.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel != null ? viewModel.isFormValid() : false

                        if (viewModel != null) {
                            // read viewModel.isFormValid()
                            viewModelFormValid = viewModel.isFormValid();
                        }
                }
                // The listener depends only on the model reference, hence mask 0x11 (0x1 plus
                // 0x10). A null model gives a null listener, which removes the submit handler.
                // Otherwise the one cached instance is redirected to the current model.
                if ((dirtyFlags & 0x11L) != 0) {



                        viewModelOnSubmitClickAndroidViewViewAndroidCheckedImplAndroidViewAndroidViewOnClickListener = (viewModel == null) ? null : ((mClickHandler == null) ? (mClickHandler = new com.telveria.ykt.NewPasswordPopBindingImpl.NewPasswordClickListener()) : mClickHandler).withViewModel(viewModel);
                }
                // Mask 0x15 is 0x1 plus 0x4 (property id 44) plus 0x10.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read viewModel != null ? viewModel.getConfirmPassword() : null

                        if (viewModel != null) {
                            // read viewModel.getConfirmPassword()
                            viewModelConfirmPassword = viewModel.getConfirmPassword();
                        }
                }
                // Mask 0x13 is 0x1 plus 0x2 (property id 42) plus 0x10.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read viewModel != null ? viewModel.getPassword() : null

                        if (viewModel != null) {
                            // read viewModel.getPassword()
                            viewModelPassword = viewModel.getPassword();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.submitButton.setEnabled(viewModelFormValid);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.submitButton.setOnClickListener(viewModelOnSubmitClickAndroidViewViewAndroidCheckedImplAndroidViewAndroidViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // setText skips the view when the text already matches, so the value that setPassword
            // received from this same edit is not written back over the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelPassword);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Both watchers are attached only on a full refresh, at construction or after
            // invalidateAll, never on ordinary model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelConfirmPassword);
        }
    }
    /**
     * Cached click adapter that sends each submitButton click to the held model's onSubmitClick;
     * withViewModel repoints it on each model change.
     */
    public static class NewPasswordClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.mine.NewPasswordDialogViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0);
        }
        public com.telveria.ykt.NewPasswordPopBindingImpl.NewPasswordClickListener withViewModel(com.telveria.ykt.ui.mine.NewPasswordDialogViewModel viewModel) {
            this.value = viewModel;
            // A null model returns null, so no listener is installed.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
