/*
 * Exposes the views of the activity_order layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_order, so the concrete subclass does the actual view lookup.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public abstract class OrderActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.ImageView ivCustomerService;

    @NonNull
    public final android.widget.ImageView ivToolbarBack;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Parameters come in alphabetical order of field name, not in the order the views appear in
     * the layout, so a subclass must pass each view by name.
     */
    protected OrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout flContainer,
        android.widget.ImageView ivCustomerService,
        android.widget.ImageView ivToolbarBack,
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
        android.widget.TextView title) {
        // The superclass keeps the root view, the component and the count of observed fields;
        // OrderActivityBindingImpl passes zero for that count.
        super(_bindingComponent, _root, _localFieldCount);
        // These fields are final and set only here, so a view swapped into the tree later is not
        // reflected by them.
        this.flContainer = flContainer;
        this.ivCustomerService = ivCustomerService;
        this.ivToolbarBack = ivToolbarBack;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the layout's root element still takes its
        // layout params from root but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderActivityBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
    }

    @NonNull
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the layout's root element have no parent to
        // be resolved against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderActivityBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
    }

    public static OrderActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated activity_order layout for this cast
        // to hold.
        return (OrderActivityBinding)bind(component, view, R.layout.activity_order);
    }
}
