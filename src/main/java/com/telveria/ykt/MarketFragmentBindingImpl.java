/*
 * Implements the fragment_market binding. Its constructor maps the layout into a twelve-slot
 * array, passes ten of the slots to the base class and keeps the root FrameLayout and a
 * LinearLayout privately. No variables are stored and no fields are observed, so the binding cycle
 * tracks a single dirty bit in mDirtyFlags. invalidateAll sets that bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. Every read and
 * write of the flag in these methods happens under the instance lock.
 */
package com.telveria.ykt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MarketFragmentBindingImpl extends MarketFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 and 1 have no entry here and are
     * read directly as rootFrame and container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_toolbar, 2);
        // Slot 3 is the slot the constructor casts to SmartRefreshLayout and stores as
        // refreshLayout.
        sViewsWithIds.put(2131297360, 3);
        sViewsWithIds.put(R.id.refresh_header, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.rl_no_data, 6);
        sViewsWithIds.put(R.id.iv_no_data, 7);
        sViewsWithIds.put(R.id.tv_no_data_tip, 8);
        sViewsWithIds.put(R.id.btn_reload, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.iv_custom_service, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Starts at -1 and becomes 1 when invalidateAll runs at the end of the constructor. Any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public MarketFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length. The highest slot used is 11 (iv_custom_service), so slots 0
        // through 11 fit exactly, and any new slot 12 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MarketFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is watched, which is why onFieldChange
        // returns false. Each cast takes its slot from sViewsWithIds; for example, slot 9
        // (btn_reload) becomes btnReload.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[2]
            , (com.telveria.ykt.widgets.DragImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.telveria.ykt.framework.widget.CustomRefreshHeader) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.tencent.smtt.sdk.WebView) bindings[5]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Tags on the two private views are cleared after mapping. setRootTag then stores this
        // binding on root's tag.
        this.rootFrame.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so that one pass is requested as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called only after the synchronized block has been left, so scheduling
        // does not hold this binding's monitor.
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression is bound, so a pass only clears the flag. After that,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
