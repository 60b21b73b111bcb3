/*
 * Concrete binding for the coupon list screen, built by DataBinderMapperImpl from a tagged root
 * view. The public constructor lets mapBindings sort the view tree into five slots, and the
 * private constructor hands those slots to ActivityCouponListBinding. Rebinding state is one
 * dirtyFlags word, read and written under synchronized(this). Apart from clearing that word,
 * executeBindings only runs the included toolbar binding. That binding is also invalidated,
 * observed and given the lifecycle owner together with this one.
 */
package com.telveria.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.coupon.BR;
import com.telveria.ykt.framework.databinding.LayoutToolbarBinding;
import com.telveria.ykt.framework.widget.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 功能说明：活动优惠券列表数据绑定
 * activity_coupon_list.xml镜像
 * 数据绑定模块的实现
 */
public class ActivityCouponListBindingImpl extends ActivityCouponListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root, in slot 0, includes layout_toolbar from the framework module, and its binding
        // goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {com.telveria.ykt.framework.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.telveria.coupon.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.telveria.coupon.R.id.refresh_header, 3);
        sViewsWithIds.put(com.telveria.coupon.R.id.rv_list_coupon, 4);
    }
    // views

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * 0L - 1 is -1 with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private long dirtyFlags = 0L - 1;

    public ActivityCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The slot count 5 must cover slots 0 to 4, the largest index used by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCouponListBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot order differs from parameter order: the header is slot 3, the refresh layout slot
        // 2, the RecyclerView slot 4 and the toolbar slot 1.
        super(bindingComponent, root, 1
            , (CustomRefreshHeader) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (LayoutToolbarBinding) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        //rootTag
        setRootTag(root);
        // Called last, after every field is set, because invalidateAll uses toolbarBinding and
        // requests a rebind.
        invalidateAll();
    }

    //region invalidateAll

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    //endregion
    //region setLifecycleOwner

    /**
     * 功能说明：同时设置给引入的标题栏绑定
     * @param lifecycleOwner 生命周期所有者
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding gets the same owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    //endregion

    /**
     * 功能说明：
     * @param localFieldId 局部域Id
     * @param object 对象
     * @param fieldId 域Id
     * @return 是否需要重新绑定
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the toolbar binding; any other id returns false.
                return onToolbarChanged((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 records a toolbar change and is added to any 0x2 already set.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    //region executeBindings

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right after this binding's flags are cleared.
        executeBindingsOn(toolbarBinding);
    }

    //endregion
    //region setVariable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }
    //endregion
}
