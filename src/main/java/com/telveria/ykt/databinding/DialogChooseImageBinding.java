/*
 * Base type for the dialog_choose_image binding; it holds one ChooseImageDialog property and the
 * usual factories. Callers get an instance through inflate or bind, all keyed by
 * R.layout.dialog_choose_image. They then hand the dialog to setChooseImageDialog, which the
 * concrete subclass implements. This class only reads mChooseImageDialog, so getChooseImageDialog
 * returns null until a subclass stores a value.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.ui.album.ChooseImageDialog;

/**
 * The abstract base for the choose-image dialog. It exposes one bindable chooseImageDialog
 * variable, whose clicks are wired in the subclass.
 */
public abstract class DialogChooseImageBinding extends ViewDataBinding {

    @Bindable
    protected ChooseImageDialog mChooseImageDialog;

    protected DialogChooseImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No view fields are declared here, so construction only sets up the library base.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setChooseImageDialog(@androidx.annotation.Nullable ChooseImageDialog chooseImageDialog);

    public ChooseImageDialog getChooseImageDialog() {
        return mChooseImageDialog;
    }

    @NonNull
    public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, so only callers that need a different component use
        // the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogChooseImageBinding>inflateInternal(inflater, R.layout.dialog_choose_image, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root view comes back detached.
        return androidx.databinding.ViewDataBinding.<DialogChooseImageBinding>inflateInternal(inflater, R.layout.dialog_choose_image, null, false, component);
    }

    /**
     * Binds an existing dialog_choose_image view.
     */
    public static DialogChooseImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChooseImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a binding made for the layout id given.
        return (DialogChooseImageBinding) bind(component, view, R.layout.dialog_choose_image);
    }
}
