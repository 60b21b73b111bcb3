/*
 * Abstract binding for dialog_menu_list that exposes the title TextView and a
 * LoadMoreSwipeRefreshLayout as public final fields and declares no bindable variables. The
 * inflate overloads without a component pass DataBindingUtil's default component to those that
 * call ViewDataBinding.inflateInternal with R.layout.dialog_menu_list. bindView wraps a view
 * already inflated from that layout. The mapper supplies DialogMenuListBindingImpl as the concrete
 * type.
 */
package com.telveria.ykt.framework;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

public abstract class DialogMenuListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set once in the constructor. DialogMenuListBindingImpl fills it from slot 1 of its mapped
     * views.
     */
    public final TextView dialogTitle;
    /**
     * Filled from slot 2, the view with id dialog_list, cast to LoadMoreSwipeRefreshLayout.
     */
    public final LoadMoreSwipeRefreshLayout refreshLayout;

    /**
     * refreshLayout comes before dialogTitle here, the reverse of the field order, so arguments
     * must follow this parameter list.
     */
    protected DialogMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LoadMoreSwipeRefreshLayout refreshLayout,
                                    TextView dialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.dialogTitle = dialogTitle;
    }

    @NonNull
    public static DialogMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMenuListBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMenuListBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object _bindingComponent) {
        return (DialogMenuListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_menu_list,
                root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogMenuListBinding inflate(@NonNull LayoutInflater inflater,
                                                Object _bindingComponent) {
        // With a null root and attachToRoot false, the caller receives a detached tree to attach
        // itself.
        return (DialogMenuListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_menu_list,
                null, false, _bindingComponent);
    }

    @NonNull
    public static DialogMenuListBinding bindView(@NonNull View _root) {
        return bindView(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMenuListBinding bindView(@NonNull View _root, Object _bindingComponent) {
        // The root must carry the tag "layout/dialog_menu_list_0" or the mapper throws.
        return (DialogMenuListBinding) bind(_bindingComponent, _root, R.layout.dialog_menu_list
        );
    }
}
