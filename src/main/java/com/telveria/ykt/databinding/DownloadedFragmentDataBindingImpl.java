/*
 * Gives the downloaded-courses fragment typed access to its tab bar, course list, empty-state
 * views and file-size label, and holds the viewModel variable. The private constructor casts slots
 * 1 to 5 of the six-slot view array into the superclass parameter order, keeps slot 0 as the root
 * LinearLayout and invalidates everything. A change on local field 0 sets bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings clears both without writing to any view.
 */
package com.telveria.ykt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telveria.ykt.R;
import com.telveria.ykt.ui.download.downloaded.DownloadedViewModel;

public class DownloadedFragmentDataBindingImpl extends DownloadedFragmentDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the private constructor's casts. For example, tab is slot 1 and
     * goes in as the TabLayout, while tv_available_file_size is slot 5 and goes in last as a
     * TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.rv_course_list, 2);
        sViewsWithIds.put(R.id.cl_list_empty, 3);
        sViewsWithIds.put(R.id.iv_list_empty, 4);
        sViewsWithIds.put(R.id.tv_available_file_size, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public DownloadedFragmentDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers slot 0 for the root plus the five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadedFragmentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, index 0, which is routed to
        // onViewModelChanged.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TabLayout) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a pending 0x1 becomes 0x2;
                // hasPendingBindings still reports true.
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
            // 21 is the generated id of the viewModel variable
            if (21 == variableId) {
            setViewModel((DownloadedViewModel) variable);
        }
        else {
            // Any other variable id is rejected and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DownloadedViewModel ViewModel) {
        // Stores the reference only, without marking a flag or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId      ,final Object object   , final int fieldId    
    ) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DownloadedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(DownloadedViewModel ViewModel
        , int fieldId) {
        switch (fieldId) {
            // field id 0 means every property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // True asks for a rebind; any other fieldId returns false and leaves the flags
                // unchanged.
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
