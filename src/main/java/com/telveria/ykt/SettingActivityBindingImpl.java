/*
 * Concrete binding for the settings layout that only locates views. mapBindings collects the root,
 * two tagged inner LinearLayouts and seventeen id-mapped views into a 20-slot array, and the
 * constructor hands them to the base class fields. There are no variables or observed objects. As
 * a result, setVariable stores nothing, onFieldChange never requests a rebind, and executeBindings
 * only clears the pending flag that invalidateAll set.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingActivityBindingImpl extends SettingActivityBinding {

    /**
     * Slots 3 to 19 come from view ids; slots 0 to 2 are the root and the two inner LinearLayouts,
     * which are located by tag.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.iv_toolbar_back, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.rl_setting_account_safe, 6);
        viewIdMap.put(R.id.rl_setting_feedback, 7);
        viewIdMap.put(R.id.rl_setting_cache_clear, 8);
        viewIdMap.put(R.id.iv_setting_right_arrow, 9);
        viewIdMap.put(R.id.tv_setting_cache_size, 10);
        viewIdMap.put(R.id.rl_setting_ykt_service, 11);
        viewIdMap.put(R.id.rl_setting_represent_public, 12);
        viewIdMap.put(R.id.rl_setting_about_ykt, 13);
        viewIdMap.put(R.id.rl_setting_about_version_check, 14);
        viewIdMap.put(R.id.iv_version_check_arrow, 15);
        viewIdMap.put(R.id.tv_version_check, 16);
        viewIdMap.put(R.id.tv_version_check_red_point, 17);
        viewIdMap.put(R.id.loading, 18);
        viewIdMap.put(R.id.tv_login_out, 19);
    }
    /**
     * The root and the two inner layouts get no public field; the binding holds them privately.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    private final LinearLayout footerLayout;
    private long dirtyFlags = -1L;

    public SettingActivityBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // 20 slots, matching indexes 0 to 19 read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }

    private SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Argument order must follow the base constructor's parameter list, not slot order. For
        // example, the first argument, the settings arrow, is slot 9, and the toolbar back icon is
        // slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[15]
            , (ProgressBar) bindings[18]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending bit so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it replaces the initial value of -1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and any value, while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to write, so clearing the flags is the whole pass; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
