/*
 * Binds the downloading fragment's layout: a swipeable course list and an empty-state container
 * with its image, plus the viewModel variable. The four-slot view array puts the root FrameLayout
 * at 0 and the id views at 1 to 3. The private constructor reorders these into the superclass
 * parameters before invalidating everything. setViewModel stores the model, a change on local
 * field 0 with fieldId 0 sets bit 0x1, and executeBindings simply clears all bits.
 */
package com.telveria.ykt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.SwipeRecyclerView;

import com.telveria.ykt.R;
import com.telveria.ykt.ui.download.downloading.DownloadingViewModel;

public class DownloadingFragmentDataBindingImpl extends DownloadingFragmentDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rv_course_list is slot 1 and is cast to SwipeRecyclerView. cl_list_empty and iv_list_empty
     * are slots 2 and 3, and they are passed first and second.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_course_list, 1);
        sViewsWithIds.put(R.id.cl_list_empty, 2);
        sViewsWithIds.put(R.id.iv_list_empty, 3);
    }
    // views
    private final FrameLayout rootLayout;

    public DownloadingFragmentDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DownloadingFragmentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; the slot order becomes 2, 3, 1 to match the superclass
        // constructor.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (SwipeRecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, dropping a pending 0x1; either value makes hasPendingBindings
                // return true.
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
            // 22 is the generated id of the viewModel variable
            if (22 == variableId) {
            setViewModel((DownloadingViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DownloadingViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId      ,final Object object   , final int fieldId    
    ) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DownloadingViewModel) object, fieldId);
        }
        // Only local field 0 exists, so any other id changes nothing.
        return false;
    }
    private boolean onViewModelChanged(DownloadingViewModel ViewModel
        , int fieldId) {
        switch (fieldId) {
            // field id 0 means every property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so nothing is written to the views.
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
