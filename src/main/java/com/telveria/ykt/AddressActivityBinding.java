/*
 * Holds final references to the address screen's toolbar back icon, title, browser view, loading
 * overlay, no-data panel and reload button, assigned once by a subclass constructor. Static
 * factories either inflate activity_address or attach to a view already inflated from it. Each
 * factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. Both routes therefore end in ViewDataBinding's inflateInternal or bind, keyed
 * on the same layout id.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the shop address screen (activity_address), giving typed access to its views;
 * the layout declares no variables.
 */
public abstract class AddressActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnReload;
    @NonNull
    public final android.widget.ImageView ivToolbarBack;
    @NonNull
    public final android.widget.RelativeLayout loading;
    @NonNull
    public final android.widget.RelativeLayout rlNoData;
    @NonNull
    public final android.widget.TextView title;
    /**
     * The layout's hybrid browser view, typed as the SDK class the layout declares rather than a
     * platform WebView.
     */
    @NonNull
    public final com.youzan.androidsdk.hybrid.YouzanBrowser webView;

    protected AddressActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, android.widget.Button btnReload, android.widget.ImageView ivToolbarBack,
        android.widget.RelativeLayout loading, android.widget.RelativeLayout rlNoData,
        android.widget.TextView title, com.youzan.androidsdk.hybrid.YouzanBrowser webView) {
        // _localFieldCount is the number of observed local fields the base class tracks. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReload = btnReload;
        this.ivToolbarBack = ivToolbarBack;
        this.loading = loading;
        this.rlNoData = rlNoData;
        this.title = title;
        this.webView = webView;
    }
    /**
     * root supplies the layout parameters, and attachToRoot decides whether the inflated view is
     * also added to root.
     */
    public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast assumes the binding built for R.layout.activity_address is an
        // AddressActivityBinding. A class cast failure here means the layout and binding class
        // disagree.
        return (AddressActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, bindingComponent);
    }
    public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddressActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned view has no parent and no parent-derived
        // layout parameters.
        return (AddressActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address, null, false, bindingComponent);
    }
    public static AddressActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddressActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells the base bind which binding class to build for this existing view.
        return (AddressActivityBinding)bind(bindingComponent, view, R.layout.activity_address);
    }

}
