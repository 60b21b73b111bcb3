/*
 * Binds the set-password layout, user_activity_set_password, to typed fields: a password input, a
 * visibility checkbox, a confirm text view, a cancel image and the toolbar with its title. Both
 * inflate overloads build the tree and end in bind, which looks up six child ids in order. The
 * binding is created only when all six are found and the root is a LinearLayout. Otherwise bind
 * throws and no instance exists.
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

public final class UserActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSetpwdVisible;

  @NonNull
  public final EditText etSetpwd;

  @NonNull
  public final ImageView ivPasswordModifyCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvSetpwdConfirm;

  /**
   * Callable only from bind, after each of the six children has been found.
   */
  private UserActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSetpwdVisible, @NonNull EditText etSetpwd,
      @NonNull ImageView ivPasswordModifyCancel, @NonNull TextView title,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvSetpwdConfirm) {
    this.rootView = rootView;
    this.cbSetpwdVisible = cbSetpwdVisible;
    this.etSetpwd = etSetpwd;
    this.ivPasswordModifyCancel = ivPasswordModifyCancel;
    this.title = title;
    this.toolbar = toolbar;
    this.tvSetpwdConfirm = tvSetpwdConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; a given parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.user_activity_set_password, parent, false);
    // With true and a null parent, addView on null throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order of lookups: cb_setpwd_visible, et_setpwd, iv_password_modify_cancel, title, toolbar,
    // tv_setpwd_confirm. When several are absent, the first in this list is the one reported.
    missingId: {
      id = R.id.cb_setpwd_visible;
      CheckBox cbSetpwdVisible = rootView.findViewById(id);
      if (cbSetpwdVisible == null) {
        break missingId;
      }

      id = R.id.et_setpwd;
      EditText etSetpwd = rootView.findViewById(id);
      if (etSetpwd == null) {
        break missingId;
      }

      id = R.id.iv_password_modify_cancel;
      ImageView ivPasswordModifyCancel = rootView.findViewById(id);
      if (ivPasswordModifyCancel == null) {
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

      id = R.id.tv_setpwd_confirm;
      TextView tvSetpwdConfirm = rootView.findViewById(id);
      if (tvSetpwdConfirm == null) {
        break missingId;
      }

      // Only reached with all six views present; the LinearLayout cast of the root comes last.
      return new UserActivitySetPasswordBinding((LinearLayout) rootView, cbSetpwdVisible, etSetpwd,
          ivPasswordModifyCancel, title, toolbar, tvSetpwdConfirm);
    }
    // Turns the failing integer id into a readable package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
