/*
 * Holds the views of the dialog_coupon layout: a rule section with its image and text, a close
 * button, a header image, a MaxRecyclerView coupon list, a button label and a bottom view.
 * inflate() creates the layout and passes the root to bind(), which checks all eight ids before it
 * builds the holder.
 */
package com.telveria.ykt.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.widget.recycler.MaxRecyclerView;
import com.telveria.ykt.coupon.R;

public final class DialogCouponBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View bottomView;

  public final ConstraintLayout ruleLayout;

  public final ImageView closeButton;

  public final MaxRecyclerView couponList;

  public final ImageView headerImage;

  public final ImageView ruleImage;

  public final TextView buttonText;

  public final TextView ruleText;

  /**
   * Arguments are positional and several share a type, so two ImageViews or two TextViews swapped
   * at the call site still compile. bottomView comes last here, although its field is declared
   * first.
   */
  private DialogCouponBinding(ConstraintLayout rootView, ConstraintLayout ruleLayout,
      ImageView closeButton, ImageView headerImage, ImageView ruleImage,
      MaxRecyclerView couponList, TextView buttonText, TextView ruleText,
      View bottomView) {
    this.rootView = rootView;
    this.ruleLayout = ruleLayout;
    this.closeButton = closeButton;
    this.headerImage = headerImage;
    this.ruleImage = ruleImage;
    this.couponList = couponList;
    this.buttonText = buttonText;
    this.ruleText = ruleText;
    this.bottomView = bottomView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the caller adds getRoot() to a window or
   * container itself.
   */
  public static DialogCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCouponBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCouponBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is ever reported.
    // With both iv_dialog_coupon_close and rv_coupon absent, the message names
    // iv_dialog_coupon_close, and rv_coupon is never checked.
    missingId: {
      id = R.id.cl_dialog_coupon_rule;
      ConstraintLayout ruleLayout = rootView.findViewById(id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.iv_dialog_coupon_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_dialog_coupon_header;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_dialog_coupon_rule;
      ImageView ruleImage = rootView.findViewById(id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      MaxRecyclerView couponList = rootView.findViewById(id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupon_button;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_coupon_rule;
      TextView ruleText = rootView.findViewById(id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.view_dialog_coupon_bottom;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so no view field of the holder is null.
      return new DialogCouponBinding((ConstraintLayout) rootView, ruleLayout, closeButton, headerImage,
          ruleImage, couponList, buttonText, ruleText, bottomView);
    }
    // getResourceName turns the int id into its full resource name, which the exception message
    // then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
