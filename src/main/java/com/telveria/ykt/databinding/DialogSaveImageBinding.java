/*
 * Base binding for the save-image dialog layout. It holds a bindable SaveImageDialog and offers
 * static inflate and bind entry points for R.layout.dialog_save_image. A subclass implements
 * setDialog to store the dialog and schedule a rebind, and getDialog returns whatever was last
 * stored. The overloads without a component fetch the default DataBindingComponent and delegate to
 * the deprecated ones.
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
import com.telveria.ykt.ui.album.SaveImageDialog;

public abstract class DialogSaveImageBinding extends ViewDataBinding {

    @Bindable
    protected SaveImageDialog dialog;

    protected DialogSaveImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation must store the value and mark the binding dirty so that the click targets
     * are rebound.
     */
    public abstract void setDialog(@androidx.annotation.Nullable SaveImageDialog dialog);

    public SaveImageDialog getDialog() {
        return dialog;
    }

    @NonNull
    public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters, and attachToRoot decides whether the view is also
        // added to root.
        return androidx.databinding.ViewDataBinding.<DialogSaveImageBinding>inflateInternal(inflater, R.layout.dialog_save_image, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSaveImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is created detached.
        return androidx.databinding.ViewDataBinding.<DialogSaveImageBinding>inflateInternal(inflater, R.layout.dialog_save_image, null, false, component);
    }

    public static DialogSaveImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSaveImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_save_image layout.
        return (DialogSaveImageBinding) bind(component, view, R.layout.dialog_save_image);
    }
}
