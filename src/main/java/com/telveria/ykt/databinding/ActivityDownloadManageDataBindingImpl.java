/*
 * Concrete binding for the download manage screen: it finds the layout's views, watches the view
 * model, and routes clicks on the three action text views to the view model. The constructor maps
 * the views into a 13-slot array and builds three click callbacks. It then calls invalidateAll,
 * which sets dirty flag 0x2 and requests a rebind. On that rebind executeBindings attaches the
 * three callbacks. Setting or changing the view model only sets flag 0x1, and no view is updated
 * for it, because each click handler reads mViewModel at the moment of the click. mDirtyFlags is
 * guarded by synchronizing on this.
 */
package com.telveria.ykt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener, so every action click comes back into
 * _internalCallbackOnClick with the callback's numeric id.
 */
public class ActivityDownloadManageDataBindingImpl extends ActivityDownloadManageDataBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 3 are missing here because
     * the action text views are found through their binding tags instead of by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 12 cover the views reached by id, so with root slot 0 the array needs 13
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_toolbar_back, 5);
        sViewsWithIds.put(R.id.rg_download_manage_tab, 6);
        sViewsWithIds.put(R.id.rb_download_manage_tab_downloading, 7);
        sViewsWithIds.put(R.id.rb_download_manage_tab_downloaded, 8);
        sViewsWithIds.put(R.id.tv_download_manage_title, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.fl_fragment_container, 11);
        sViewsWithIds.put(R.id.v_interval, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Each callback carries its own id; _internalCallbackOnClick switches on that id to pick the
     * view model method.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * The 13 passed to mapBindings must exceed the highest slot used, 12, or slot 12 would be out
     * of range.
     */
    public ActivityDownloadManageDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers decide which view reaches which field: tvAction1 is slot 3, tvAction2 slot 1
     * and tvAction3 slot 2.
     */
    private ActivityDownloadManageDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the view model, which is registered at index 0 in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            );
        // Clearing the binding tags after mapping keeps later code from mistaking these views for
        // unbound binding targets.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction1.setTag(null);
        this.tvAction2.setTag(null);
        this.tvAction3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        // Pairing as wired in executeBindings: tvAction1 gets id 3 (deleteSelected), tvAction2
        // gets id 1 (toggleManage) and tvAction3 gets id 2 (toggleSelectAll).
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first pass so the click listeners are attached.
        invalidateAll();
    }

    /**
     * Sets only flag 0x2, the flag that attaches listeners, and replaces any pending 0x1 flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty flag is still set and not yet consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 20 is the one this binding treats as its view model; any other id is rejected
     * with false, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((com.telveria.ykt.ui.download.main.DownloadManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from the old view model to the new one at local
     * field 0, so changes from a view model that has been swapped out are no longer seen.
     */
    @Override
    public void setViewModel(com.telveria.ykt.ui.download.main.DownloadManagerViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The order matters: mViewModel is assigned first, so observers notified for id 20 read
        // the new value.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, exists; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telveria.ykt.ui.download.main.DownloadManagerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the binding dirty and returns true so a rebind follows; any other
     * field id is ignored.
     */
    private boolean onChangeViewModel(com.telveria.ykt.ui.download.main.DownloadManagerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during the pass
     * sets a fresh flag and causes another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telveria.ykt.ui.download.main.DownloadManagerViewModel viewModel = mViewModel;
        // For example, after setViewModel alone dirtyFlags is 0x1, this test fails, and no view is
        // touched; after invalidateAll it is 0x2 and the listeners are attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvAction1.setOnClickListener(mCallback3);
            this.tvAction2.setOnClickListener(mCallback1);
            this.tvAction3.setOnClickListener(mCallback2);
        }
    }

    /**
     * The source id is the id given to the OnClickListener that fired, not a view id.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so the null check and the call use the
        // same object; with no view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telveria.ykt.ui.download.main.DownloadManagerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleManage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telveria.ykt.ui.download.main.DownloadManagerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleSelectAll();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.telveria.ykt.ui.download.main.DownloadManagerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deleteSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
