/*
 * Holds typed references to the eight views of the new_password_pop layout and to the bound
 * NewPasswordDialogViewModel, and offers static factories that inflate or bind that layout. Every
 * factory passes R.layout.new_password_pop to ViewDataBinding.inflateInternal or to bind. The
 * variants without a component argument use DataBindingUtil's default component. setViewModel is
 * abstract. A subclass stores the model in the protected viewModel field, and getViewModel reads
 * it back.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.ui.mine.NewPasswordDialogViewModel;

public abstract class NewPasswordPopBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText newPasswordEdit;
    @NonNull
    public final EditText confirmPasswordEdit;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerLine;
    @Bindable
    protected NewPasswordDialogViewModel viewModel;

    /**
     * _localFieldCount is how many observable objects the subclass tracks. The views arrive
     * already cast from the binding array and are kept as final fields for direct access.
     */
    protected NewPasswordPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, EditText newPasswordEdit, EditText confirmPasswordEdit,
        ImageView closeImage, RelativeLayout contentLayout, RelativeLayout titleBar,
        TextView titleText, View dividerLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.newPasswordEdit = newPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.dividerLine = dividerLine;
    }

    public abstract void setViewModel(@Nullable NewPasswordDialogViewModel viewModel);

    /**
     * Returns whatever was last passed to setViewModel, or null if it was never called.
     */
    @Nullable
    public NewPasswordDialogViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static NewPasswordPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the component currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPasswordPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates new_password_pop under root and attaches the result only when attachToRoot is
        // true; root may be null, in which case nothing is attached.
        return ViewDataBinding.<NewPasswordPopBinding>inflateInternal(inflater, R.layout.new_password_pop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewPasswordPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPasswordPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<NewPasswordPopBinding>inflateInternal(inflater, R.layout.new_password_pop, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated, using the default component; the cast below assumes
     * the view came from new_password_pop.
     */
    public static NewPasswordPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPasswordPopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NewPasswordPopBinding)bind(bindingComponent, view, R.layout.new_password_pop);
    }
}
