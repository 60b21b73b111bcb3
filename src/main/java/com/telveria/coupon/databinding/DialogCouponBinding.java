/*
 * Holds typed handles to the coupon dialog's eight views and the static ways to get a binding for
 * R.layout.dialog_coupon. DialogCouponBindingImpl takes the views from the inflated tree and
 * passes them to the protected constructor, which stores them in public final fields. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated ones. Those either
 * inflate through ViewDataBinding.inflateInternal or bind an existing view.
 */
package com.telveria.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.coupon.R;
import com.telveria.ykt.framework.widget.recycler.MaxRecyclerView;

/**
 * 功能说明：
 * 优惠券弹框数据绑定
 * dialog_coupon
 */
public abstract class DialogCouponBinding extends ViewDataBinding {

    //region constructors
    protected DialogCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rule, ImageView close, ImageView head, ImageView ruleIcon
        , MaxRecyclerView coupon, TextView button, TextView ruleText, View bottom) {
        // Parameters are renamed when stored: rule becomes ruleLayout, close closeIcon, head
        // headerIcon, coupon couponRecycler, button buttonText and bottom bottomView.
        super(_bindingComponent, _root, _localFieldCount);
        this.ruleLayout = rule;
        this.closeIcon = close;
        this.headerIcon = head;
        this.ruleIcon = ruleIcon;
        this.couponRecycler = coupon;
        this.buttonText = button;
        this.ruleText = ruleText;
        this.bottomView = bottom;
    }

    /**
     * Filled from slot 2, the view with id cl_dialog_coupon_rule.
     */
    public final ConstraintLayout ruleLayout;

    public final ImageView closeIcon;

    public final ImageView headerIcon;
    public final ImageView ruleIcon;

    /**
     * Filled from slot 5, the view with id rv_coupon.
     */
    public final MaxRecyclerView couponRecycler;

    public final TextView buttonText;
    public final TextView ruleText;

    /**
     * A plain View from slot 6, with id view_dialog_coupon_bottom.
     */
    public final View bottomView;
    //endregion

    //region inflate
    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * param inflater  布局填充器
     * param root      根视图
     * param attachToRoot  根视图 是否需要挂载
     * return Binding
     */
    @NonNull
    @Deprecated
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because DataBinderMapperImpl returns DialogCouponBindingImpl when the
        // root tag is layout/dialog_coupon_0.
        return ((DialogCouponBinding)ViewDataBinding.<DialogCouponBinding>inflateInternal(inflater, R.layout.dialog_coupon, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * param inflater
     * return inflate
     */
    @NonNull
    @Deprecated
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root unattached.
        return ((DialogCouponBinding)ViewDataBinding.<DialogCouponBinding>inflateInternal(inflater, R.layout.dialog_coupon, null, false, bindingComponent));
    }

    //endregion
    //region bindView
    public static DialogCouponBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * param view
     * return bindView
     */
    @Deprecated
    public static DialogCouponBinding bindView(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an existing dialog_coupon view; a wrong or missing root tag makes
        // DataBinderMapperImpl throw.
        return (DialogCouponBinding)bind(bindingComponent, view, R.layout.dialog_coupon);
    }
    //endregion
}
