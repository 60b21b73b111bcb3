/*
 * Declares the five views of the activity_goods_detail layout that callers reach through this
 * binding, along with static factories. The views are a content RelativeLayout, a FrameLayout
 * container, a title, and back and share images. The inflate overloads create the views from that
 * layout, with or without a parent, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component argument take the default component from DataBindingUtil and
 * delegate to the deprecated ones.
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

public abstract class GoodsDetailActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnShare;

    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.ImageView toolbarBack;

    /**
     * Parameters come in alphabetical field order, not layout order, so the subclass must match
     * its slot indices to them by name.
     */
    protected GoodsDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView btnShare,
        android.widget.RelativeLayout contentLayout,
        android.widget.FrameLayout flContainer,
        android.widget.TextView title,
        android.widget.ImageView toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShare = btnShare;
        this.contentLayout = contentLayout;
        this.flContainer = flContainer;
        this.title = title;
        this.toolbarBack = toolbarBack;
    }

    @NonNull
    public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GoodsDetailActivityBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
    }

    @NonNull
    public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root gets no layout parameters from a parent and is
        // not attached.
        return ViewDataBinding.<GoodsDetailActivityBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
    }

    public static GoodsDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding class to build for view.
        return (GoodsDetailActivityBinding)bind(component, view, R.layout.activity_goods_detail);
    }
}
