/*
 * Holds typed references to the five views of the activity_notification_message layout, and
 * provides static factories that inflate it or wrap an existing view. It binds no model variable,
 * and every factory passes that layout id to ViewDataBinding.inflateInternal or to bind.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * There is no bindable variable or setViewModel here, so the fields are plain view references.
 */
public abstract class NotificationMessageActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView emptyText;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable objects tracked; each
     * view is stored once as a final field.
     */
    protected NotificationMessageActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout contentFrame, ImageView backImage, TextView titleText,
        RelativeLayout toolbar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.backImage = backImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    @NonNull
    public static NotificationMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_notification_message under root and attaches it only when attachToRoot
        // is true.
        return ViewDataBinding.<NotificationMessageActivityBinding>inflateInternal(inflater, R.layout.activity_notification_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotificationMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<NotificationMessageActivityBinding>inflateInternal(inflater, R.layout.activity_notification_message, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_notification_message, using the default
     * component.
     */
    public static NotificationMessageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationMessageActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from activity_notification_message.
        return (NotificationMessageActivityBinding)bind(bindingComponent, view, R.layout.activity_notification_message);
    }
}
