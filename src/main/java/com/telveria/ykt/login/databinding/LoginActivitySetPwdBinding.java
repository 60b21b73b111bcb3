/*
 * Binds the set-password layout, rooted at a ConstraintLayout, to eight typed public view fields.
 * inflate builds the hierarchy detached, attaches it only when asked, and passes it to bind. bind
 * checks the eight ids in order, reaches the private constructor only when all resolve, and
 * otherwise throws a NullPointerException with the first missing id's resource name.
 */
package com.telveria.ykt.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.login.R;

public final class LoginActivitySetPwdBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout; bind casts the supplied root to it, so any other root class fails with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final CheckBox cbSetpwdAgainVisible;

  public final CheckBox cbSetpwdVisible;

  public final EditText etSetpwd;

  public final EditText etSetpwdConfirm;

  /**
   * Typed LinearLayout, so the view under ll_set_pwd must be a LinearLayout or subclass or the
   * cast in bind throws.
   */
  public final LinearLayout llSetPwd;

  public final TextView tvSetpwdConfirm;

  public final TextView tvSetpwdSkip;

  public final TextView tvSetpwdTitle;

  /**
   * Two CheckBox, two EditText and three TextView parameters sit side by side, so this order must
   * match the call in bind exactly.
   */
  private LoginActivitySetPwdBinding(ConstraintLayout rootView, CheckBox cbSetpwdAgainVisible,
      CheckBox cbSetpwdVisible, EditText etSetpwd, EditText etSetpwdConfirm, LinearLayout llSetPwd,
      TextView tvSetpwdConfirm, TextView tvSetpwdSkip, TextView tvSetpwdTitle) {
    this.rootView = rootView;
    this.cbSetpwdAgainVisible = cbSetpwdAgainVisible;
    this.cbSetpwdVisible = cbSetpwdVisible;
    this.etSetpwd = etSetpwd;
    this.etSetpwdConfirm = etSetpwdConfirm;
    this.llSetPwd = llSetPwd;
    this.tvSetpwdConfirm = tvSetpwdConfirm;
    this.tvSetpwdSkip = tvSetpwdSkip;
    this.tvSetpwdTitle = tvSetpwdTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginActivitySetPwdBinding inflate(LayoutInflater inflater) {
    // A null parent with false yields a detached hierarchy without parent layout params.
    return inflate(inflater, null, false);
  }

  public static LoginActivitySetPwdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView below,
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.login_activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginActivitySetPwdBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // If cb_setpwd_again_visible is absent, the very first lookup breaks out with id set to it and
    // the other seven views are never searched.
    missingId: {
      id = R.id.cb_setpwd_again_visible;
      CheckBox cbSetpwdAgainVisible = (CheckBox) rootView.findViewById(id);
      if (cbSetpwdAgainVisible == null) {
        break missingId;
      }

      id = R.id.cb_setpwd_visible;
      CheckBox cbSetpwdVisible = (CheckBox) rootView.findViewById(id);
      if (cbSetpwdVisible == null) {
        break missingId;
      }

      id = R.id.et_setpwd;
      EditText etSetpwd = (EditText) rootView.findViewById(id);
      if (etSetpwd == null) {
        break missingId;
      }

      id = R.id.et_setpwd_confirm;
      EditText etSetpwdConfirm = (EditText) rootView.findViewById(id);
      if (etSetpwdConfirm == null) {
        break missingId;
      }

      id = R.id.ll_set_pwd;
      LinearLayout llSetPwd = (LinearLayout) rootView.findViewById(id);
      if (llSetPwd == null) {
        break missingId;
      }

      id = R.id.tv_setpwd_confirm;
      TextView tvSetpwdConfirm = (TextView) rootView.findViewById(id);
      if (tvSetpwdConfirm == null) {
        break missingId;
      }

      id = R.id.tv_setpwd_skip;
      TextView tvSetpwdSkip = (TextView) rootView.findViewById(id);
      if (tvSetpwdSkip == null) {
        break missingId;
      }

      id = R.id.tv_setpwd_title;
      TextView tvSetpwdTitle = (TextView) rootView.findViewById(id);
      if (tvSetpwdTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new LoginActivitySetPwdBinding((ConstraintLayout) rootView, cbSetpwdAgainVisible,
          cbSetpwdVisible, etSetpwd, etSetpwdConfirm, llSetPwd, tvSetpwdConfirm, tvSetpwdSkip,
          tvSetpwdTitle);
    }
    // The failing id is turned into its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
