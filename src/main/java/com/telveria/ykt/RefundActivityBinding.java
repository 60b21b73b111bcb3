/*
 * Exposes the views of the activity_refund layout as typed final fields, and offers static
 * factories that inflate that layout or attach to an existing view tree. The short overloads
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_refund, leaving
 * the view lookup to the concrete subclass.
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

public abstract class RefundActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.ImageView ivToolbarBack;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView tvRefundRecord;

    /**
     * Views arrive in alphabetical order of field name (flContainer, ivToolbarBack, refreshLayout,
     * title, tvRefundRecord), which is not their order in the layout.
     */
    protected RefundActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout flContainer,
        android.widget.ImageView ivToolbarBack,
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
        android.widget.TextView title,
        android.widget.TextView tvRefundRecord) {
        // RefundActivityBindingImpl passes zero as the count of observed fields, since this layout
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once, so it keeps pointing at the view found when the binding was
        // built.
        this.flContainer = flContainer;
        this.ivToolbarBack = ivToolbarBack;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.tvRefundRecord = tvRefundRecord;
    }

    @NonNull
    public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the inflated root element;
        // the element is not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RefundActivityBinding>inflateInternal(inflater, R.layout.activity_refund, root, attachToRoot, component);
    }

    @NonNull
    public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ attributes are not resolved
        // against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RefundActivityBinding>inflateInternal(inflater, R.layout.activity_refund, null, false, component);
    }

    public static RefundActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefundActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated activity_refund layout so that the cast to
        // RefundActivityBinding holds.
        return (RefundActivityBinding)bind(component, view, R.layout.activity_refund);
    }
}
