/*
 * Typed holder for the views of activity_personal_assist_teacher, with static factories that
 * either inflate the layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id and casts the result. The concrete
 * subclass supplies the view references through the protected constructor. The overloads without a
 * binding component fill it from DataBindingUtil.getDefaultComponent().
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PersonalAssistTeacherActivityBinding extends ViewDataBinding {
    /**
     * Public final view references, set once from the bindings array that the subclass maps.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView assistTeacherList;
    @NonNull
    public final android.widget.ImageView ivToolbarBack;
    @NonNull
    public final android.widget.RelativeLayout loadingLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    protected PersonalAssistTeacherActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, androidx.recyclerview.widget.RecyclerView assistTeacherList,
        android.widget.ImageView ivToolbarBack, android.widget.RelativeLayout loadingLayout,
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
        android.widget.TextView titleText, android.widget.RelativeLayout toolbar) {
        // _localFieldCount tells the base class how many observable objects the binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.assistTeacherList = assistTeacherList;
        this.ivToolbarBack = ivToolbarBack;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
    /**
     * Inflates into root; when attachToRoot is false, root only supplies the layout parameters.
     */
    public static PersonalAssistTeacherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonalAssistTeacherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (PersonalAssistTeacherActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_assist_teacher, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view
     * itself.
     */
    public static PersonalAssistTeacherActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonalAssistTeacherActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PersonalAssistTeacherActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_assist_teacher, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated; the cast expects the view to come from
     * activity_personal_assist_teacher.
     */
    public static PersonalAssistTeacherActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonalAssistTeacherActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (PersonalAssistTeacherActivityBinding)bind(bindingComponent, view, R.layout.activity_personal_assist_teacher);
    }

}
