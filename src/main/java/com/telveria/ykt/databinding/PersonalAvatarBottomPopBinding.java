/*
 * Typed binding for the personal_avatar_bottom_pop layout. Its single bindable variable is the
 * popup that handles the two option clicks. Static factories inflate the layout or bind an
 * existing view, and the subclass setter turns a new popup into click listeners.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.widgets.menu.PersonalAvatarBottomPop;

public abstract class PersonalAvatarBottomPopBinding extends ViewDataBinding {
  /**
   * Written by setPopup in the subclass, which flags it dirty and notifies observers; getPopup
   * returns it as stored.
   */
  @Bindable
  protected PersonalAvatarBottomPop mPopup;

  protected PersonalAvatarBottomPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPopup(@Nullable PersonalAvatarBottomPop popup);

  @Nullable
  public PersonalAvatarBottomPop getPopup() {
    return mPopup;
  }

  @NonNull
  public static PersonalAvatarBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component path; the four-argument overload does the inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalAvatarBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalAvatarBottomPopBinding>inflateInternal(inflater, R.layout.personal_avatar_bottom_pop, parent, attachToParent, component);
  }

  @NonNull
  public static PersonalAvatarBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component path for inflation without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalAvatarBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the root's layout parameters are not resolved against
    // a container.
    return ViewDataBinding.<PersonalAvatarBottomPopBinding>inflateInternal(inflater, R.layout.personal_avatar_bottom_pop, null, false, component);
  }

  public static PersonalAvatarBottomPopBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalAvatarBottomPopBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the cast assumes the view was inflated from
    // personal_avatar_bottom_pop.
    return (PersonalAvatarBottomPopBinding)bind(component, view, R.layout.personal_avatar_bottom_pop);
  }
}
