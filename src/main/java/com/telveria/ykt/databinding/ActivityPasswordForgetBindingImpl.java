/*
 * Concrete binding for the forgotten password screen. It maps the root and an inner LinearLayout,
 * plus twelve views by id, into a 14-slot array. It keeps a single dirty flag and has no
 * expressions, so each binding pass only clears that flag. Nothing is observed, so a change never
 * causes a rebind by itself.
 */
package com.telveria.ykt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public class ActivityPasswordForgetBindingImpl extends ActivityPasswordForgetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 13 are the views with ids; slots 0 and 1 hold the two LinearLayouts.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_toolbar_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.et_password_forget_mobile, 5);
        sViewsWithIds.put(R.id.iv_password_forget_clear, 6);
        sViewsWithIds.put(R.id.et_password_forget_code, 7);
        sViewsWithIds.put(R.id.tv_password_forget_get_code, 8);
        sViewsWithIds.put(R.id.et_register_password, 9);
        sViewsWithIds.put(R.id.cb_password_forget_visible, 10);
        sViewsWithIds.put(R.id.et_register_password_confirm, 11);
        sViewsWithIds.put(R.id.cb_password_forget_again_visible, 12);
        sViewsWithIds.put(R.id.btn_password_forget_submit, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, reached through its binding tag rather than an id, is kept private and has no public
     * field.
     */
    private final android.widget.LinearLayout mboundView1;

    public ActivityPasswordForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 must exceed the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed; the slot order here decides which view lands in each
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting flag 0x1 makes hasPendingBindings true until executeBindings runs.
     */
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

    /**
     * Returns true for any id; no variable is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; no view depends on data.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
