/*
 * Typed holder for the views of pic_verify_code_pop: the close icon, title, code field, code
 * image, confirm button and the layout around them. The concrete subclass passes each view in
 * through the protected constructor. The static inflate and bind methods create or attach to that
 * layout through inflateInternal or bind with its id and cast the result. The overloads without a
 * component use the default one.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PicVerifyCodePopBinding extends ViewDataBinding {
    /**
     * These references are final and set once in the constructor from the mapped bindings array.
     */
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.EditText verifyCodeEdit;
    @NonNull
    public final android.widget.ImageView verifyCodeImage;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.RelativeLayout verifyCodeLayout;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * The parameter order must match the order of the casts in the subclass constructor, because
     * each argument is assigned to the field of the same name.
     */
    protected PicVerifyCodePopBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, android.widget.Button confirmButton,
        android.widget.EditText verifyCodeEdit, android.widget.ImageView verifyCodeImage,
        android.widget.ImageView closeButton, android.widget.RelativeLayout verifyCodeLayout,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.verifyCodeEdit = verifyCodeEdit;
        this.verifyCodeImage = verifyCodeImage;
        this.closeButton = closeButton;
        this.verifyCodeLayout = verifyCodeLayout;
        this.titleText = titleText;
    }
    /**
     * Passes attachToRoot through; when it is false, root only supplies layout parameters.
     */
    public static PicVerifyCodePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PicVerifyCodePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (PicVerifyCodePopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pic_verify_code_pop, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller decides where the popup view is
     * placed.
     */
    public static PicVerifyCodePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PicVerifyCodePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PicVerifyCodePopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pic_verify_code_pop, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from pic_verify_code_pop; the cast expects that layout.
     */
    public static PicVerifyCodePopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PicVerifyCodePopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PicVerifyCodePopBinding)bind(bindingComponent, view, R.layout.pic_verify_code_pop);
    }

}
