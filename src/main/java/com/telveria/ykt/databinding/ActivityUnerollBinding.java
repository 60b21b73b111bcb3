/*
 * Gives typed access to the back icon, course list and apply text of the activity_uneroll layout,
 * and supplies the factories that produce such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_uneroll. Both bind overloads pass an
 * existing view to the library's bind with that same id and cast the result to this type. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the three views and passes them to the constructor, which stores them in final fields.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public abstract class ActivityUnerollBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivToolbarBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourseList;

    @NonNull
    public final android.widget.TextView tvUnerollApply;

    /**
     * View arguments must come in field order: back icon, then course list, then apply text.
     */
    protected ActivityUnerollBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivToolbarBack,
        androidx.recyclerview.widget.RecyclerView rvCourseList,
        android.widget.TextView tvUnerollApply) {
        // The base must be set up before the fields; _localFieldCount tells it how many observable
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivToolbarBack = ivToolbarBack;
        this.rvCourseList = rvCourseList;
        this.tvUnerollApply = tvUnerollApply;
    }

    @NonNull
    public static ActivityUnerollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnerollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUnerollBinding>inflateInternal(inflater, R.layout.activity_uneroll, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUnerollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUnerollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the layout's root comes back detached.
        return ViewDataBinding.<ActivityUnerollBinding>inflateInternal(inflater, R.layout.activity_uneroll, null, false, component);
    }

    public static ActivityUnerollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUnerollBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUnerollBinding)bind(component, view, R.layout.activity_uneroll);
    }
}
