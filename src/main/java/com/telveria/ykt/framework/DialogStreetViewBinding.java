/*
 * Abstract binding for dialog_street_view that exposes four views as public final fields and
 * declares three bindable variables: a StreetViewClickHandler and two Boolean visibility switches.
 * Each variable has a protected field and a getter here. Its setter is abstract so the
 * implementation can set a dirty bit, notify observers and request a rebind. The inflate and
 * bindView factories work as in the other bindings. Overloads without a component supply
 * DataBindingUtil's default component, then call inflateInternal or bind with
 * R.layout.dialog_street_view.
 */
package com.telveria.ykt.framework;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

public abstract class DialogStreetViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set once in the constructor. DialogStreetViewBindingImpl passes slot 6, the view with id
     * layout_bottom.
     */
    public final LinearLayout layoutBottom;
    public final LoadMoreSwipeRefreshLayout refreshLayout;
    public final TextView secondaryText;
    /**
     * Filled from slot 4, the view with id tv_title.
     */
    public final TextView primaryText;

    /**
     * Parameters are ordered layoutBottom, refreshLayout, secondaryText, primaryText. The
     * implementation passes binding slots 6, 5, 2 and 4 in that order.
     */
    protected DialogStreetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout layoutBottom,
                                      LoadMoreSwipeRefreshLayout refreshLayout,
                                      TextView secondaryText,
                                      TextView primaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.refreshLayout = refreshLayout;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
    }

    public abstract void setHandler(com.telveria.ykt.framework.support.dialog.StreetViewClickHandler handler);

    /**
     * null until setHandler is called. While it is null, executeBindings installs no click
     * listeners.
     */
    @Bindable
    protected com.telveria.ykt.framework.support.dialog.StreetViewClickHandler handler;
    public com.telveria.ykt.framework.support.dialog.StreetViewClickHandler getHandler() {
        return handler;
    }

    public abstract void setFirstVisible(Boolean firstVisible);

    /**
     * Boxed, so it can be null. The implementation unboxes it with safeUnbox, which turns null
     * into false and hides the view.
     */
    @Bindable
    protected Boolean firstVisible;
    public Boolean getFirstVisible() {
        return firstVisible;
    }

    public abstract void setSecondVisible(Boolean secondVisible);

    /**
     * Also boxed and null-tolerant. It controls the visibility of two views, one of them
     * secondaryText.
     */
    @Bindable
    protected Boolean secondVisible;
    public Boolean getSecondVisible() {
        return secondVisible;
    }

    @NonNull
    public static DialogStreetViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogStreetViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStreetViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  Object _bindingComponent) {
        return (DialogStreetViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_street_view,
                root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogStreetViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  Object _bindingComponent) {
        // With a null root and attachToRoot false, the returned tree is detached.
        return (DialogStreetViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_street_view,
                null, false, _bindingComponent);
    }

    @NonNull
    public static DialogStreetViewBinding bindView(@NonNull View _root) {
        return bindView(_root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStreetViewBinding bindView(@NonNull View _root, Object _bindingComponent) {
        // The root must carry the tag "layout/dialog_street_view_0" or the mapper throws.
        return (DialogStreetViewBinding) bind(_bindingComponent, _root, R.layout.dialog_street_view
        );
    }
}
