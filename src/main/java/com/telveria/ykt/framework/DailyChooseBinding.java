/*
 * Abstract data-binding base for the dialog_daily_list_choose layout. It holds one bindable
 * DialogClickHandler and offers static factories that either inflate the layout or bind a view
 * that is already inflated. Each overload without a component passes DataBindingUtil's default
 * component on to the overload that takes one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id, and DataBinderMapperImpl then builds
 * DailyChooseBindingImpl as the concrete type. setHandler is abstract so that the implementation
 * can mark itself dirty and rebind.
 */
package com.telveria.ykt.framework;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DailyChooseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The implementation's executeBindings reads this handler to wire both click listeners; it
     * stays null until setHandler is called.
     */
    @Bindable
    protected com.telveria.ykt.framework.support.dialog.DialogClickHandler mHandler;

    protected DailyChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public com.telveria.ykt.framework.support.dialog.DialogClickHandler getHandler() {
        return mHandler;
    }

    public abstract void setHandler(com.telveria.ykt.framework.support.dialog.DialogClickHandler handler);

    @NonNull
    public static DailyChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DailyChooseBinding inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DailyChooseBinding inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot,
                                             Object _bindingComponent) {
        // The cast holds because the mapper returns DailyChooseBindingImpl whenever the root is
        // tagged for this layout.
        return (DailyChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_daily_list_choose,
                root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DailyChooseBinding inflate(@NonNull LayoutInflater inflater,
                                             Object _bindingComponent) {
        // With a null root and attachToRoot false, the returned binding owns a detached view tree
        // that the caller must add somewhere.
        return (DailyChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_daily_list_choose,
                null, false, _bindingComponent);
    }

    @NonNull
    public static DailyChooseBinding bindView(@NonNull View _root) {
        return bindView(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DailyChooseBinding bindView(@NonNull View _root, Object _bindingComponent) {
        // The root must carry the tag "layout/dialog_daily_list_choose_0". Otherwise the mapper
        // throws instead of returning a binding.
        return (DailyChooseBinding) bind(_bindingComponent, _root, R.layout.dialog_daily_list_choose
        );
    }
}
