/*
 * Declares the view references and the bindable view model for the activity_user_name layout. It
 * also supplies static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory passes the layout resource to the data binding library and casts
 * the result back to this type. A concrete subclass fills the seven final view fields through the
 * constructor and implements setViewModel.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.ui.username.UserNameViewModel;

public abstract class UserNameActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameLabel;

  /**
   * Holds the last model given to setViewModel; getViewModel returns it, so it stays null until
   * one is set.
   */
  @Bindable
  protected UserNameViewModel viewModel;

  protected UserNameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, TextView submitButton, ImageView cancelIcon, TextView titleText,
      RelativeLayout toolbar, TextView countText, TextView nameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.submitButton = submitButton;
    this.cancelIcon = cancelIcon;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.countText = countText;
    this.nameLabel = nameLabel;
  }

  /**
   * UserNameActivityBindingImpl stores the model here, observes it and schedules a rebind so the
   * views pick up its values.
   */
  public abstract void setViewModel(@Nullable UserNameViewModel viewModel);

  @Nullable
  public UserNameViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static UserNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; the deprecated overload lets a caller pass its
    // own component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserNameActivityBinding>inflateInternal(inflater, R.layout.activity_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static UserNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root is not attached and gets no layout parameters from a container.
    return ViewDataBinding.<UserNameActivityBinding>inflateInternal(inflater, R.layout.activity_user_name, null, false, component);
  }

  public static UserNameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserNameActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from activity_user_name.
    return (UserNameActivityBinding)bind(component, view, R.layout.activity_user_name);
  }
}
