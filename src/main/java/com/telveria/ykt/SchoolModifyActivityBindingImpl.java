/*
 * Binds the school-name editing screen to its view model in both directions. Typed text flows from
 * the EditText into the model, and the model's name flows back into the EditText. The submit text
 * follows the model's enabled state and forwards clicks to the model. Every change arrives through
 * setViewModel or through a property notice from the observed model, and each one only sets bits
 * in dirtyFlags under the object's lock. executeBindings later takes those bits and rewrites only
 * the views whose masks match, so views are updated on rebind, not at the moment of the change.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telveria.ykt.ui.personalinfoedit.schoolmodify.SchoolModifyViewModel;

public class SchoolModifyActivityBindingImpl extends SchoolModifyActivityBinding {

    /**
     * No included layouts. viewIdMap sends the four views found by id to slots 3 to 6 of the
     * bindings array, while slots 1 and 2 are the tagged submit and input views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.iv_school_modify_cancel, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.tv_school_modify_name_label, 6);
    }

    private final LinearLayout rootLayout;
    /**
     * Reverse path of the two-way name binding: on each text change it reads the EditText's string
     * and pushes it into the current view model. It does nothing when no model is set. It reads
     * the model field at each change, so it follows a model swap without being reattached.
     */
    private InverseBindingListener nameInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(schoolInput);
            SchoolModifyViewModel viewModel = SchoolModifyActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSchoolName(name);
            }
        }
    };
    // Bits: 0x1 view model, 0x2 submit enabled, 0x4 school name, 0x8 text watcher setup
    private long dirtyFlags = -1L;
    /**
     * Reused across rebinds; it holds whichever model was last passed to setModel.
     */
    private ModelClickListener clickListener;

    public SchoolModifyActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root LinearLayout, 1 and 2 are the tagged submit and input
        // views, and 3 to 6 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private SchoolModifyActivityBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The local field count of 1 matches the single observed object, the view model registered
        // as local field 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[6]
            );
        this.schoolInput.setTag(null);
        this.submitText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves all work pending so the first executeBindings fills every view and installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 refreshes everything, because every view mask below (0xd, 0xb, 0x9,
            // 0x8) contains that bit; for example 0x8 & 0xd = 0x8, which is nonzero. It also
            // replaces any bits already pending.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit waits for executeBindings, which resets the field to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted and cast to the view model; any other id returns false,
        // so callers know the value was not stored.
        if (61 == variableId) {
            setViewModel((com.telveria.ykt.ui.personalinfoedit.schoolmodify.SchoolModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.telveria.ykt.ui.personalinfoedit.schoolmodify.SchoolModifyViewModel viewModel) {
        // Moves observation to the new model as local field 0 before storing it, so notices from
        // the old model no longer reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model causes the name, the enabled state and the
            // click listener to be re-read together.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        // The rebind is only scheduled here, not run, so several setters in a row lead to one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; notices for any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlags((com.telveria.ykt.ui.personalinfoedit.schoolmodify.SchoolModifyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean updateDirtyFlags(com.telveria.ykt.ui.personalinfoedit.schoolmodify.SchoolModifyViewModel ViewModel, int fieldId) {
        // A whole-object notice marks 0x1, the same as a new model. Field id 8 marks only 0x2 and
        // field id 51 only 0x4. For example, a field 51 notice gives flags 0x4, which hits mask
        // 0xd (the name) but not 0xb or 0x9. Any other id returns false, meaning no rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by another thread during the
        // view updates are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String schoolName = null;
        boolean submitEnabled = false;
        com.telveria.ykt.ui.personalinfoedit.schoolmodify.SchoolModifyViewModel viewModel = this.viewModel;
        ModelClickListener viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewAndroidViewViewAndroidViewView = null;

        // 0xf covers all four bits, so with nothing pending no getter on the model is called.
        if ((dirtyFlags & 0xfL) != 0) {
                // With a null model the name stays null and the enabled flag stays false, so the
                // input is blanked and the submit view disabled.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        schoolName = viewModel.getSchoolName();
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        submitEnabled = viewModel.isSubmitEnabled();
                    }
                }
                // A null model leaves the listener local null, so the submit view's click listener
                // is cleared rather than pointed at a missing model.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(viewModel != null) {
                        if (clickListener == null) {
                            clickListener = new ModelClickListener();
                        }
                        viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewAndroidViewViewAndroidViewView = clickListener.setModel(viewModel);
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.schoolInput, schoolName);
        }
        // Only bit 0x8 installs the watcher, and only invalidateAll sets that bit. A model change,
        // which sets bit 0x1, leaves the existing watcher in place.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.schoolInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInverseBindingListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.submitText.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.submitText.setOnClickListener(viewModelOnSubmitClickAndroidxDatabindingViewDataBindingViewAndroidViewViewAndroidViewView);
        }
    }

    /**
     * Click adapter that forwards a tap on the submit view, with the tapped view, to the model's
     * onSubmitClick.
     */
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private com.telveria.ykt.ui.personalinfoedit.schoolmodify.SchoolModifyViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener in that case.
         */
        public ModelClickListener setModel(com.telveria.ykt.ui.personalinfoedit.schoolmodify.SchoolModifyViewModel vm) {
            this.value = vm;
            if (this.value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through the listener attached in executeBindings, which is attached
            // only after setModel received a non-null model.
            this.value.onSubmitClick(arg0); 
        }
    }
}
