/*
 * Holds five views of activity_teacher_detail as public final fields and provides static factories
 * that inflate that layout or bind an existing view of it. Every factory goes through
 * ViewDataBinding with the layout id. The overloads without a component argument use
 * DataBindingUtil's default one. A concrete binding fills the fields through the protected
 * constructor.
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

public abstract class TeacherDetailActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flContainer;

    @NonNull
    public final android.widget.ImageView ivBtnShare;

    @NonNull
    public final android.widget.ImageView ivToolbarBack;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.RelativeLayout toolbar;

    protected TeacherDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout flContainer,
        android.widget.ImageView ivBtnShare,
        android.widget.ImageView ivToolbarBack,
        android.widget.TextView title,
        android.widget.RelativeLayout toolbar) {
        // Every field is final and assigned once here, so the view references cannot change after
        // the binding is built.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBtnShare = ivBtnShare;
        this.ivToolbarBack = ivToolbarBack;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static TeacherDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TeacherDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root. When root is given, it
        // also supplies the layout parameters.
        return ViewDataBinding.<TeacherDetailActivityBinding>inflateInternal(inflater, R.layout.activity_teacher_detail, root, attachToRoot, component);
    }

    @NonNull
    public static TeacherDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TeacherDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so nothing is attached and the root's XML layout parameters are not
        // applied.
        return ViewDataBinding.<TeacherDetailActivityBinding>inflateInternal(inflater, R.layout.activity_teacher_detail, null, false, component);
    }

    public static TeacherDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes view was inflated from activity_teacher_detail; the cast to this type relies on
        // it.
        return (TeacherDetailActivityBinding)bind(component, view, R.layout.activity_teacher_detail);
    }
}
