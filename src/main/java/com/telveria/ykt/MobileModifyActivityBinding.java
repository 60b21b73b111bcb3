/*
 * Declares the binding contract for the mobile-change screen. It holds public final references to
 * the screen's button, check box, edit fields, labels and toolbar, plus the bindable view model
 * slot. Static factories inflate or bind the activity_mobile_modify layout. A concrete subclass
 * supplies setViewModel and the update logic, and callers obtain an instance through inflate or
 * bind.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.ui.setting.mobilemodify.MobileModifyViewModel;

public abstract class MobileModifyActivityBinding extends ViewDataBinding {

    public final Button submitButton;

    public final CheckBox passwordVisibleBox;

    public final EditText mobileEdit;

    public final EditText codeEdit;

    public final EditText passwordEdit;

    public final ImageView backIcon;

    public final TextView titleText;

    public final RelativeLayout toolbar;

    public final TextView codeLabel;

    public final TextView sendCodeText;

    public final TextView newMobileLabel;

    public final TextView passwordLabel;

    /**
     * Written by setViewModel in the subclass and read back by getViewModel. It is null until a
     * view model is set.
     */
    @Bindable
    protected MobileModifyViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass watches. The
     * view arguments arrive in a fixed order, so a subclass must pass its views in exactly this
     * sequence.
     */
    protected MobileModifyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, CheckBox passwordVisibleBox, EditText mobileEdit, EditText codeEdit, EditText passwordEdit, ImageView backIcon, TextView titleText, RelativeLayout toolbar, TextView codeLabel, TextView sendCodeText, TextView newMobileLabel, TextView passwordLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.passwordVisibleBox = passwordVisibleBox;
        this.mobileEdit = mobileEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.codeLabel = codeLabel;
        this.sendCodeText = sendCodeText;
        this.newMobileLabel = newMobileLabel;
        this.passwordLabel = passwordLabel;
    }

    public abstract void setViewModel(MobileModifyViewModel viewModel);

    public MobileModifyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the inflater uses root only for
     * layout parameters and does not add the view to it.
     */
    public static MobileModifyActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MobileModifyActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<MobileModifyActivityBinding>inflateInternal(inflater, R.layout.activity_mobile_modify, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root gets no layout parameters from a container
     * until it is attached.
     */
    public static MobileModifyActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MobileModifyActivityBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<MobileModifyActivityBinding>inflateInternal(inflater, R.layout.activity_mobile_modify, null, false, component);
    }

    public static MobileModifyActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MobileModifyActivityBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from activity_mobile_modify, the layout passed
        // to bind.
        return (MobileModifyActivityBinding)bind(component, view, R.layout.activity_mobile_modify);
    }
}
