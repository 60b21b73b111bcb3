/*
 * Links the downloaded-lesson fragment's layout to its RecyclerView and holds the viewModel
 * variable. The public constructor maps two slots, the root at 0 and the list at 1, then
 * invalidates everything. setVariable routes the viewModel id to setViewModel, which only stores
 * the reference. A change on local field 0 sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings clears both without touching any view.
 */
package com.telveria.ykt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.R;
import com.telveria.ykt.ui.download.downloadedLesson.DownloadLessonViewModel;

public class DownloadLessonFragmentDataBindingImpl extends DownloadLessonFragmentDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rv_lesson_list fills slot 1, which the private constructor passes to the superclass as
        // its RecyclerView.
        sViewsWithIds.put(R.id.rv_lesson_list, 1);
    }
    // views
    private final ConstraintLayout rootLayout;

    public DownloadLessonFragmentDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DownloadLessonFragmentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which onFieldChange treats as the
        // viewModel.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from a viewModel change is
                // replaced: flags 0x1 become 0x2, which is still nonzero.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 19 is the generated id of the viewModel variable
            if (19 == variableId) {
            setViewModel((DownloadLessonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DownloadLessonViewModel ViewModel) {
        // Only stores the value; no flag is set and no rebind is requested here.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId      ,final Object object   , final int fieldId    
    ) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DownloadLessonViewModel) object, fieldId);
        }
        // Reached for any local field id other than 0; false tells the caller that no rebind is
        // needed.
        return false;
    }
    private boolean onViewModelChanged(DownloadLessonViewModel ViewModel
        , int fieldId) {
        switch (fieldId) {
            // field id 0 means every property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true signals that a rebind is needed; any other fieldId leaves the
                // flags alone and returns false.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
