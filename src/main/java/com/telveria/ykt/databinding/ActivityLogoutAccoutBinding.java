/*
 * Holds typed references to the views of the activity_logout_accout layout: a confirm button, a
 * check box, six tip text views, and the toolbar as a nested binding. Instances come only from the
 * static inflate and bind methods, which pass the layout id to ViewDataBinding so the library can
 * build the concrete subclass. There are no bindable variables, so the class only gives typed
 * access to the views.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.framework.databinding.LayoutToolbarBinding;

/**
 * Abstract, and has no setters because the layout declares no variables.
 */
public abstract class ActivityLogoutAccoutBinding extends ViewDataBinding {

    // fields
    public final Button btnLogoutAccount;

    public final CheckBox cbLogoutAccount;

    /**
     * A binding for an included layout rather than a View; reach the toolbar's own views through
     * its fields.
     */
    public final LayoutToolbarBinding toolbar;

    public final TextView tvLogoutAccountTip1;

    public final TextView tvLogoutAccountTip2;

    public final TextView tvLogoutAccountTip3;

    public final TextView tvLogoutAccountTip4;

    public final TextView tvLogoutAccountTip5;

    public final TextView tvLogoutAccountTip6;

    // methods
    protected ActivityLogoutAccoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnLogoutAccount, CheckBox cbLogoutAccount, LayoutToolbarBinding toolbar,
        TextView tvLogoutAccountTip1, TextView tvLogoutAccountTip2, TextView tvLogoutAccountTip3,
        TextView tvLogoutAccountTip4, TextView tvLogoutAccountTip5, TextView tvLogoutAccountTip6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogoutAccount = btnLogoutAccount;
        this.cbLogoutAccount = cbLogoutAccount;
        this.toolbar = toolbar;
        this.tvLogoutAccountTip1 = tvLogoutAccountTip1;
        this.tvLogoutAccountTip2 = tvLogoutAccountTip2;
        this.tvLogoutAccountTip3 = tvLogoutAccountTip3;
        this.tvLogoutAccountTip4 = tvLogoutAccountTip4;
        this.tvLogoutAccountTip5 = tvLogoutAccountTip5;
        this.tvLogoutAccountTip6 = tvLogoutAccountTip6;
    }

    /**
     * Uses the default binding component.
     */
    public static ActivityLogoutAccoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the new tree is added to root.
     */
    @Deprecated
    public static ActivityLogoutAccoutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_logout_accout, root, attachToRoot, component);
    }

    public static ActivityLogoutAccoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLogoutAccoutBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_logout_accout, null, false, component);
    }

    /**
     * Binds an existing view tree without inflating.
     */
    public static ActivityLogoutAccoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view came from activity_logout_accout.
     */
    @Deprecated
    public static ActivityLogoutAccoutBinding bind(View view, Object component) {
        return (ActivityLogoutAccoutBinding)bind(component, view, R.layout.activity_logout_accout);
    }
}
