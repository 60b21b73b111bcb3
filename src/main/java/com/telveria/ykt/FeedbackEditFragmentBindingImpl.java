/*
 * Binds the feedback edit form to a FeedbackEditViewModel in both directions. Model to view:
 * setViewModel observes the model as local field 0, onChangeViewModel maps each reported property
 * to a dirty bit, and executeBindings reads only the matching getters. It then updates the content
 * text, hint, submit enabled state, clear button visibility and both click listeners. View to
 * model: a text watcher on content passes each edit to the model's setContent. The two
 * click-listener objects are created once and then repointed at the current model.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FeedbackEditFragmentBindingImpl extends FeedbackEditFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by ID (slots 5 to 7). Slots 0 to 4 have no ID entry, and they
        // are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.rl_feedback_type, 5);
        sViewsWithIds.put(R.id.tv_total, 6);
        sViewsWithIds.put(R.id.iv_photo, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView submitText;
    @NonNull
    private final android.widget.ImageView clearButton;
    // listeners
    private com.telveria.ykt.FeedbackEditFragmentBindingImpl.OnSubmitClickListenerImpl submitClickListener;
    private com.telveria.ykt.FeedbackEditFragmentBindingImpl.OnClearClickListenerImpl clearClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(content);
            com.telveria.ykt.view.vm.FeedbackEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setContent(callbackArg_0);
            }
        }
    };

    public FeedbackEditFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedbackEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.content.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (android.widget.TextView) bindings[1];
        this.submitText.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[4];
        this.clearButton.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings, including the 0x20-only mask
                // that installs the text watcher, so this refreshes everything. Assigning it also
                // replaces the all-ones start value.
                mDirtyFlags = 0x20L;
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
        // 61 is the view model id. Any other id is not stored and returns false.
        if (61 == variableId) {
            setViewModel((com.telveria.ykt.view.vm.FeedbackEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telveria.ykt.view.vm.FeedbackEditViewModel ViewModel) {
        // Moves observation to the new model as local field 0, so its property changes reach
        // onFieldChange. With null it only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask except the watcher-only 0x20 one. A new model therefore
            // refreshes all values and both listeners, but the watcher is not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telveria.ykt.view.vm.FeedbackEditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 8 sets 0x2 (submitEnabled), 15 sets 0x4 (content), 30 sets 0x8 (hint) and 23
     * sets 0x10 (hasPhoto). Example: id 23 sets 0x10, which only the 0x31 mask contains, so only
     * hasPhoto is reread and only clearButton's visibility is rewritten.
     */
    private boolean onChangeViewModel(com.telveria.ykt.view.vm.FeedbackEditViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes during this pass set fresh
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSubmitEnabled = false;
        int vIVPHOTOAndroidVisibilityViewGONEViewVISIBLE = 0;
        com.telveria.ykt.view.vm.FeedbackEditViewModel viewModel = mViewModel;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelHint = null;
        boolean viewModelHasPhoto = false;
        com.telveria.ykt.FeedbackEditFragmentBindingImpl.OnSubmitClickListenerImpl ViewModelSubmitClickAndroidViewViewOnClickListener = null;
        com.telveria.ykt.FeedbackEditFragmentBindingImpl.OnClearClickListenerImpl ViewModelOnClearClickAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits that invalidateAll, setViewModel and onChangeViewModel can set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                    // read viewModel != null ? viewModel.submitEnabled : null
                    viewModelSubmitEnabled = (viewModel != null) ? viewModel.isSubmitEnabled() : false;
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    // read viewModel != null ? viewModel.content : null
                    viewModelContent = (viewModel != null) ? viewModel.getContent() : null;
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null ? viewModel.hasPhoto() : null
                    viewModelHasPhoto = (viewModel != null) ? viewModel.hasPhoto() : false;
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelHasPhoto) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // true gives VISIBLE; false, including a null model, gives GONE, so the button
                    // takes no space.
                    vIVPHOTOAndroidVisibilityViewGONEViewVISIBLE = ((viewModelHasPhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Listeners depend on which model is set, not on its properties, so only a model swap
            // or a full invalidate (0x21) rebuilds them. With a null model both locals stay null,
            // and both views get a null listener below.
            if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSubmitClick
                    ViewModelSubmitClickAndroidViewViewOnClickListener = (((submitClickListener == null) ? (submitClickListener = new OnSubmitClickListenerImpl()) : submitClickListener).setViewModel(viewModel));
                    // read viewModel::onClearClick
                    ViewModelOnClearClickAndroidViewViewOnClickListener = (((clearClickListener == null) ? (clearClickListener = new OnClearClickListenerImpl()) : clearClickListener).setViewModel(viewModel));
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel != null ? viewModel.hint : null
                    viewModelHint = (viewModel != null) ? viewModel.getHint() : null;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. If
            // the model reports property 15 after the user's own typing, the EditText is not
            // rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, viewModelContent);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full invalidate. The nulls leave the before, on and after
            // callbacks unused, and each text change fires contentandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // A null model gives false, so the submit view is disabled.
            this.submitText.setEnabled(viewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.submitText.setOnClickListener(ViewModelSubmitClickAndroidViewViewOnClickListener);
            this.clearButton.setOnClickListener(ViewModelOnClearClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.clearButton.setVisibility(vIVPHOTOAndroidVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelHint);
        }
    }
    /**
     * Forwards clicks to the model it was last pointed at. setViewModel returns null for a null
     * model, and in that case the view gets no listener, so onClick runs only with a non-null
     * value.
     */
    public static class OnClearClickListenerImpl implements android.view.View.OnClickListener{
        private com.telveria.ykt.view.vm.FeedbackEditViewModel value;
        public OnClearClickListenerImpl setViewModel(com.telveria.ykt.view.vm.FeedbackEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClearClickListenerImpl, forwarding to onSubmitClick.
     */
    public static class OnSubmitClickListenerImpl implements android.view.View.OnClickListener{
        private com.telveria.ykt.view.vm.FeedbackEditViewModel value;
        public OnSubmitClickListenerImpl setViewModel(com.telveria.ykt.view.vm.FeedbackEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
