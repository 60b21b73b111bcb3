/*
 * Binds the phone-change screen layout, user_activity_phone_modify, to typed references, so
 * callers reach its three inputs, password-visibility checkbox, submit button and toolbar views
 * without lookups of their own. Callers either call inflate, which builds the tree from the layout
 * and passes its root to bind, or call bind on a tree they already hold. bind looks up each
 * required id beneath the root in a fixed order. The private constructor receives views only after
 * every lookup has succeeded, so each public field is non-null once an instance exists. An
 * instance holds view references and no other state.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class UserActivityPhoneModifyBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another type throws ClassCastException, and only after all child lookups have
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModifyPhoneSubmit;

  @NonNull
  public final CheckBox cbMobileModifyPasswordVisible;

  @NonNull
  public final EditText etModifyCode;

  @NonNull
  public final EditText etModifyNewPhone;

  @NonNull
  public final EditText etModifyPassword;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMobileModifyGetCode;

  @NonNull
  public final TextView tvMobileModifyNewMobile;

  @NonNull
  public final TextView tvMobileModifyPassword;

  @NonNull
  public final TextView tvModifyCode;

  @NonNull
  public final TextView tvModifyPhone;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private UserActivityPhoneModifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModifyPhoneSubmit, @NonNull CheckBox cbMobileModifyPasswordVisible,
      @NonNull EditText etModifyCode, @NonNull EditText etModifyNewPhone,
      @NonNull EditText etModifyPassword, @NonNull ImageView ivToolbarBack,
      @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvMobileModifyGetCode, @NonNull TextView tvMobileModifyNewMobile,
      @NonNull TextView tvMobileModifyPassword, @NonNull TextView tvModifyCode,
      @NonNull TextView tvModifyPhone) {
    this.rootView = rootView;
    this.btnModifyPhoneSubmit = btnModifyPhoneSubmit;
    this.cbMobileModifyPasswordVisible = cbMobileModifyPasswordVisible;
    this.etModifyCode = etModifyCode;
    this.etModifyNewPhone = etModifyNewPhone;
    this.etModifyPassword = etModifyPassword;
    this.ivToolbarBack = ivToolbarBack;
    this.title = title;
    this.toolbar = toolbar;
    this.tvMobileModifyGetCode = tvMobileModifyGetCode;
    this.tvMobileModifyNewMobile = tvMobileModifyNewMobile;
    this.tvMobileModifyPassword = tvMobileModifyPassword;
    this.tvModifyCode = tvModifyCode;
    this.tvModifyPhone = tvModifyPhone;
  }

  /**
   * Returns the same view bind received, so getRoot().findViewById reaches the same children as
   * the public fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no layout params from a container until a
   * caller adds it somewhere.
   */
  @NonNull
  public static UserActivityPhoneModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPhoneModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below. With true, LayoutInflater would
    // return the parent instead of the layout's own root, and bind would then cast the wrong view;
    // a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.user_activity_phone_modify, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks thirteen child ids in a fixed order and stops at the first one that findViewById cannot
   * find under rootView, which searches rootView and its descendants.
   */
  @NonNull
  public static UserActivityPhoneModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that failed.
    // Example: if both et_modify_code and tv_modify_phone are absent, the checks stop at
    // et_modify_code and only that id is reported.
    missingId: {
      id = R.id.btn_modify_phone_submit;
      Button btnModifyPhoneSubmit = rootView.findViewById(id);
      if (btnModifyPhoneSubmit == null) {
        break missingId;
      }

      id = R.id.cb_mobile_modify_password_visible;
      CheckBox cbMobileModifyPasswordVisible = rootView.findViewById(id);
      if (cbMobileModifyPasswordVisible == null) {
        break missingId;
      }

      id = R.id.et_modify_code;
      EditText etModifyCode = rootView.findViewById(id);
      if (etModifyCode == null) {
        break missingId;
      }

      id = R.id.et_modify_new_phone;
      EditText etModifyNewPhone = rootView.findViewById(id);
      if (etModifyNewPhone == null) {
        break missingId;
      }

      id = R.id.et_modify_password;
      EditText etModifyPassword = rootView.findViewById(id);
      if (etModifyPassword == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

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

      id = R.id.tv_mobile_modify_get_code;
      TextView tvMobileModifyGetCode = rootView.findViewById(id);
      if (tvMobileModifyGetCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_modify_new_mobile;
      TextView tvMobileModifyNewMobile = rootView.findViewById(id);
      if (tvMobileModifyNewMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_modify_password;
      TextView tvMobileModifyPassword = rootView.findViewById(id);
      if (tvMobileModifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_modify_code;
      TextView tvModifyCode = rootView.findViewById(id);
      if (tvModifyCode == null) {
        break missingId;
      }

      id = R.id.tv_modify_phone;
      TextView tvModifyPhone = rootView.findViewById(id);
      if (tvModifyPhone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root cast to LinearLayout
      // happens here.
      return new UserActivityPhoneModifyBinding((LinearLayout) rootView, btnModifyPhoneSubmit,
          cbMobileModifyPasswordVisible, etModifyCode, etModifyNewPhone, etModifyPassword,
          ivToolbarBack, title, toolbar, tvMobileModifyGetCode, tvMobileModifyNewMobile,
          tvMobileModifyPassword, tvModifyCode, tvModifyPhone);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // reads like "...:id/et_modify_code" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the bind at once, so no instance ever holds a null field that would fail later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
