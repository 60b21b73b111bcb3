/*
 * Wraps the inflated login screen so callers reach its twenty child views through typed public
 * fields instead of repeated lookups. Both inflate overloads end in bind, which is the only caller
 * of the private constructor, so every instance has passed the full null check. bind walks the ids
 * in a fixed order, stops at the first view not found under the root and throws a
 * NullPointerException carrying that id's resource name. After construction every field is final
 * and the object holds no other state.
 */
package com.telveria.ykt.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.login.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * concrete layout.
 */
public final class LoginActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the supplied root to this type, so a
   * root of any other class fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked, so none of them is null on a built binding.
   */
  public final CheckBox cbLoginPasswordVisible;

  public final EditText etLoginAccount;

  public final EditText etLoginCode;

  public final EditText etLoginPassword;

  public final ImageButton ibLoginAccountClear;

  public final ImageView ivAppIcon;

  public final ImageView ivCheckAgreement;

  public final ImageView ivToolbarBack;

  public final ProgressBar pbLoading;

  public final RelativeLayout rlLoginPasswordContainer;

  public final RelativeLayout rlLoginSmsContainer;

  public final RelativeLayout toolbar;

  public final TextView tvBottomLogin;

  public final TextView tvButtonLogin;

  public final TextView tvLoginAgreement;

  public final TextView tvLoginForgetPassword;

  public final TextView tvLoginGetCode;

  public final TextView tvLoginMode;

  public final TextView tvLoginTips;

  public final TextView tvRegister;

  /**
   * Private so that instances only come from bind; several parameters share a type, so a
   * reordering here that is not mirrored in bind's call would still compile but put views in the
   * wrong fields.
   */
  private LoginActivityLoginBinding(ConstraintLayout rootView,
      CheckBox cbLoginPasswordVisible, EditText etLoginAccount, EditText etLoginCode,
      EditText etLoginPassword, ImageButton ibLoginAccountClear, ImageView ivAppIcon,
      ImageView ivCheckAgreement, ImageView ivToolbarBack, ProgressBar pbLoading,
      RelativeLayout rlLoginPasswordContainer, RelativeLayout rlLoginSmsContainer,
      RelativeLayout toolbar, TextView tvBottomLogin, TextView tvButtonLogin,
      TextView tvLoginAgreement, TextView tvLoginForgetPassword, TextView tvLoginGetCode,
      TextView tvLoginMode, TextView tvLoginTips, TextView tvRegister) {
    this.rootView = rootView;
    this.cbLoginPasswordVisible = cbLoginPasswordVisible;
    this.etLoginAccount = etLoginAccount;
    this.etLoginCode = etLoginCode;
    this.etLoginPassword = etLoginPassword;
    this.ibLoginAccountClear = ibLoginAccountClear;
    this.ivAppIcon = ivAppIcon;
    this.ivCheckAgreement = ivCheckAgreement;
    this.ivToolbarBack = ivToolbarBack;
    this.pbLoading = pbLoading;
    this.rlLoginPasswordContainer = rlLoginPasswordContainer;
    this.rlLoginSmsContainer = rlLoginSmsContainer;
    this.toolbar = toolbar;
    this.tvBottomLogin = tvBottomLogin;
    this.tvButtonLogin = tvButtonLogin;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginForgetPassword = tvLoginForgetPassword;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvLoginMode = tvLoginMode;
    this.tvLoginTips = tvLoginTips;
    this.tvRegister = tvRegister;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginActivityLoginBinding inflate(LayoutInflater inflater) {
    // A null parent and false leave the new hierarchy detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static LoginActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to; the parent is
    // still passed so the root's layout params are built for it, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws; with
    // false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  public static LoginActivityLoginBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw with id
    // still holding the failing value; for example, if tv_login_mode is absent, the lookups
    // through tv_login_get_code succeed, id is left at R.id.tv_login_mode and tv_login_tips and
    // tv_register are never searched.
    missingId: {
      id = R.id.cb_login_password_visible;
      // findViewById searches the root and its descendants; a view under this id that is not a
      // CheckBox fails the cast with ClassCastException instead of the missing-view exception.
      CheckBox cbLoginPasswordVisible = (CheckBox) rootView.findViewById(id);
      if (cbLoginPasswordVisible == null) {
        break missingId;
      }

      id = R.id.et_login_account;
      EditText etLoginAccount = (EditText) rootView.findViewById(id);
      if (etLoginAccount == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = (EditText) rootView.findViewById(id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = (EditText) rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.ib_login_account_clear;
      ImageButton ibLoginAccountClear = (ImageButton) rootView.findViewById(id);
      if (ibLoginAccountClear == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_check_agreement;
      ImageView ivCheckAgreement = (ImageView) rootView.findViewById(id);
      if (ivCheckAgreement == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = (ImageView) rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_login_password_container;
      RelativeLayout rlLoginPasswordContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlLoginPasswordContainer == null) {
        break missingId;
      }

      id = R.id.rl_login_sms_container;
      RelativeLayout rlLoginSmsContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlLoginSmsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_login;
      TextView tvBottomLogin = (TextView) rootView.findViewById(id);
      if (tvBottomLogin == null) {
        break missingId;
      }

      id = R.id.tv_button_login;
      TextView tvButtonLogin = (TextView) rootView.findViewById(id);
      if (tvButtonLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = (TextView) rootView.findViewById(id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_forget_password;
      TextView tvLoginForgetPassword = (TextView) rootView.findViewById(id);
      if (tvLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_get_code;
      TextView tvLoginGetCode = (TextView) rootView.findViewById(id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_mode;
      TextView tvLoginMode = (TextView) rootView.findViewById(id);
      if (tvLoginMode == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      TextView tvLoginTips = (TextView) rootView.findViewById(id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = (TextView) rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the root is cast to ConstraintLayout
      // only now, after the child checks.
      return new LoginActivityLoginBinding((ConstraintLayout) rootView, cbLoginPasswordVisible,
          etLoginAccount, etLoginCode, etLoginPassword, ibLoginAccountClear, ivAppIcon,
          ivCheckAgreement, ivToolbarBack, pbLoading, rlLoginPasswordContainer,
          rlLoginSmsContainer, toolbar, tvBottomLogin, tvButtonLogin, tvLoginAgreement,
          tvLoginForgetPassword, tvLoginGetCode, tvLoginMode, tvLoginTips, tvRegister);
    }
    // Converts the numeric id to its full resource name in package:type/entry form, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
