/*
 * Abstract data-binding base for the activity_photo layout. It holds final references to four
 * views and the included title bar's own binding, and offers static inflate and bind factories.
 * Each shorter factory supplies DataBindingUtil's default component and forwards to a deprecated
 * overload that takes a component. That overload calls ViewDataBinding's inflateInternal, or bind,
 * with R.layout.activity_photo.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.databinding.AlbumTitleBarBinding;

/**
 * The abstract base for the album picker: its title bar, the container of the folder and image
 * lists, and the bottom bar's original-size box, its size label and the confirm button.
 */
public abstract class Activity_PhotoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final android.widget.FrameLayout flImageContain;
    @NonNull
    public final android.widget.CheckBox originalCheckBox;
    @NonNull
    public final android.widget.TextView originalSizeText;
    /**
     * A binding rather than a view, so the title bar's own views are reached through it.
     */
    @NonNull
    public final AlbumTitleBarBinding titleBar;

    /**
     * Protected, so only a subclass builds it. The first three arguments go to ViewDataBinding,
     * and the five views are stored once in final fields.
     */
    protected Activity_PhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    android.widget.TextView confirmText,
                                    android.widget.FrameLayout flImageContain,
                                    android.widget.CheckBox originalCheckBox,
                                    android.widget.TextView originalSizeText,
                                    AlbumTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = confirmText;
        this.flImageContain = flImageContain;
        this.originalCheckBox = originalCheckBox;
        this.originalSizeText = originalSizeText;
        this.titleBar = titleBar;
    }

    @NonNull
    public static Activity_PhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one; attachToRoot decides whether
        // root receives the inflated view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Activity_PhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Activity_PhotoBinding>inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
    }

    @NonNull
    public static Activity_PhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Activity_PhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the inflated view is not attached anywhere.
        return ViewDataBinding.<Activity_PhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
    }

    /**
     * The non-deprecated entry point; it forwards with DataBindingUtil's default component.
     */
    public static Activity_PhotoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Activity_PhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding by R.layout.activity_photo, and the cast narrows its
        // ViewDataBinding result to this type.
        return (Activity_PhotoBinding) bind(component, view, R.layout.activity_photo);
    }
}
