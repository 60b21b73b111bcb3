/*
 * Holds the two TextViews of the sign-out dialog layout and offers static ways to inflate
 * R.layout.dialog_sign_out or bind a view that is already inflated. The overloads without a
 * component fetch the default DataBindingComponent and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public abstract class DialogSignOutBinding extends ViewDataBinding {

    /**
     * Both fields are final and are set once, from the subclass constructor's arguments.
     */
    public final android.widget.TextView tvSignOutDialogSubmit;
    public final android.widget.TextView tvSignOutDialogTips;

    /**
     * A subclass must pass the submit view first and the tips view second.
     */
    protected DialogSignOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   android.widget.TextView tvSignOutDialogSubmit,
                                   android.widget.TextView tvSignOutDialogTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSignOutDialogSubmit = tvSignOutDialogSubmit;
        this.tvSignOutDialogTips = tvSignOutDialogTips;
    }

    @NonNull
    public static DialogSignOutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSignOutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters, and attachToRoot decides whether the view is also
        // added to root.
        return androidx.databinding.ViewDataBinding.<DialogSignOutBinding>inflateInternal(inflater, R.layout.dialog_sign_out, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSignOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSignOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is created detached.
        return androidx.databinding.ViewDataBinding.<DialogSignOutBinding>inflateInternal(inflater, R.layout.dialog_sign_out, null, false, component);
    }

    public static DialogSignOutBinding bind(@NonNull View view) {
        // Binds an existing view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSignOutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_sign_out layout.
        return (DialogSignOutBinding) bind(component, view, R.layout.dialog_sign_out);
    }
}
