/*
 * Binds the account-security screen layout to typed fields, including a nested
 * LayoutToolbarBinding for the included toolbar. bind checks the required views one by one in a
 * fixed order. At the first id not found, it stops and throws a NullPointerException naming it. On
 * success it wraps the views, with the root cast to LinearLayout. inflate produces the layout and
 * routes it through the same bind, so both paths fail the same way.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.user.R;

public final class UserActivityAccountSafeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView mobileArrow;

  public final ImageView passwordArrow;

  public final ImageView usernameArrow;

  public final RelativeLayout mobileModifyLayout;

  public final RelativeLayout passwordModifyLayout;

  public final RelativeLayout usernameModifyLayout;

  /**
   * Holds a binding for the included toolbar rather than the toolbar view itself. Its root is
   * found under R.id.toolbar.
   */
  public final LayoutToolbarBinding toolbar;

  public final TextView logoutText;

  public final TextView mobileText;

  public final TextView mobileModifyText;

  public final TextView passwordModifyText;

  public final TextView usernameText;

  public final TextView pwdTitleText;

  private UserActivityAccountSafeBinding(LinearLayout rootView,
      ImageView mobileArrow, ImageView passwordArrow,
      ImageView usernameArrow, RelativeLayout mobileModifyLayout,
      RelativeLayout passwordModifyLayout, RelativeLayout usernameModifyLayout,
      LayoutToolbarBinding toolbar, TextView logoutText,
      TextView mobileText, TextView mobileModifyText,
      TextView passwordModifyText, TextView usernameText,
      TextView pwdTitleText) {
    this.rootView = rootView;
    this.mobileArrow = mobileArrow;
    this.passwordArrow = passwordArrow;
    this.usernameArrow = usernameArrow;
    this.mobileModifyLayout = mobileModifyLayout;
    this.passwordModifyLayout = passwordModifyLayout;
    this.usernameModifyLayout = usernameModifyLayout;
    this.toolbar = toolbar;
    this.logoutText = logoutText;
    this.mobileText = mobileText;
    this.mobileModifyText = mobileModifyText;
    this.passwordModifyText = passwordModifyText;
    this.usernameText = usernameText;
    this.pwdTitleText = pwdTitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so no container layout params are applied at inflation.
   */
  public static UserActivityAccountSafeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityAccountSafeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityAccountSafeBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.iv_account_safe_mobile_arrow;
      ImageView mobileArrow = rootView.findViewById(id);
      if (mobileArrow == null) {
        break missingId;
      }

      id = R.id.iv_account_safe_password_arrow;
      ImageView passwordArrow = rootView.findViewById(id);
      if (passwordArrow == null) {
        break missingId;
      }

      id = R.id.iv_account_safe_username_arrow;
      ImageView usernameArrow = rootView.findViewById(id);
      if (usernameArrow == null) {
        break missingId;
      }

      id = R.id.rl_account_safe_mobile_modify;
      RelativeLayout mobileModifyLayout = rootView.findViewById(id);
      if (mobileModifyLayout == null) {
        break missingId;
      }

      id = R.id.rl_account_safe_password_modify;
      RelativeLayout passwordModifyLayout = rootView.findViewById(id);
      if (passwordModifyLayout == null) {
        break missingId;
      }

      id = R.id.rl_account_safe_username_modify;
      RelativeLayout usernameModifyLayout = rootView.findViewById(id);
      if (usernameModifyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence matters here; the typed child lookups
      // happen in LayoutToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs its own checks. It may throw for a view missing inside the toolbar
      // before this method has checked the remaining ids.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_account_safe_logout;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tv_account_safe_mobile;
      TextView mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tv_account_safe_mobile_modify;
      TextView mobileModifyText = rootView.findViewById(id);
      if (mobileModifyText == null) {
        break missingId;
      }

      id = R.id.tv_account_safe_password_modify;
      TextView passwordModifyText = rootView.findViewById(id);
      if (passwordModifyText == null) {
        break missingId;
      }

      id = R.id.tv_account_safe_username;
      TextView usernameText = rootView.findViewById(id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.tv_title_pwd;
      TextView pwdTitleText = rootView.findViewById(id);
      if (pwdTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UserActivityAccountSafeBinding((LinearLayout) rootView, mobileArrow,
          passwordArrow, usernameArrow, mobileModifyLayout, passwordModifyLayout,
          usernameModifyLayout, binding_toolbar, logoutText, mobileText, mobileModifyText,
          passwordModifyText, usernameText, pwdTitleText);
    }
    // Example: if every view up to the toolbar is found but tv_account_safe_logout is not, id
    // still holds R.id.tv_account_safe_logout and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
