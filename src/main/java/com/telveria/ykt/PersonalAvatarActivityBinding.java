/*
 * Typed holder for the views of activity_personal_avatar: the back and more icons, the avatar
 * image, the title and the toolbar. The protected constructor stores the references that the
 * concrete subclass casts out of its mapped array. The static inflate and bind methods load the
 * layout or attach to an existing view, and each one ends in inflateInternal or bind with this
 * layout id. The overloads without a component use the default one.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PersonalAvatarActivityBinding extends ViewDataBinding {
    /**
     * View references are final and set only in the constructor, so they stay fixed for the life
     * of the binding.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivToolbarBack;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    protected PersonalAvatarActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, android.widget.ImageView ivAvatar, android.widget.ImageView ivMore,
        android.widget.ImageView ivToolbarBack, android.widget.TextView titleText,
        android.widget.RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivMore = ivMore;
        this.ivToolbarBack = ivToolbarBack;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
    /**
     * When attachToRoot is false, root is used only for layout parameters and the view is not
     * added to it.
     */
    public static PersonalAvatarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonalAvatarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (PersonalAvatarActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_avatar, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and does not attach, leaving the caller to add the root view.
     */
    public static PersonalAvatarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonalAvatarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PersonalAvatarActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_avatar, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from activity_personal_avatar; the cast expects that
     * layout.
     */
    public static PersonalAvatarActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PersonalAvatarActivityBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (PersonalAvatarActivityBinding)bind(bindingComponent, view, R.layout.activity_personal_avatar);
    }

}
