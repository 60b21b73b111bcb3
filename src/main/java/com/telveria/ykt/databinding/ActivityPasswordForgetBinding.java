/*
 * Holds typed references to the views of the activity_password_forget layout: a toolbar with back
 * image and title, mobile and code inputs with a clear button and a get-code text view, two
 * password inputs each paired with a visibility check box, and a submit text view. Instances come
 * only from the static inflate and bind methods, which give the layout id to ViewDataBinding so
 * the library can build the concrete subclass. There are no bindable variables, so screen logic
 * must use these fields directly.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

/**
 * Abstract, with no variables, so the subclass only supplies the views.
 */
public abstract class ActivityPasswordForgetBinding extends ViewDataBinding {

    // fields
    public final TextView btnPasswordForgetSubmit;

    public final CheckBox cbPasswordForgetAgainVisible;

    public final CheckBox cbPasswordForgetVisible;

    public final EditText etPasswordForgetCode;

    public final EditText etPasswordForgetMobile;

    public final EditText etRegisterPassword;

    public final EditText etRegisterPasswordConfirm;

    /**
     * An ImageButton, separate from the ImageView used for the toolbar back image.
     */
    public final ImageButton ivPasswordForgetClear;

    public final ImageView ivToolbarBack;

    public final TextView title;

    public final RelativeLayout toolbar;

    public final TextView tvPasswordForgetGetCode;

    // methods
    protected ActivityPasswordForgetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btnPasswordForgetSubmit, CheckBox cbPasswordForgetAgainVisible,
        CheckBox cbPasswordForgetVisible, EditText etPasswordForgetCode,
        EditText etPasswordForgetMobile, EditText etRegisterPassword,
        EditText etRegisterPasswordConfirm, ImageButton ivPasswordForgetClear,
        ImageView ivToolbarBack, TextView title, RelativeLayout toolbar,
        TextView tvPasswordForgetGetCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPasswordForgetSubmit = btnPasswordForgetSubmit;
        this.cbPasswordForgetAgainVisible = cbPasswordForgetAgainVisible;
        this.cbPasswordForgetVisible = cbPasswordForgetVisible;
        this.etPasswordForgetCode = etPasswordForgetCode;
        this.etPasswordForgetMobile = etPasswordForgetMobile;
        this.etRegisterPassword = etRegisterPassword;
        this.etRegisterPasswordConfirm = etRegisterPasswordConfirm;
        this.ivPasswordForgetClear = ivPasswordForgetClear;
        this.ivToolbarBack = ivToolbarBack;
        this.title = title;
        this.toolbar = toolbar;
        this.tvPasswordForgetGetCode = tvPasswordForgetGetCode;
    }

    /**
     * Uses the default binding component.
     */
    public static ActivityPasswordForgetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot controls whether the tree is added to root.
     */
    @Deprecated
    public static ActivityPasswordForgetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_forget, root, attachToRoot, component);
    }

    public static ActivityPasswordForgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordForgetBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_forget, null, false, component);
    }

    /**
     * Binds an existing tree.
     */
    public static ActivityPasswordForgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for views inflated from activity_password_forget.
     */
    @Deprecated
    public static ActivityPasswordForgetBinding bind(View view,
            Object component) {
        return (ActivityPasswordForgetBinding)bind(component, view, R.layout.activity_password_forget);
    }
}
