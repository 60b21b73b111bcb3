/*
 * Keeps the user name screen in step with a UserNameViewModel in both directions. Model values
 * flow into the edit box, the submit button and the length counter, and text typed into the edit
 * box flows back through setName. setViewModel registers the model as observed field 0, so its
 * property changes reach onChangeViewModel, which sets one dirty bit per property. executeBindings
 * takes the bits and clears them under the lock, then updates only the views whose bits are set.
 * Bit 0x1 stands for a new model, 0x2, 0x4 and 0x8 for single properties, and 0x10 for a full
 * refresh.
 */
package com.telveria.ykt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserNameActivityBindingImpl extends UserNameActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 4 to 7 of the eight-slot array; slots 0 to 3 hold the root and
        // the three views carrying expressions, found through their binding tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_user_name_modify_cancel, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_name_modify_name_label, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once and reused across rebinds; setValue only swaps the model it calls.
     */
    private ViewModelClickListener viewModelClickListener;
    /**
     * Attached to editName only in an executeBindings pass that follows invalidateAll; after that,
     * every text change runs onChange.
     */
    private InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.setName
            com.telveria.ykt.ui.username.UserNameViewModel viewModel = UserNameActivityBindingImpl.this.viewModel;
            java.lang.String viewModelNameSetValue = TextViewBindingAdapter.getTextString(editName);
            boolean viewModelJavaLangObjectNull = false;



            // With no model attached, the typed text is read but dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(((java.lang.String) (viewModelNameSetValue)));
            }
        }
    };
    private long mDirtyFlags = -1L;

    public UserNameActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three bound views and four views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserNameActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setViewModel uses for
        // the model.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.editName.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the text watcher, and every mask tested in
                // executeBindings contains it, so a full refresh also updates every view.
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
        // 61: viewModel
        if (61 == variableId) {
            setViewModel((com.telveria.ykt.ui.username.UserNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telveria.ykt.ui.username.UserNameViewModel ViewModel) {
        // Moves the observation in slot 0 to the new model, so changes from the previous model no
        // longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of this binding's own viewModel property to anyone observing the
        // binding.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telveria.ykt.ui.username.UserNameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telveria.ykt.ui.username.UserNameViewModel ViewModel, int fieldId) {
        // Returning true tells the library the change affects this binding, which leads to a
        // rebind; field ids not listed return false and cause no work.
        switch (fieldId) {
            // whole view model
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // submit enabled state
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // name text
            case 36: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // name length counter
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGetValue = null;
        boolean viewModelSubmitGet = false;
        com.telveria.ykt.ui.username.UserNameViewModel viewModel = this.viewModel;
        java.lang.String countTextAndroidStringStringValueOfViewModelNameLengthG = null;
        ViewModelClickListener viewModelClickListenerValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x13 covers a new model, the 0x2 property or a full refresh; for example, after
                // setViewModel the bits are 0x1, 0x1 & 0x13 is nonzero, so isNameNotEmpty is read
                // again.
                if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                    // read viewModel.getSubmit()
                    viewModelSubmitGet = viewModel.isNameNotEmpty();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.getNameLength()
                    countTextAndroidStringStringValueOfViewModelNameLengthG = (viewModel != null ? viewModel.getNameLength() : null) + "/18";
                }
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.getName()
                    viewModelNameGetValue = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    // Creates the listener on first need and points it at the current model; with
                    // a null model the value stays null, and the button's click listener is
                    // removed below.
                    viewModelClickListenerValue = (((viewModelClickListener == null) ? (viewModelClickListener = new ViewModelClickListener()) : viewModelClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, viewModelNameGetValue);
        }
        // Only invalidateAll sets 0x10, so the watcher is attached again on a full refresh but not
        // when just the model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameChangedListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.submitButton.setEnabled(viewModelSubmitGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.submitButton.setOnClickListener(viewModelClickListenerValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextAndroidStringStringValueOfViewModelNameLengthG);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.username.UserNameViewModel value;
        public ViewModelClickListener setValue(com.telveria.ykt.ui.username.UserNameViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's click listener
            // instead of keeping one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model that was current at the last rebind.
            this.value.onSubmitClick(arg0); 
        }
    }
}
