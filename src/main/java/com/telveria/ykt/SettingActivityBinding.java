/*
 * Base binding for the settings screen layout, R.layout.activity_setting. It holds final
 * references to that layout's arrows, rows, texts and progress bar, and offers static ways to
 * create or attach a binding. Every inflate overload ends in inflateInternal with that layout id,
 * and every bind overload ends in the ViewDataBinding bind call with the same id. The result is
 * cast to this type. It declares no bound variables, so callers use it as a typed holder of the
 * screen's views.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The fields are public and final: each is assigned once in the constructor from a view the
 * subclass found in the inflated tree, so it points at the same view for the binding's whole life.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {
    public final ImageView ivSettingRightArrow;
    public final ImageView ivToolbarBack;
    public final ImageView ivVersionCheckArrow;
    public final ProgressBar loadingProgress;
    public final RelativeLayout aboutVersionCheckLayout;
    public final RelativeLayout aboutYktLayout;
    public final RelativeLayout accountSafeLayout;
    public final RelativeLayout cacheClearLayout;
    public final RelativeLayout feedbackLayout;
    public final RelativeLayout representPublicLayout;
    public final RelativeLayout yktServiceLayout;
    public final TextView titleText;
    public final RelativeLayout toolbarLayout;
    public final TextView loginOutText;
    public final TextView cacheSizeText;
    public final TextView versionCheckText;
    public final TextView versionCheckRedPoint;
    /**
     * _localFieldCount goes to the superclass unchanged; the settings implementation passes 0
     * because it observes nothing.
     */
    protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSettingRightArrow, ImageView ivToolbarBack, ImageView ivVersionCheckArrow,
        ProgressBar loadingProgress, RelativeLayout aboutVersionCheckLayout,
        RelativeLayout aboutYktLayout, RelativeLayout accountSafeLayout,
        RelativeLayout cacheClearLayout, RelativeLayout feedbackLayout,
        RelativeLayout representPublicLayout, RelativeLayout yktServiceLayout, TextView titleText,
        RelativeLayout toolbarLayout, TextView loginOutText, TextView cacheSizeText,
        TextView versionCheckText, TextView versionCheckRedPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSettingRightArrow = ivSettingRightArrow;
        this.ivToolbarBack = ivToolbarBack;
        this.ivVersionCheckArrow = ivVersionCheckArrow;
        this.loadingProgress = loadingProgress;
        this.aboutVersionCheckLayout = aboutVersionCheckLayout;
        this.aboutYktLayout = aboutYktLayout;
        this.accountSafeLayout = accountSafeLayout;
        this.cacheClearLayout = cacheClearLayout;
        this.feedbackLayout = feedbackLayout;
        this.representPublicLayout = representPublicLayout;
        this.yktServiceLayout = yktServiceLayout;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.loginOutText = loginOutText;
        this.cacheSizeText = cacheSizeText;
        this.versionCheckText = versionCheckText;
        this.versionCheckRedPoint = versionCheckRedPoint;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the inflated view is not added to it.
     */
    public static SettingActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (SettingActivityBinding)ViewDataBinding.<SettingActivityBinding>inflateInternal(
            inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and does not attach the result, so no parent layout parameters
     * apply.
     */
    public static SettingActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingActivityBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        return (SettingActivityBinding)ViewDataBinding.<SettingActivityBinding>inflateInternal(
            inflater, R.layout.activity_setting, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from activity_setting, using the default component.
     */
    public static SettingActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingActivityBinding bind(View view, Object bindingComponent) {
        // The layout id tells the library which binding matches this view tree.
        return (SettingActivityBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
