/*
 * Binds the password-reset layout, whose root is a LinearLayout, to thirteen typed public view
 * fields. inflate builds the hierarchy detached, adds it to the parent only when asked, and hands
 * it to bind, the only caller of the private constructor. bind checks the thirteen ids in the
 * order they are declared and throws a NullPointerException naming the first one it cannot find
 * under the root.
 */
package com.telveria.ykt.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.login.R;

public final class LoginActivityPasswordForgetBinding implements ViewBinding {
  /**
   * Typed LinearLayout; bind casts the incoming root to it, so binding a hierarchy with any other
   * root class fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind's cast accepts any TextView subclass placed under
   * btn_password_forget_submit.
   */
  public final TextView btnPasswordForgetSubmit;

  public final CheckBox cbPasswordForgetAgainVisible;

  public final CheckBox cbPasswordForgetVisible;

  public final EditText etPasswordForgetCode;

  public final EditText etPasswordForgetMobile;

  public final EditText etRegisterPassword;

  public final EditText etRegisterPasswordConfirm;

  public final ImageView ivAppIcon;

  /**
   * Declared as ImageButton, and bind casts the view under iv_password_forget_clear to
   * ImageButton, so the layout must use that class or a subclass for this id.
   */
  public final ImageButton ivPasswordForgetClear;

  public final ImageView ivToolbarBack;

  public final TextView title;

  public final RelativeLayout toolbar;

  public final TextView tvPasswordForgetGetCode;

  /**
   * Parameters are positional and several share a type, such as the four EditText values, so their
   * order must stay in step with the constructor call at the end of bind.
   */
  private LoginActivityPasswordForgetBinding(LinearLayout rootView,
      TextView btnPasswordForgetSubmit, CheckBox cbPasswordForgetAgainVisible,
      CheckBox cbPasswordForgetVisible, EditText etPasswordForgetCode,
      EditText etPasswordForgetMobile, EditText etRegisterPassword,
      EditText etRegisterPasswordConfirm, ImageView ivAppIcon, ImageButton ivPasswordForgetClear,
      ImageView ivToolbarBack, TextView title, RelativeLayout toolbar,
      TextView tvPasswordForgetGetCode) {
    this.rootView = rootView;
    this.btnPasswordForgetSubmit = btnPasswordForgetSubmit;
    this.cbPasswordForgetAgainVisible = cbPasswordForgetAgainVisible;
    this.cbPasswordForgetVisible = cbPasswordForgetVisible;
    this.etPasswordForgetCode = etPasswordForgetCode;
    this.etPasswordForgetMobile = etPasswordForgetMobile;
    this.etRegisterPassword = etRegisterPassword;
    this.etRegisterPasswordConfirm = etRegisterPasswordConfirm;
    this.ivAppIcon = ivAppIcon;
    this.ivPasswordForgetClear = ivPasswordForgetClear;
    this.ivToolbarBack = ivToolbarBack;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPasswordForgetGetCode = tvPasswordForgetGetCode;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the same root that bind received, typed as LinearLayout.
    return rootView;
  }

  public static LoginActivityPasswordForgetBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and its root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static LoginActivityPasswordForgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below; the parent here only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.login_activity_password_forget, parent, false);
    // A true flag with a null parent makes addView throw, so callers asking to attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginActivityPasswordForgetBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // If et_register_password is missing while the five earlier ids resolve, the break leaves id
    // at R.id.et_register_password and the seven later ids are never looked up.
    missingId: {
      id = R.id.btn_password_forget_submit;
      TextView btnPasswordForgetSubmit = (TextView) rootView.findViewById(id);
      if (btnPasswordForgetSubmit == null) {
        break missingId;
      }

      id = R.id.cb_password_forget_again_visible;
      // A view under this id that is not a CheckBox fails this cast with ClassCastException rather
      // than reaching the missing-view throw.
      CheckBox cbPasswordForgetAgainVisible = (CheckBox) rootView.findViewById(id);
      if (cbPasswordForgetAgainVisible == null) {
        break missingId;
      }

      id = R.id.cb_password_forget_visible;
      CheckBox cbPasswordForgetVisible = (CheckBox) rootView.findViewById(id);
      if (cbPasswordForgetVisible == null) {
        break missingId;
      }

      id = R.id.et_password_forget_code;
      EditText etPasswordForgetCode = (EditText) rootView.findViewById(id);
      if (etPasswordForgetCode == null) {
        break missingId;
      }

      id = R.id.et_password_forget_mobile;
      EditText etPasswordForgetMobile = (EditText) rootView.findViewById(id);
      if (etPasswordForgetMobile == null) {
        break missingId;
      }

      id = R.id.et_register_password;
      EditText etRegisterPassword = (EditText) rootView.findViewById(id);
      if (etRegisterPassword == null) {
        break missingId;
      }

      id = R.id.et_register_password_confirm;
      EditText etRegisterPasswordConfirm = (EditText) rootView.findViewById(id);
      if (etRegisterPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_forget_clear;
      ImageButton ivPasswordForgetClear = (ImageButton) rootView.findViewById(id);
      if (ivPasswordForgetClear == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = (ImageView) rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_password_forget_get_code;
      TextView tvPasswordForgetGetCode = (TextView) rootView.findViewById(id);
      if (tvPasswordForgetGetCode == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeeded; the root cast to LinearLayout happens
      // here.
      return new LoginActivityPasswordForgetBinding((LinearLayout) rootView,
          btnPasswordForgetSubmit, cbPasswordForgetAgainVisible, cbPasswordForgetVisible,
          etPasswordForgetCode, etPasswordForgetMobile, etRegisterPassword,
          etRegisterPasswordConfirm, ivAppIcon, ivPasswordForgetClear, ivToolbarBack, title,
          toolbar, tvPasswordForgetGetCode);
    }
    // Turns the failing id into its full resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
