/*
 * Binds a PasswordResetViewModel to the password-reset layout, which has four EditTexts, two
 * clickable TextViews and several views looked up only by id. setViewModel registers the model as
 * observed local field 0 and sets dirty bit 0x1. Property callbacks arrive through onFieldChange,
 * which gives each property id its own bit, and invalidateAll sets bit 0x100. executeBindings
 * takes a snapshot of the bits, clears them, rereads only the getters whose mask overlaps them and
 * writes the results into the views. In the other direction, each EditText carries an
 * InverseBindingListener that copies its current text into a view model setter.
 */
package com.telveria.ykt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telveria.ykt.ui.setting.passwordreset.PasswordResetViewModel;

public class PasswordResetActivityBindingImpl extends PasswordResetActivityBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve from other layout
     * files.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that carry no binding expression to their slots (7 to 12) in the bindings
        // array. Slot 0 is the root and slots 1 to 6 are views found through binding tags;
        // mapBindings fills the array from both sources.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_password_reset_cancel, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.iv_mobile_clear, 10);
        sViewsWithIds.put(R.id.cb_password_reset_new_password_visible, 11);
        sViewsWithIds.put(R.id.cb_password_reset_new_password_confirm_visible, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private PrimaryClickListener mViewModelOnGetCodeClickAndroidViewViewAndroidViewViewOnClickListener;
    /**
     * These click adapters are created on the first bind that has a model and reused afterwards;
     * later passes only change the model they forward to.
     */
    private SecondaryClickListener mViewModelOnSubmitClickAndroidViewViewAndroidViewViewOnClickListener;
    /**
     * executeBindings attaches this listener to etAccount only on a full rebind (bit 0x100). Each
     * text change copies the text into the view model, and the edit is dropped while no view model
     * is set.
     */
    private InverseBindingListener firstTextWatcher=new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSmsCode()
            //         is viewModel.setSmsCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PasswordResetViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSmsCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Uses the same pattern for etNewPassword and is attached together with the first listener; it
     * reads mViewModel when it fires, so a model swap needs no reattachment.
     */
    private InverseBindingListener secondTextWatcher=new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone()
            //         is viewModel.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PasswordResetViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Uses the same pattern for etConfirmPassword; an empty field reaches the setter as whatever
     * getTextString returns for it.
     */
    private InverseBindingListener thirdTextWatcher=new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getNewPassword()
            //         is viewModel.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PasswordResetViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setNewPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Uses the same pattern for etVerifyCode, the last of the four listeners attached in the 0x100
     * block of executeBindings.
     */
    private InverseBindingListener fourthTextWatcher=new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getConfirmPassword()
            //         is viewModel.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PasswordResetViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setConfirmPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Pending-change bits: 0x1 means the model was replaced or the whole object changed, 0x2 to
     * 0x80 stand for one observed property each, and 0x100 means a full rebind. The field starts
     * at -1 with every bit set until the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 13 slots, which is one more than the highest
     * slot index 12.
     */
    public PasswordResetActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludedViews, sViewsWithIds));
    }
    private PasswordResetActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed object, the view model in slot 0. Each
        // cast ties an array slot to a typed view field of the base class, so the slot numbers
        // must match the ones assigned by the tags and sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.tvGetCode.setTag(null);
        this.etAccount.setTag(null);
        this.etNewPassword.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.etVerifyCode.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubmit.setTag(null);
        // Associates this binding with root, so that looking up the binding of that view later
        // finds this instance.
        setRootTag(root);
        // Schedules the first full bind; the views get no values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned, not ORed in. 0x100 alone is enough because every read mask in
        // executeBindings includes it, so all values are reread and the text watchers are
        // reattached.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules a pass instead of binding at once, so several invalidations in a
        // row lead to one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, including a pending full rebind, is still waiting to be
        // handled.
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
        // 61 is the generated id of the viewModel variable. Any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (61 == variableId) {
            setViewModel((PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordResetViewModel viewModel) {
        // Moves the observer from the old model to the new one as local field 0 before storing it,
        // so later property callbacks reach onViewModelFieldChanged; passing null unregisters the
        // old model.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 appears in every read mask except the watcher mask, so a new model causes
            // all eight getters to be reread.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that property 61 changed.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so callbacks for any other local field report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((PasswordResetViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id of the observed model to a dirty bit. Id 0, a change of the whole
     * object, maps to 0x1, the same bit as a new model, which rereads everything. Returning true
     * lets the base class schedule a rebind; unknown ids return false and are ignored.
     */
    private boolean onViewModelFieldChanged(PasswordResetViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: id 34 sets 0x2. executeBindings then finds 0x2 & 0x103 non-zero, calls
            // getPhone again and rewrites only the text that depends on it.
            case 34: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while the views are
        // being updated set new bits and get another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelSendCodeText = null;
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelSmsCode = null;
        PrimaryClickListener viewModelOnGetCodeClickAndroidViewViewAndroidViewViewOnClickListener = null;
        boolean viewModelIsSubmitEnabled = false;
        com.telveria.ykt.ui.setting.passwordreset.PasswordResetViewModel viewModel = mViewModel;
        java.lang.String viewModelConfirmPassword = null;
        SecondaryClickListener viewModelOnSubmitClickAndroidViewViewAndroidViewViewOnClickListener = null;
        boolean viewModelIsGetCodeEnabled = false;

        // 0x1ff covers all nine bits. Each block below calls one getter when its mask (0x1, 0x100
        // and that property's bit) overlaps the snapshot and a model is present. Otherwise the
        // local keeps its default of null or false, and that default is written to the view.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if (((dirtyFlags & 0x103L) != 0) && (viewModel != null)) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
            }
            if (((dirtyFlags & 0x121L) != 0) && (viewModel != null)) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
            }
            if (((dirtyFlags & 0x105L) != 0) && (viewModel != null)) {
                    // read viewModel.smsCode
                    viewModelSmsCode = viewModel.getSmsCode();
            }
            // Both click adapters depend only on the model reference, so they are refreshed only
            // for bit 0x1 or 0x100. This block runs only with a model present, so setValue always
            // receives a non-null model here and returns the cached adapter.
            if (((dirtyFlags & 0x101L) != 0) && (viewModel != null)) {
                    // read viewModel::onGetCodeClick
                viewModelOnGetCodeClickAndroidViewViewAndroidViewViewOnClickListener = (((mViewModelOnGetCodeClickAndroidViewViewAndroidViewViewOnClickListener == null) ? (mViewModelOnGetCodeClickAndroidViewViewAndroidViewViewOnClickListener = new PrimaryClickListener()) : mViewModelOnGetCodeClickAndroidViewViewAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onSubmitClick
                viewModelOnSubmitClickAndroidViewViewAndroidViewViewOnClickListener = (((mViewModelOnSubmitClickAndroidViewViewAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitClickAndroidViewViewAndroidViewViewOnClickListener = new SecondaryClickListener()) : mViewModelOnSubmitClickAndroidViewViewAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if (((dirtyFlags & 0x181L) != 0) && (viewModel != null)) {
                    // read viewModel.submitEnabled
                    viewModelIsSubmitEnabled = viewModel.isSubmitEnabled();
            }
            if (((dirtyFlags & 0x111L) != 0) && (viewModel != null)) {
                    // read viewModel.sendCodeText
                    viewModelSendCodeText = viewModel.getSendCodeText();
            }
            if (((dirtyFlags & 0x109L) != 0) && (viewModel != null)) {
                    // read viewModel.getCodeEnabled
                    viewModelIsGetCodeEnabled = viewModel.isGetCodeEnabled();
            }
            if (((dirtyFlags & 0x141L) != 0) && (viewModel != null)) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
            }
        }
        // Each view write uses the same mask as its read, so a view is touched only when its
        // source was read again in this pass.
        if ((dirtyFlags & 0x181L) != 0) {
            this.tvGetCode.setEnabled((boolean) viewModelIsSubmitEnabled);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.tvGetCode.setOnClickListener(viewModelOnSubmitClickAndroidViewViewAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(viewModelOnGetCodeClickAndroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // keeps the inverse listener from looping back and leaves the cursor where it is.
            TextViewBindingAdapter.setText(this.etAccount, viewModelSmsCode);
        }
        // The watchers are attached only on a full rebind and never on a model swap, because they
        // read mViewModel when they fire instead of holding their own reference to it.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fourthTextWatcher);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.etNewPassword, viewModelPhone);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelNewPassword);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.etVerifyCode, viewModelConfirmPassword);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.tvSubmit.setEnabled((boolean) viewModelIsGetCodeEnabled);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubmit, viewModelSendCodeText);
        }
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are sent to; it is replaced on each rebind while the listener
         * instance stays the same.
         */
        private PasswordResetViewModel value;
        /**
         * Returns null for a null model, so a view given that result would have no listener;
         * otherwise it returns this adapter.
         */
        public SecondaryClickListener setValue(PasswordResetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's submit handler; value is dereferenced without
            // a null check.
            this.value.onSubmitClick(arg0);
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * The model whose get-code handler receives clicks; it is kept in this instance, which is
         * reused across rebinds.
         */
        private PasswordResetViewModel value;
        public PrimaryClickListener setValue(PasswordResetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's get-code handler.
            this.value.onGetCodeClick(arg0);
        }
    }
}
