/*
 * Holds typed references to the eleven id-bearing views of the upgrade dialog and tracks whether a
 * rebind is pending. The public constructor gathers the views into a twelve-slot array. The
 * private one passes slots 1 to 11 to the superclass, keeps slot 0 as the root LinearLayout and
 * marks everything dirty. With no variables or observed fields, executeBindings only clears the
 * dirty flag.
 */
package com.telveria.ykt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public class DialogUpgradeDataBingdingImpl extends DialogUpgradeDataBingding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings, and these slots must match the
     * casts in the private constructor; for example, tv_upgrade_now goes to slot 10 and is passed
     * as a TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_upgrade_top, 1);
        sViewsWithIds.put(R.id.cl_upgrade_download_progress, 2);
        sViewsWithIds.put(R.id.pb_upgrade_download_progress, 3);
        sViewsWithIds.put(R.id.tv_upgrade_download_progress, 4);
        sViewsWithIds.put(R.id.tvUpgradeDownLoadSize, 5);
        sViewsWithIds.put(R.id.tv_upgrade_download_cancel, 6);
        sViewsWithIds.put(R.id.cl_upgrade_download_menu, 7);
        sViewsWithIds.put(R.id.tv_upgrade_title, 8);
        sViewsWithIds.put(R.id.tv_upgrade_info, 9);
        sViewsWithIds.put(R.id.tv_upgrade_now, 10);
        sViewsWithIds.put(R.id.iv_upgrade_cancel, 11);
    }
    // views
    private final LinearLayout rootLayout;

    public DialogUpgradeDataBingdingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogUpgradeDataBingdingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields. The casts reorder the slots into the
        // superclass parameter order, starting with slot 7 and ending with slot 8.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single flag and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions, so clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
