/*
 * Declares typed handles to eleven views of the upgrade dialog layout and the static entry points
 * that inflate R.layout.dialog_upgrade or bind a view that is already inflated. The views are two
 * ConstraintLayouts, two ImageViews, a ProgressBar and six TextViews, and a subclass supplies them
 * once through the protected constructor. The overloads without a component fetch the default
 * DataBindingComponent and hand off to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public abstract class DialogUpgradeDataBingding extends ViewDataBinding {

    /**
     * All eleven fields are final, so they keep pointing at the views that were passed in at
     * construction.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutProgress;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivIcon;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvUpgradeTitle;
    public final android.widget.TextView tvUpgradeContent;
    public final android.widget.TextView tvUpgradeVersion;
    public final android.widget.TextView tvUpgradeSize;
    public final android.widget.TextView tvUpgradeConfirm;
    public final android.widget.TextView tvUpgradeCancel;

    /**
     * A subclass must pass its views in exactly this argument order. A mismatch that keeps the
     * types correct would still compile but would link the fields to the wrong views.
     */
    protected DialogUpgradeDataBingding(Object _bindingComponent, View _root, int _localFieldCount,
                                        androidx.constraintlayout.widget.ConstraintLayout layoutRoot,
                                        androidx.constraintlayout.widget.ConstraintLayout layoutProgress,
                                        android.widget.ImageView ivClose,
                                        android.widget.ImageView ivIcon,
                                        android.widget.ProgressBar progressBar,
                                        android.widget.TextView tvUpgradeTitle,
                                        android.widget.TextView tvUpgradeContent,
                                        android.widget.TextView tvUpgradeVersion,
                                        android.widget.TextView tvUpgradeSize,
                                        android.widget.TextView tvUpgradeConfirm,
                                        android.widget.TextView tvUpgradeCancel
    ) {
        // _localFieldCount is the number of observable fields this binding will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutProgress = layoutProgress;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.progressBar = progressBar;
        this.tvUpgradeTitle = tvUpgradeTitle;
        this.tvUpgradeContent = tvUpgradeContent;
        this.tvUpgradeVersion = tvUpgradeVersion;
        this.tvUpgradeSize = tvUpgradeSize;
        this.tvUpgradeConfirm = tvUpgradeConfirm;
        this.tvUpgradeCancel = tvUpgradeCancel;
    }

    @NonNull
    public static DialogUpgradeDataBingding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpgradeDataBingding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters, and attachToRoot decides whether the new view is
        // also added to root.
        return androidx.databinding.ViewDataBinding.<DialogUpgradeDataBingding>inflateInternal(inflater, R.layout.dialog_upgrade, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUpgradeDataBingding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpgradeDataBingding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is created detached and without parent
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogUpgradeDataBingding>inflateInternal(inflater, R.layout.dialog_upgrade, null, false, component);
    }

    public static DialogUpgradeDataBingding bind(@NonNull View view) {
        // Binds an existing view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpgradeDataBingding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_upgrade layout, because bind looks up
        // the binding by that layout id.
        return (DialogUpgradeDataBingding) bind(component, view, R.layout.dialog_upgrade);
    }
}
