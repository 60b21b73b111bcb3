/*
 * Keeps a nickname-editing screen in sync with a NickNameModifyViewModel in both directions. The
 * model fills nickNameEdit, enables confirmText and gives it a click handler, and shows a count
 * out of 12 in counterText. Typed text returns to the model through setName. setViewModel observes
 * the model as slot 0, and its property changes set dirty bits 0x2, 0x4 or 0x8 through
 * onFieldChange, while invalidateAll sets 0x10. executeBindings snapshots and clears these bits
 * under the lock, then refreshes only the views whose masks overlap them, reusing one click
 * listener.
 */
package com.telveria.ykt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NickNameModifyActivityBindingImpl extends NickNameModifyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions take fixed slots 4 to 7 of the binding array, while
        // slots 0 to 3 are the root plus the three views reset in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_name_modify_cancel, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_name_modify_name_label, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private com.telveria.ykt.NickNameModifyActivityBindingImpl.NickNameModifyClickListener mClickHandler;
    /**
     * Carries each edit of nickNameEdit back into the model: the text is read as a string and
     * passed to setName, or discarded when no model is set. Only a full refresh (bit 0x10)
     * attaches it.
     */
    private androidx.databinding.InverseBindingListener nickNameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            //         is viewModel.setName((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameEdit);
            // viewModel
            com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyViewModel viewModel = NickNameModifyActivityBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(((java.lang.String) callbackArg_0));
            }
        }
    };

    public NickNameModifyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 spans slots 0 to 7, all of which the private constructor or
        // sViewsWithIds uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NickNameModifyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The lone observable slot counted by the 1 is slot 0, where setViewModel registers the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tags of the located views and the root to null, then setRootTag links the
        // root to this binding.
        this.confirmText.setTag(null);
        this.counterText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickNameEdit.setTag(null);
        setRootTag(root);
        // Queues the initial pass that sets the text, the counter and the confirm state, and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 is enough to redo everything, because every mask in
                // executeBindings contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero bits mean work is queued; executeBindings clears them, so this is false
            // straight after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only variable id 61, which matches the id setViewModel reports through
        // notifyPropertyChanged; any other id yields false.
        if (61 == variableId) {
            setViewModel((com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyViewModel viewModel) {
        // Switches observable slot 0 to the new model so its property changes reach onFieldChange;
        // a null argument leaves the slot with nothing observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Because 0x1 is in every mask, swapping the model refreshes all bound views on the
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
                return onChangeViewModel((com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyViewModel ViewModel, int fieldId) {
        // BR._all is treated as a full model change (0x1). The three listed property ids each set
        // a single bit, and true asks the base class for a rebind. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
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
        // The bits are read and cleared under the same lock that the setters use, so a change
        // raised mid-pass survives for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written to the views when a mask matches but no model is set.
        java.lang.String viewModelName = null;
        boolean viewModelInputValid = false;
        com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyViewModel viewModel = this.viewModel;
        java.lang.String viewModelInputCount = null;
        com.telveria.ykt.NickNameModifyActivityBindingImpl.NickNameModifyClickListener viewModelOnConfirmClickAndroidViewViewAndroidCheckedImplAndroidViewAndroidViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x15 is 0x1 plus 0x4 (property id 36) plus 0x10.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read viewModel != null ? viewModel.getName() : null

                        if (viewModel != null) {
                            // read viewModel.getName()
                            viewModelName = viewModel.getName();
                        }
                }
                // Mask 0x13 is 0x1 plus 0x2 (property id 8) plus 0x10.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read viewModel != null ? viewModel.isInputValid() : false

                        if (viewModel != null) {
                            // read viewModel.isInputValid()
                            viewModelInputValid = viewModel.isInputValid();
                        }
                }
                // Mask 0x19 is 0x1 plus 0x8 (property id 9) plus 0x10. The count is suffixed with
                // "/12", so a count of "7" becomes "7/12".
                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel != null ? viewModel.getInputCount() : null

                        if (viewModel != null) {
                            // read viewModel.getInputCount()
                            viewModelInputCount = viewModel.getInputCount();
                        }


                        // read (viewModel != null ? viewModel.getInputCount() : null) + "/12"
                        viewModelInputCount = viewModelInputCount + "/12";
                }
                // The listener varies only with the model reference, hence mask 0x11. A null model
                // leaves confirmText with no click handler, while a non-null one reuses the single
                // cached listener pointed at that model.
                if ((dirtyFlags & 0x11L) != 0) {



                        viewModelOnConfirmClickAndroidViewViewAndroidCheckedImplAndroidViewAndroidViewOnClickListener = (viewModel == null) ? null : ((mClickHandler == null) ? (mClickHandler = new com.telveria.ykt.NickNameModifyActivityBindingImpl.NickNameModifyClickListener()) : mClickHandler).withViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // setText does nothing when the view already shows this text, so the value that came
            // from the edit itself is not written back to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEdit, viewModelName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached on full refreshes only. It looks up the viewModel field on
            // every change, so it keeps working after setViewModel swaps models.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickNameEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // confirmText acts as the confirm control: enabled by isInputValid here, and sending
            // clicks to onConfirmClick below.
            this.confirmText.setEnabled(viewModelInputValid);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.confirmText.setOnClickListener(viewModelOnConfirmClickAndroidViewViewAndroidCheckedImplAndroidViewAndroidViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // counterText shows the count and its limit, for example "7/12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, viewModelInputCount);
        }
    }
    /**
     * One shared click adapter per binding that sends each click to the held model's
     * onConfirmClick.
     */
    public static class NickNameModifyClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
        public com.telveria.ykt.NickNameModifyActivityBindingImpl.NickNameModifyClickListener withViewModel(com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyViewModel viewModel) {
            this.value = viewModel;
            // For a null model it returns null, so no click listener gets installed.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
