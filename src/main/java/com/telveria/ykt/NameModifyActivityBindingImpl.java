/*
 * Binds a name-editing screen's views to a NameModifyViewModel in both directions: model values go
 * into nameEdit, titleText and saveText, and text typed into nameEdit goes back through setName.
 * setViewModel registers the model as observable slot 0 and sets dirty bit 0x1. Property changes
 * reported by the model arrive through onFieldChange and set bits 0x2, 0x4 or 0x8, and
 * invalidateAll sets bit 0x10. Each executeBindings pass takes and clears these bits under the
 * object lock. It rereads only the getters whose mask overlaps them, then writes those values to
 * the views, reusing a single click listener instance across passes.
 */
package com.telveria.ykt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NameModifyActivityBindingImpl extends NameModifyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression get fixed slots 4 to 7 in the array mapBindings
        // fills. Slots 0 to 3 hold the root and the three views whose tags the constructor resets.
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
    private com.telveria.ykt.NameModifyActivityBindingImpl.NameModifyClickListener mClickHandler;
    /**
     * This is the inverse half of the two-way text binding. On each text change it reads nameEdit
     * as a string and passes it to the current model's setName. With no model set, the typed text
     * is not stored anywhere. It is attached only in executeBindings when bit 0x10 is set.
     */
    private androidx.databinding.InverseBindingListener nameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            //         is viewModel.setName((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyViewModel viewModel = NameModifyActivityBindingImpl.this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(((java.lang.String) callbackArg_0));
            }
        }
    };

    public NameModifyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers every index from 0 to 7 that the private constructor and
        // sViewsWithIds use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NameModifyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one setViewModel registers the
        // model in.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Once mapBindings has located these views, their tags are reset to null; setRootTag then
        // links the root view to this binding object.
        this.titleText.setTag(null);
        this.saveText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the model values and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed, because 0x10 alone is enough: every mask
                // tested in executeBindings includes 0x10, so the next pass recomputes everything
                // and re-attaches the watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. executeBindings resets the field to 0, so this
            // returns false right after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false and changes nothing. An object of
        // another type under id 61 fails the cast with ClassCastException.
        if (61 == variableId) {
            setViewModel((com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyViewModel viewModel) {
        // Moves observable slot 0 to the new object, so its property changes reach onFieldChange;
        // passing null leaves the slot empty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the model, even with null, refreshes all
            // bound values on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyViewModel ViewModel, int fieldId) {
        // A change to all properties (BR._all) is handled like a new model and sets 0x1; each
        // listed property id sets one narrower bit. Returning true lets the base class schedule a
        // rebind, while an unlisted id returns false and is ignored.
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
        // Copying and clearing under the lock means a change flagged while this pass runs stays in
        // mDirtyFlags and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, false and null, are what the views receive when a mask matches but the
        // model is null.
        boolean viewModelInputValid = false;
        java.lang.String viewModelInputCount = null;
        java.lang.String viewModelName = null;
        com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyViewModel viewModel = this.mViewModel;
        com.telveria.ykt.NameModifyActivityBindingImpl.NameModifyClickListener viewModelOnConfirmClickAndroidViewViewAndroidCheckedImplAndroidViewAndroidViewOnClickListener = null;

        // 0x1f is the union of all five bits, so this skips all the reads when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x13 is 0x1 (model replaced) plus 0x2 (property id 8) plus 0x10 (full
                // refresh).
                if ((dirtyFlags & 0x13L) != 0) {

                        // read viewModel != null ? viewModel.isInputValid() : false

                        if (viewModel != null) {
                            // read viewModel.isInputValid()
                            viewModelInputValid = viewModel.isInputValid();
                        }
                }
                // Mask 0x19 is 0x1 plus 0x8 (property id 9) plus 0x10. The count gets "/18"
                // appended, so a count of "5" becomes "5/18".
                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel != null ? viewModel.getInputCount() : null

                        if (viewModel != null) {
                            // read viewModel.getInputCount()
                            viewModelInputCount = viewModel.getInputCount();
                        }


                        // read (viewModel != null ? viewModel.getInputCount() : null) + "/18"
                        viewModelInputCount = viewModelInputCount + "/18";
                }
                // The listener depends only on which model is set, so mask 0x11 covers just model
                // replacement and full refresh. A null model yields a null listener, which removes
                // titleText's click handler. Otherwise the one kept instance is pointed at the
                // current model.
                if ((dirtyFlags & 0x11L) != 0) {



                        viewModelOnConfirmClickAndroidViewViewAndroidCheckedImplAndroidViewAndroidViewOnClickListener = (viewModel == null) ? null : ((mClickHandler == null) ? (mClickHandler = new com.telveria.ykt.NameModifyActivityBindingImpl.NameModifyClickListener()) : mClickHandler).withViewModel(viewModel);
                }
                // Mask 0x15 is 0x1 plus 0x4 (property id 36) plus 0x10.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read viewModel != null ? viewModel.getName() : null

                        if (viewModel != null) {
                            // read viewModel.getName()
                            viewModelName = viewModel.getName();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // Writing back a value that came from the edit itself therefore does not reset the
            // cursor or feed the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on a full refresh, meaning at construction and after
            // invalidateAll. It looks up mViewModel each time it fires, so it follows model swaps
            // without being re-attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // titleText serves as the confirm control: it is enabled from isInputValid and, below,
            // its clicks go to onConfirmClick.
            this.titleText.setEnabled(viewModelInputValid);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.titleText.setOnClickListener(viewModelOnConfirmClickAndroidViewViewAndroidCheckedImplAndroidViewAndroidViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // saveText shows the count with its "/18" suffix, for example "5/18".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveText, viewModelInputCount);
        }
    }
    /**
     * A reusable click adapter that forwards each click to the held model's onConfirmClick. The
     * binding keeps one instance and points it at each new model.
     */
    public static class NameModifyClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0);
        }
        public com.telveria.ykt.NameModifyActivityBindingImpl.NameModifyClickListener withViewModel(com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyViewModel viewModel) {
            this.value = viewModel;
            // Returns null for a null model, so the caller installs no listener at all in that
            // case.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
