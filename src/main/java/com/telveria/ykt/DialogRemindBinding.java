/*
 * Declares the ensureButton and titleText views of the dialog_remind layout and the static
 * factories for a binding of it. The factories either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument fills in the default
 * component from DataBindingUtil and calls the fuller overload, which passes the layout id to the
 * data binding runtime.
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

public abstract class DialogRemindBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView ensureButton;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The views arrive already found by the subclass constructor; _localFieldCount tells the
     * runtime how many observable fields to watch.
     */
    protected DialogRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView ensureButton,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ensureButton = ensureButton;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRemindBinding>inflateInternal(inflater, R.layout.dialog_remind, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the inflated view is returned
        // unattached and gets no layout parameters from a parent.
        return ViewDataBinding.<DialogRemindBinding>inflateInternal(inflater, R.layout.dialog_remind, null, false, component);
    }

    public static DialogRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRemindBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding class to build, so view must come from
        // dialog_remind for this cast to hold.
        return (DialogRemindBinding)bind(component, view, R.layout.dialog_remind);
    }
}
