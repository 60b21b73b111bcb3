/*
 * Exposes the twelve views of the activity_register layout as typed final fields: the buttons,
 * text inputs, check boxes and icons a registration screen works with. Static factories either
 * inflate the layout or attach to an existing tree. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated counterparts, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_register so the
 * concrete subclass maps the views.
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

public abstract class RegisterActivityBinding extends ViewDataBinding {

    /**
     * Each field below is final and non-null once built, and the subclass fills it from a slot of
     * its mapped view array.
     */
    @NonNull
    public final android.widget.Button btnRegisterSubmit;

    /**
     * The two CheckBox fields, confirmPasswordVisibleCheck and passwordVisibleCheck, are plain
     * views here; any effect they have on the password inputs lies outside this class.
     */
    @NonNull
    public final android.widget.CheckBox confirmPasswordVisibleCheck;

    /**
     * Five EditText fields hold the code, mobile, password, password confirmation and student name
     * inputs, exactly as the layout declares them.
     */
    @NonNull
    public final android.widget.EditText etRegisterCode;

    @NonNull
    public final android.widget.EditText etRegisterMobile;

    @NonNull
    public final android.widget.EditText etRegisterPassword;

    @NonNull
    public final android.widget.EditText etRegisterPasswordConfirm;

    @NonNull
    public final android.widget.EditText etRegisterStudentName;

    /**
     * The two ImageView fields with Clear in their names are exposed like any other view; this
     * class attaches no listener to them.
     */
    @NonNull
    public final android.widget.ImageView ivRegisterMobileClear;

    @NonNull
    public final android.widget.ImageView ivRegisterStudentNameClear;

    @NonNull
    public final android.widget.CheckBox passwordVisibleCheck;

    @NonNull
    public final android.widget.ImageView toolbarBackIcon;

    @NonNull
    public final android.widget.TextView tvRegisterGetCode;

    /**
     * The twelve views arrive in alphabetical order of field name, from btnRegisterSubmit to
     * tvRegisterGetCode, not in layout order. A subclass has to match each argument to its field
     * by name, because several share a type and a swap would compile without error.
     */
    protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnRegisterSubmit,
        android.widget.CheckBox confirmPasswordVisibleCheck,
        android.widget.EditText etRegisterCode,
        android.widget.EditText etRegisterMobile,
        android.widget.EditText etRegisterPassword,
        android.widget.EditText etRegisterPasswordConfirm,
        android.widget.EditText etRegisterStudentName,
        android.widget.ImageView ivRegisterMobileClear,
        android.widget.ImageView ivRegisterStudentNameClear,
        android.widget.CheckBox passwordVisibleCheck,
        android.widget.ImageView toolbarBackIcon,
        android.widget.TextView tvRegisterGetCode) {
        // RegisterActivityBindingImpl passes zero as the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned only here, so they keep the views found at construction.
        this.btnRegisterSubmit = btnRegisterSubmit;
        this.confirmPasswordVisibleCheck = confirmPasswordVisibleCheck;
        this.etRegisterCode = etRegisterCode;
        this.etRegisterMobile = etRegisterMobile;
        this.etRegisterPassword = etRegisterPassword;
        this.etRegisterPasswordConfirm = etRegisterPasswordConfirm;
        this.etRegisterStudentName = etRegisterStudentName;
        this.ivRegisterMobileClear = ivRegisterMobileClear;
        this.ivRegisterStudentNameClear = ivRegisterStudentNameClear;
        this.passwordVisibleCheck = passwordVisibleCheck;
        this.toolbarBackIcon = toolbarBackIcon;
        this.tvRegisterGetCode = tvRegisterGetCode;
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params to the inflated root element and
        // does not receive it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout_ attributes are not applied against a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    public static RegisterActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated activity_register layout for the cast to
        // RegisterActivityBinding to hold.
        return (RegisterActivityBinding)bind(component, view, R.layout.activity_register);
    }
}
