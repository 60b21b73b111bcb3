/*
 * Binds the twelve views of the password-reset layout to typed public fields. inflate creates the
 * layout from its resource and passes the root to bind; bind can also be called on a tree built
 * elsewhere. bind checks each id in a fixed order and builds the object only when all are present,
 * so no field is ever null. The first absent view ends binding with a NullPointerException that
 * carries its resource name.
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
 * Callers read the public final fields directly; they cannot replace a view once bound.
 */
public final class UserActivityPasswordResetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPasswordResetSubmit;

  @NonNull
  public final CheckBox cbPasswordResetNewPasswordConfirmVisible;

  @NonNull
  public final CheckBox cbPasswordResetNewPasswordVisible;

  @NonNull
  public final EditText etPasswordResetCode;

  @NonNull
  public final EditText etPasswordResetMobile;

  @NonNull
  public final EditText etPasswordResetNewPassword;

  @NonNull
  public final EditText etPasswordResetNewPasswordConfirm;

  @NonNull
  public final ImageView ivMobileClear;

  @NonNull
  public final ImageView ivPasswordResetCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvPasswordResetGetCode;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private UserActivityPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPasswordResetSubmit,
      @NonNull CheckBox cbPasswordResetNewPasswordConfirmVisible,
      @NonNull CheckBox cbPasswordResetNewPasswordVisible, @NonNull EditText etPasswordResetCode,
      @NonNull EditText etPasswordResetMobile, @NonNull EditText etPasswordResetNewPassword,
      @NonNull EditText etPasswordResetNewPasswordConfirm, @NonNull ImageView ivMobileClear,
      @NonNull ImageView ivPasswordResetCancel, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvPasswordResetGetCode) {
    this.rootView = rootView;
    this.btnPasswordResetSubmit = btnPasswordResetSubmit;
    this.cbPasswordResetNewPasswordConfirmVisible = cbPasswordResetNewPasswordConfirmVisible;
    this.cbPasswordResetNewPasswordVisible = cbPasswordResetNewPasswordVisible;
    this.etPasswordResetCode = etPasswordResetCode;
    this.etPasswordResetMobile = etPasswordResetMobile;
    this.etPasswordResetNewPassword = etPasswordResetNewPassword;
    this.etPasswordResetNewPasswordConfirm = etPasswordResetNewPasswordConfirm;
    this.ivMobileClear = ivMobileClear;
    this.ivPasswordResetCancel = ivPasswordResetCancel;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPasswordResetGetCode = tvPasswordResetGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static UserActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from the parent yet keeps
    // it as the returned view; attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.user_activity_password_reset, parent, false);
    // attachToParent true with a null parent fails at addView, before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment precedes binding, so a missing view still leaves the root inside the parent.
    return bind(root);
  }

  /**
   * Requires every one of the twelve ids somewhere under rootView, and rootView itself to be a
   * LinearLayout.
   */
  @NonNull
  public static UserActivityPasswordResetBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null stops the rest, so later ids are never
      // checked once one is missing.
      id = R.id.btn_password_reset_submit;
      TextView btnPasswordResetSubmit = rootView.findViewById(id);
      if (btnPasswordResetSubmit == null) {
        break missingId;
      }

      id = R.id.cb_password_reset_new_password_confirm_visible;
      CheckBox cbPasswordResetNewPasswordConfirmVisible = rootView.findViewById(id);
      if (cbPasswordResetNewPasswordConfirmVisible == null) {
        break missingId;
      }

      id = R.id.cb_password_reset_new_password_visible;
      CheckBox cbPasswordResetNewPasswordVisible = rootView.findViewById(id);
      if (cbPasswordResetNewPasswordVisible == null) {
        break missingId;
      }

      id = R.id.et_password_reset_code;
      EditText etPasswordResetCode = rootView.findViewById(id);
      if (etPasswordResetCode == null) {
        break missingId;
      }

      // Each assignment casts to the declared widget type, so a view of the wrong class under this
      // id raises ClassCastException, not the missing-id error.
      id = R.id.et_password_reset_mobile;
      EditText etPasswordResetMobile = rootView.findViewById(id);
      if (etPasswordResetMobile == null) {
        break missingId;
      }

      id = R.id.et_password_reset_new_password;
      EditText etPasswordResetNewPassword = rootView.findViewById(id);
      if (etPasswordResetNewPassword == null) {
        break missingId;
      }

      id = R.id.et_password_reset_new_password_confirm;
      EditText etPasswordResetNewPasswordConfirm = rootView.findViewById(id);
      if (etPasswordResetNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_mobile_clear;
      ImageView ivMobileClear = rootView.findViewById(id);
      if (ivMobileClear == null) {
        break missingId;
      }

      id = R.id.iv_password_reset_cancel;
      ImageView ivPasswordResetCancel = rootView.findViewById(id);
      if (ivPasswordResetCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // title and toolbar are resolved within rootView only, so sharing these ids with other
      // layouts causes no mix-up.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Last check; passing it means all twelve views exist.
      id = R.id.tv_password_reset_get_code;
      TextView tvPasswordResetGetCode = rootView.findViewById(id);
      if (tvPasswordResetGetCode == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout.
      return new UserActivityPasswordResetBinding((LinearLayout) rootView, btnPasswordResetSubmit,
          cbPasswordResetNewPasswordConfirmVisible, cbPasswordResetNewPasswordVisible,
          etPasswordResetCode, etPasswordResetMobile, etPasswordResetNewPassword,
          etPasswordResetNewPasswordConfirm, ivMobileClear, ivPasswordResetCancel, title, toolbar,
          tvPasswordResetGetCode);
    }
    // id is the one whose lookup just failed, so the message names that view, in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
