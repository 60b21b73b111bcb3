/*
 * Base binding for the share bottom-sheet layout, R.layout.share_bottom_pop. It holds six
 * share-target buttons, the bottom container and a cancel text as final fields. The static inflate
 * overloads go through inflateInternal, and the bind overloads go through the library bind call,
 * both with that layout id. The result is cast to this type. No variables are declared, so the
 * class serves as a typed view holder for the pop-up.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ShareBottomPopBinding extends ViewDataBinding {
    public final LinearLayout circleButton;
    public final LinearLayout copyButton;
    public final LinearLayout qqButton;
    public final LinearLayout qzoneButton;
    public final LinearLayout sinaButton;
    public final LinearLayout wxButton;
    public final LinearLayout bottomLayout;
    public final TextView cancelText;
    /**
     * Each field is assigned once from a view passed in by the subclass; _localFieldCount goes
     * straight to the superclass.
     */
    protected ShareBottomPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout circleButton, LinearLayout copyButton, LinearLayout qqButton,
        LinearLayout qzoneButton, LinearLayout sinaButton, LinearLayout wxButton,
        LinearLayout bottomLayout, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleButton = circleButton;
        this.copyButton = copyButton;
        this.qqButton = qqButton;
        this.qzoneButton = qzoneButton;
        this.sinaButton = sinaButton;
        this.wxButton = wxButton;
        this.bottomLayout = bottomLayout;
        this.cancelText = cancelText;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the view is not added to it.
     */
    public static ShareBottomPopBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareBottomPopBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (ShareBottomPopBinding)ViewDataBinding.<ShareBottomPopBinding>inflateInternal(
            inflater, R.layout.share_bottom_pop, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and does not attach the result.
     */
    public static ShareBottomPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareBottomPopBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        return (ShareBottomPopBinding)ViewDataBinding.<ShareBottomPopBinding>inflateInternal(
            inflater, R.layout.share_bottom_pop, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from share_bottom_pop, using the default component.
     */
    public static ShareBottomPopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareBottomPopBinding bind(View view, Object bindingComponent) {
        return (ShareBottomPopBinding)bind(bindingComponent, view, R.layout.share_bottom_pop);
    }
}
