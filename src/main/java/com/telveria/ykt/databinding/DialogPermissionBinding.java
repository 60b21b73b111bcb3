/*
 * Declares typed handles to the views of the permission dialog layout, along with static entry
 * points that inflate R.layout.dialog_permission or bind a view that is already inflated. The
 * overloads without a component fetch the default DataBindingComponent and pass it to their
 * deprecated twins. Those twins call ViewDataBinding.inflateInternal or bind. A subclass supplies
 * the eleven views, one Button and ten TextViews, through the protected constructor, and the
 * public fields are fixed from then on.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {

    /**
     * These fields are final and are assigned only in the constructor, so a binding always points
     * at the same views for its whole life.
     */
    public final android.widget.Button btnConfirm;
    public final android.widget.TextView tvPermissionCamera;
    public final android.widget.TextView tvPermissionCameraTips;
    public final android.widget.TextView tvPermissionDevice;
    public final android.widget.TextView tvPermissionDeviceTips;
    public final android.widget.TextView tvPermissionRecord;
    public final android.widget.TextView tvPermissionRecordTips;
    public final android.widget.TextView tvPermissionStorage;
    public final android.widget.TextView tvPermissionStorageTips;
    public final android.widget.TextView tvPermissionSubTitle;
    public final android.widget.TextView tvPermissionTitle;

    /**
     * The view arguments come in this fixed order. A subclass must pass its slots in exactly this
     * order, whatever slot numbers the views hold.
     */
    protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      android.widget.Button btnConfirm,
                                      android.widget.TextView tvPermissionCamera,
                                      android.widget.TextView tvPermissionCameraTips,
                                      android.widget.TextView tvPermissionDevice,
                                      android.widget.TextView tvPermissionDeviceTips,
                                      android.widget.TextView tvPermissionRecord,
                                      android.widget.TextView tvPermissionRecordTips,
                                      android.widget.TextView tvPermissionStorage,
                                      android.widget.TextView tvPermissionStorageTips,
                                      android.widget.TextView tvPermissionSubTitle,
                                      android.widget.TextView tvPermissionTitle
    ) {
        // _localFieldCount is the number of observable fields the binding tracks. The shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tvPermissionCamera = tvPermissionCamera;
        this.tvPermissionCameraTips = tvPermissionCameraTips;
        this.tvPermissionDevice = tvPermissionDevice;
        this.tvPermissionDeviceTips = tvPermissionDeviceTips;
        this.tvPermissionRecord = tvPermissionRecord;
        this.tvPermissionRecordTips = tvPermissionRecordTips;
        this.tvPermissionStorage = tvPermissionStorage;
        this.tvPermissionStorageTips = tvPermissionStorageTips;
        this.tvPermissionSubTitle = tvPermissionSubTitle;
        this.tvPermissionTitle = tvPermissionTitle;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies the layout parameters, and attachToRoot decides
        // whether the new view is also added to root.
        return androidx.databinding.ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is created detached and without parent
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
    }

    public static DialogPermissionBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_permission layout, because bind looks
        // up the binding by that layout id.
        return (DialogPermissionBinding) bind(component, view, R.layout.dialog_permission);
    }
}
