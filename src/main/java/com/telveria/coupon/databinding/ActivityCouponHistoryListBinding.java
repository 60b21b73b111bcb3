/*
 * Declares typed handles to the coupon history list views, plus static factories that create them.
 * Each overload without a binding component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. The inflate twins call ViewDataBinding.inflateInternal with
 * R.layout.activity_coupon_history_list, and the bindView twin binds an already inflated view.
 * ActivityCouponHistoryListBindingImpl supplies the views to the protected constructor.
 */
package com.telveria.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.coupon.R;
import com.telveria.ykt.framework.databinding.LayoutToolbarBinding;
import com.telveria.ykt.framework.widget.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 功能说明：活动优惠券历史列表数据绑定
 * activity_coupon_history_list.xml镜像
 */
public abstract class ActivityCouponHistoryListBinding extends ViewDataBinding {

    //region 视图
    @NonNull
    public final CustomRefreshHeader refreshHeader;

    /**
     * refreshLayout
     * 刷新用
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Fixed at construction; the Impl subclass takes it from binding slot 4, the view with id
     * rv_list_coupon.
     */
    @NonNull
    public final RecyclerView rvListCoupon;

    /**
     * 引入的标题栏布局的数据绑定
     */
    @NonNull
    public final LayoutToolbarBinding toolbarBinding;

    //endregion
    //region abstract
    protected ActivityCouponHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull CustomRefreshHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull RecyclerView rvListCoupon,  @NonNull LayoutToolbarBinding toolbarBinding) {
        // The super call must come first, and the four views are then stored once as final fields
        // so callers reach them directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.rvListCoupon = rvListCoupon;
        this.toolbarBinding = toolbarBinding;
    }

    //endregion
    //region inflate
    @NonNull
    public static ActivityCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because, for this layout, DataBinderMapperImpl constructs
        // ActivityCouponHistoryListBindingImpl, a subclass, when the root tag matches.
        return ((ActivityCouponHistoryListBinding)ViewDataBinding.<ActivityCouponHistoryListBinding>inflateInternal(inflater, R.layout.activity_coupon_history_list, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ActivityCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Differs from the three-argument overload in giving no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * param inflater
     * return inflate
     */
    @NonNull
    @Deprecated
    public static ActivityCouponHistoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached, and no parent
        // layout params are applied to it.
        return ((ActivityCouponHistoryListBinding)ViewDataBinding.<ActivityCouponHistoryListBinding>inflateInternal(inflater, R.layout.activity_coupon_history_list, null, false, bindingComponent));
    }

    //endregion
    //region bindView
    public static ActivityCouponHistoryListBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * param view
     * return bindView
     */
    @Deprecated
    public static ActivityCouponHistoryListBinding bindView(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must carry the tag layout/activity_coupon_history_list_0. Otherwise
        // DataBinderMapperImpl throws IllegalArgumentException, or RuntimeException when the tag
        // is missing.
        return (ActivityCouponHistoryListBinding)bind(bindingComponent, view, R.layout.activity_coupon_history_list);
    }
    //endregion

}
