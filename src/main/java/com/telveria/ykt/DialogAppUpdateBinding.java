/*
 * Gives typed access to the app-update dialog's views: version and description texts, the
 * scrolling description area, and cancel and update buttons built as TextViews. Fields are final
 * and assigned once by a subclass constructor. Static inflate overloads create dialog_app_update,
 * and bind overloads wrap an existing view. The plain overloads supply DataBindingUtil's default
 * component and delegate to deprecated ones.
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

public abstract class DialogAppUpdateBinding extends ViewDataBinding {

    /**
     * A TextView used as a button, so it takes TextView APIs, not Button ones.
     */
    @NonNull
    public final android.widget.TextView cancelButton;

    /**
     * The ScrollView that wraps the description, separate from descriptionText itself.
     */
    @NonNull
    public final android.widget.ScrollView descriptionLayout;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView descriptionTitle;

    @NonNull
    public final android.widget.TextView updateButton;

    @NonNull
    public final android.widget.TextView versionText;

    protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView cancelButton,
        android.widget.ScrollView descriptionLayout,
        android.widget.TextView descriptionText,
        android.widget.TextView descriptionTitle,
        android.widget.TextView updateButton,
        android.widget.TextView versionText) {
        // _localFieldCount is the count of observed local fields the base tracks, which is 0 from
        // the implementation.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.descriptionLayout = descriptionLayout;
        this.descriptionText = descriptionText;
        this.descriptionTitle = descriptionTitle;
        this.updateButton = updateButton;
        this.versionText = versionText;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the view to root. False uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The type argument on inflateInternal gives the return type, so no cast is needed.
        return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned unattached.
        return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, null, false, component);
    }

    public static DialogAppUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from dialog_app_update.
        return (DialogAppUpdateBinding)bind(component, view, R.layout.dialog_app_update);
    }
}
