/*
 * Holds typed references to the seven views of the activity_nick_name_modify layout and to the
 * bound NickNameModifyViewModel. Static factories inflate or bind that layout through
 * ViewDataBinding.inflateInternal or bind, and the variants without a component argument use
 * DataBindingUtil's default component. setViewModel is left abstract; a subclass stores into the
 * protected viewModel field, which getViewModel returns.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.ui.personalinfoedit.nicknamemodify.NickNameModifyViewModel;

public abstract class NickNameModifyActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText nickNameEdit;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView nameLabel;
    @Bindable
    protected NickNameModifyViewModel viewModel;

    /**
     * The caller supplies views already cast from the binding array, and _localFieldCount is the
     * number of observable objects the subclass watches.
     */
    protected NickNameModifyActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText nickNameEdit, ImageView clearImage, TextView confirmText,
        TextView labelText, RelativeLayout toolbar, TextView counterText, TextView nameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickNameEdit = nickNameEdit;
        this.clearImage = clearImage;
        this.confirmText = confirmText;
        this.labelText = labelText;
        this.toolbar = toolbar;
        this.counterText = counterText;
        this.nameLabel = nameLabel;
    }

    public abstract void setViewModel(@Nullable NickNameModifyViewModel viewModel);

    /**
     * Null until setViewModel has been called, then the most recent value passed to it.
     */
    @Nullable
    public NickNameModifyViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static NickNameModifyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NickNameModifyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_nick_name_modify under root; the new view is attached to root only
        // when attachToRoot is true.
        return ViewDataBinding.<NickNameModifyActivityBinding>inflateInternal(inflater, R.layout.activity_nick_name_modify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NickNameModifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement of the returned root to the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NickNameModifyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<NickNameModifyActivityBinding>inflateInternal(inflater, R.layout.activity_nick_name_modify, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from activity_nick_name_modify; the cast in the overload below
     * relies on the view coming from that layout.
     */
    public static NickNameModifyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NickNameModifyActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (NickNameModifyActivityBinding)bind(bindingComponent, view, R.layout.activity_nick_name_modify);
    }
}
