/*
 * Gives typed access to the views of the password-change layout so callers do not look them up by
 * id themselves. inflate builds the layout and hands its root to bind, or a caller can pass an
 * existing tree straight to bind. bind finds all fourteen required children by id and only then
 * calls the private constructor. So every public field is non-null for the object's life, and a
 * missing view stops binding with a NullPointerException naming its id.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

/**
 * Instances are fixed once built: every field is final and set in the constructor, so the
 * references stay tied to the tree they were bound from.
 */
public final class UserActivityPasswordModifyBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPasswordModifySubmit;

  @NonNull
  public final CheckBox cbPasswordModifyConfirmPasswordVisible;

  @NonNull
  public final CheckBox cbPasswordModifyNewPasswordVisible;

  @NonNull
  public final CheckBox cbPasswordModifyOldPasswordVisible;

  @NonNull
  public final EditText etPasswordModifyConfirmPassword;

  @NonNull
  public final EditText etPasswordModifyNewPassword;

  @NonNull
  public final EditText etPasswordModifyOldPassword;

  @NonNull
  public final ImageView ivPasswordModifyCancel;

  /**
   * Typed as TextView despite its iv prefix, because bind looks up iv_password_reset as a
   * TextView; code using it gets text methods, not image ones.
   */
  @NonNull
  public final TextView ivPasswordReset;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvPasswordModifyConfirmPassword;

  @NonNull
  public final TextView tvPasswordModifyNewPassword;

  @NonNull
  public final TextView tvPasswordModifyOldPassword;

  /**
   * Private so that bind is the only way to create an instance, after it has null-checked every
   * argument; the constructor itself validates nothing.
   */
  private UserActivityPasswordModifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPasswordModifySubmit,
      @NonNull CheckBox cbPasswordModifyConfirmPasswordVisible,
      @NonNull CheckBox cbPasswordModifyNewPasswordVisible,
      @NonNull CheckBox cbPasswordModifyOldPasswordVisible,
      @NonNull EditText etPasswordModifyConfirmPassword,
      @NonNull EditText etPasswordModifyNewPassword,
      @NonNull EditText etPasswordModifyOldPassword, @NonNull ImageView ivPasswordModifyCancel,
      @NonNull TextView ivPasswordReset, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvPasswordModifyConfirmPassword,
      @NonNull TextView tvPasswordModifyNewPassword,
      @NonNull TextView tvPasswordModifyOldPassword) {
    this.rootView = rootView;
    this.btnPasswordModifySubmit = btnPasswordModifySubmit;
    this.cbPasswordModifyConfirmPasswordVisible = cbPasswordModifyConfirmPasswordVisible;
    this.cbPasswordModifyNewPasswordVisible = cbPasswordModifyNewPasswordVisible;
    this.cbPasswordModifyOldPasswordVisible = cbPasswordModifyOldPasswordVisible;
    this.etPasswordModifyConfirmPassword = etPasswordModifyConfirmPassword;
    this.etPasswordModifyNewPassword = etPasswordModifyNewPassword;
    this.etPasswordModifyOldPassword = etPasswordModifyOldPassword;
    this.ivPasswordModifyCancel = ivPasswordModifyCancel;
    this.ivPasswordReset = ivPasswordReset;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPasswordModifyConfirmPassword = tvPasswordModifyConfirmPassword;
    this.tvPasswordModifyNewPassword = tvPasswordModifyNewPassword;
    this.tvPasswordModifyOldPassword = tvPasswordModifyOldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is detached and the caller decides where, or
   * whether, to add it.
   */
  @NonNull
  public static UserActivityPasswordModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPasswordModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets LayoutInflater build the root's
    // layout params from that parent, while the returned view stays the layout root that bind
    // needs rather than the parent.
    View root = inflater.inflate(R.layout.user_activity_password_modify, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * rootView must contain all fourteen ids and must itself be a LinearLayout; a root of another
   * type passes every lookup and then throws ClassCastException at the final cast.
   */
  @NonNull
  public static UserActivityPasswordModifyBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both the submit button and
      // title absent, the message names btn_password_modify_submit, and title is never checked.
      id = R.id.btn_password_modify_submit;
      TextView btnPasswordModifySubmit = rootView.findViewById(id);
      if (btnPasswordModifySubmit == null) {
        break missingId;
      }

      id = R.id.cb_password_modify_confirm_password_visible;
      CheckBox cbPasswordModifyConfirmPasswordVisible = rootView.findViewById(id);
      if (cbPasswordModifyConfirmPasswordVisible == null) {
        break missingId;
      }

      id = R.id.cb_password_modify_new_password_visible;
      CheckBox cbPasswordModifyNewPasswordVisible = rootView.findViewById(id);
      if (cbPasswordModifyNewPasswordVisible == null) {
        break missingId;
      }

      id = R.id.cb_password_modify_old_password_visible;
      CheckBox cbPasswordModifyOldPasswordVisible = rootView.findViewById(id);
      if (cbPasswordModifyOldPasswordVisible == null) {
        break missingId;
      }

      id = R.id.et_password_modify_confirm_password;
      EditText etPasswordModifyConfirmPassword = rootView.findViewById(id);
      if (etPasswordModifyConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password_modify_new_password;
      EditText etPasswordModifyNewPassword = rootView.findViewById(id);
      if (etPasswordModifyNewPassword == null) {
        break missingId;
      }

      id = R.id.et_password_modify_old_password;
      EditText etPasswordModifyOldPassword = rootView.findViewById(id);
      if (etPasswordModifyOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_modify_cancel;
      ImageView ivPasswordModifyCancel = rootView.findViewById(id);
      if (ivPasswordModifyCancel == null) {
        break missingId;
      }

      id = R.id.iv_password_reset;
      // The assignment casts findViewById's result to TextView, so a view of another type under
      // this id throws ClassCastException instead of taking the missing-id path.
      TextView ivPasswordReset = rootView.findViewById(id);
      if (ivPasswordReset == null) {
        break missingId;
      }

      // The search stays inside rootView, so the title and toolbar ids also used by the other
      // screens' layouts cannot match views from another tree.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_password_modify_confirm_password;
      TextView tvPasswordModifyConfirmPassword = rootView.findViewById(id);
      if (tvPasswordModifyConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_modify_new_password;
      TextView tvPasswordModifyNewPassword = rootView.findViewById(id);
      if (tvPasswordModifyNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_modify_old_password;
      TextView tvPasswordModifyOldPassword = rootView.findViewById(id);
      if (tvPasswordModifyOldPassword == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new UserActivityPasswordModifyBinding((LinearLayout) rootView,
          btnPasswordModifySubmit, cbPasswordModifyConfirmPasswordVisible,
          cbPasswordModifyNewPasswordVisible, cbPasswordModifyOldPasswordVisible,
          etPasswordModifyConfirmPassword, etPasswordModifyNewPassword, etPasswordModifyOldPassword,
          ivPasswordModifyCancel, ivPasswordReset, title, toolbar,
          tvPasswordModifyConfirmPassword, tvPasswordModifyNewPassword,
          tvPasswordModifyOldPassword);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName returns
    // that view's full package:id/entry name, for example one ending in id/toolbar when the
    // toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a null from reaching a field that later code would
    // dereference without a check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
