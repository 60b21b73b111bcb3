/*
 * Exposes the cart screen's container frame, toolbar back icon, title and edit text view as final
 * fields, assigned once by a subclass constructor. Static inflate overloads create activity_cart,
 * and bind overloads wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default to their deprecated counterparts, which call ViewDataBinding.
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

public abstract class CartActivityBinding extends ViewDataBinding {

    /**
     * A FrameLayout slot in the cart layout. What fills it is decided outside this class.
     */
    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.ImageView ivToolbarBack;

    @NonNull
    public final android.widget.TextView title;

    /**
     * The edit text view, distinct from the title text view.
     */
    @NonNull
    public final android.widget.TextView tvEdit;

    protected CartActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout flContainer,
        android.widget.ImageView ivToolbarBack,
        android.widget.TextView title,
        android.widget.TextView tvEdit) {
        // _localFieldCount is how many observed local fields the base class tracks. The cart
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivToolbarBack = ivToolbarBack;
        this.title = title;
        this.tvEdit = tvEdit;
    }

    @NonNull
    public static CartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true, the view is added to root. Otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CartActivityBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
    }

    @NonNull
    public static CartActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The single-argument route: no parent and no attachment.
        return ViewDataBinding.<CartActivityBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
    }

    public static CartActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from R.layout.activity_cart.
        return (CartActivityBinding)bind(component, view, R.layout.activity_cart);
    }
}
