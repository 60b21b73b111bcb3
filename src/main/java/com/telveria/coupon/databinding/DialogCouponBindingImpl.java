/*
 * Concrete dialog binding that sorts the dialog's views into slots and passes them to
 * DialogCouponBinding, with no includes or observed fields and no stored variables. mapBindings
 * fills nine slots: slot 0 is the root, and slots 1 to 8 are the ids in sViewsWithIds. dirtyFlags,
 * guarded by synchronized(this), is set by invalidateAll and cleared by executeBindings, which has
 * no views to update.
 */
package com.telveria.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveria.coupon.R;
import com.telveria.ykt.framework.widget.recycler.MaxRecyclerView;

/**
 * 功能说明：
 * 优惠券弹框数据绑定
 * dialog_coupon
 * 数据绑定模块的实现
 */
public class DialogCouponBindingImpl extends DialogCouponBinding {

    //region 初始化
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings uses only the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dialog_coupon_header, 1);
        sViewsWithIds.put(R.id.cl_dialog_coupon_rule, 2);
        sViewsWithIds.put(R.id.iv_dialog_coupon_rule, 3);
        sViewsWithIds.put(R.id.tv_dialog_coupon_rule, 4);
        sViewsWithIds.put(R.id.rv_coupon, 5);
        sViewsWithIds.put(R.id.view_dialog_coupon_bottom, 6);
        sViewsWithIds.put(R.id.tv_dialog_coupon_button, 7);
        sViewsWithIds.put(R.id.iv_dialog_coupon_close, 8);
    }
    //endregion

    //region id

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    //endregion

    private long dirtyFlags = 0L - 1;

    public DialogCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogCouponBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Local field count 0 means no fields are observed, and onFieldChange returns false for
        // every call. Slot order follows the parent's parameters; for example, the close icon is
        // slot 8 and the header slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            ,  (MaxRecyclerView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root tag that DataBinderMapperImpl checked before creating this binding.
        this.rootLayout.setTag(null);
        //rootTag
        setRootTag(root);
        invalidateAll();
    }

    //region invalidateAll
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there are no observed fields to track separately.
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
    //endregion

    //region executeBindings
    @Override
    protected void executeBindings() {
        // Only resets the flags; there is no expression to evaluate and no child binding to run.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    //endregion

    /**
     * 功能说明：本布局没有可观察的字段
     * @param localFieldId 局部域Id
     * @param object 对象
     * @param fieldId 域Id
     * @return 是否需要重新绑定
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //region setVariable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    //endregion

}
