/*
 * Binds the about-screen layout to typed view fields. inflate builds the layout and passes it to
 * bind, which looks up each required child by id in a fixed order. At the first missing view, bind
 * stops and throws a NullPointerException naming that id's resource. When every view is found, it
 * wraps them all, with the root cast to ConstraintLayout. Callers then read the public fields
 * instead of calling findViewById themselves.
 */
package com.telveria.ykt.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.user.R;

public final class UserActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers see the layout's top view typed as
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView appIcon;

  public final ImageView toolbarBack;

  public final LinearLayout iconLayout;

  public final RelativeLayout childAgreementLayout;

  public final RelativeLayout privacyLayout;

  public final RelativeLayout userAgreementLayout;

  public final TextView titleText;

  public final RelativeLayout toolbarLayout;

  public final TextView appNameText;

  public final TextView appVersionText;

  public final TextView copyRightText;

  public final TextView customServiceText;

  public final TextView customServiceTimeText;

  public final TextView serviceTipsText;

  private UserActivityAboutBinding(ConstraintLayout rootView, ImageView appIcon,
      ImageView toolbarBack, LinearLayout iconLayout,
      RelativeLayout childAgreementLayout, RelativeLayout privacyLayout,
      RelativeLayout userAgreementLayout, TextView titleText,
      RelativeLayout toolbarLayout, TextView appNameText,
      TextView appVersionText, TextView copyRightText,
      TextView customServiceText, TextView customServiceTimeText,
      TextView serviceTipsText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.toolbarBack = toolbarBack;
    this.iconLayout = iconLayout;
    this.childAgreementLayout = childAgreementLayout;
    this.privacyLayout = privacyLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.appNameText = appNameText;
    this.appVersionText = appVersionText;
    this.copyRightText = copyRightText;
    this.customServiceText = customServiceText;
    this.customServiceTimeText = customServiceTimeText;
    this.serviceTipsText = serviceTipsText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserActivityAboutBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  public static UserActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself below. The parent still supplies
    // layout params when non-null, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityAboutBinding bind(View rootView) {
    // Set before each lookup so that, on a break, it still holds the id of the view that was not
    // found.
    int id;
    // Leaving this block through a break means a lookup failed; a full match returns from inside
    // it.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.rl_child_agreement;
      RelativeLayout childAgreementLayout = rootView.findViewById(id);
      if (childAgreementLayout == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout userAgreementLayout = rootView.findViewById(id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_app_version_name;
      TextView appVersionText = rootView.findViewById(id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      TextView copyRightText = rootView.findViewById(id);
      if (copyRightText == null) {
        break missingId;
      }

      id = R.id.tv_custom_service;
      TextView customServiceText = rootView.findViewById(id);
      if (customServiceText == null) {
        break missingId;
      }

      id = R.id.tv_custom_service_time;
      TextView customServiceTimeText = rootView.findViewById(id);
      if (customServiceTimeText == null) {
        break missingId;
      }

      id = R.id.tv_service_tips;
      TextView serviceTipsText = rootView.findViewById(id);
      if (serviceTipsText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new UserActivityAboutBinding((ConstraintLayout) rootView, appIcon, toolbarBack,
          iconLayout, childAgreementLayout, privacyLayout, userAgreementLayout, titleText,
          toolbarLayout, appNameText, appVersionText, copyRightText, customServiceText,
          customServiceTimeText, serviceTipsText);
    }
    // Turns the numeric id into its resource name. For example, if every view is present except
    // tv_copy_right, id still holds R.id.tv_copy_right and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
