/*
 * Exposes the download-delete dialog's cancel, confirm and title text views as final fields, plus
 * one bindable dialog variable that subclasses set. Static factories either inflate
 * dialog_download_delete or bind an existing view. The overloads without a component pass
 * DataBindingUtil's default to deprecated ones that name the layout id.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public abstract class DialogDownloadDeleteBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnCancel;

    @NonNull
    public final android.widget.TextView btnConfirm;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The dialog object the layout binds to. It is protected so the implementation's setDialog can
     * assign it, and it stays null until something does.
     */
    @Bindable
    protected com.telveria.ykt.ui.dialog.DownloadDeleteDialog mDialog;

    protected DialogDownloadDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView btnCancel,
        android.widget.TextView btnConfirm,
        android.widget.TextView titleText) {
        // _localFieldCount is the number of observed local fields the base tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.titleText = titleText;
    }

    /**
     * Left abstract so the implementation controls how the new dialog is stored and what rebind it
     * triggers.
     */
    public abstract void setDialog(@Nullable com.telveria.ykt.ui.dialog.DownloadDeleteDialog dialog);

    @Nullable
    public com.telveria.ykt.ui.dialog.DownloadDeleteDialog getDialog() {
        // Returns the last value assigned to mDialog, which may be null.
        return mDialog;
    }

    @NonNull
    public static DialogDownloadDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot decides whether the view is added to root. root otherwise only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDownloadDeleteBinding>inflateInternal(inflater, R.layout.dialog_download_delete, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDownloadDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment.
        return ViewDataBinding.<DialogDownloadDeleteBinding>inflateInternal(inflater, R.layout.dialog_download_delete, null, false, component);
    }

    public static DialogDownloadDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDownloadDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_download_delete for the layout id and the cast to match.
        return (DialogDownloadDeleteBinding)bind(component, view, R.layout.dialog_download_delete);
    }
}
