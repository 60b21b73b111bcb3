/*
 * Holds typed references to the twelve child views of the coupon history list item under its
 * ConstraintLayout root, so callers reach them without repeated lookups. The inflate methods build
 * the view tree from R.layout.item_list_coupon_history and pass it to bind. bind can also be
 * called directly on a view inflated elsewhere. It finds each child by id and creates the instance
 * through the private constructor. Once built, the object holds no other state, and its fields
 * never change.
 */
package com.telveria.ykt.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.coupon.R;
import com.telveria.ykt.coupon.widget.CouponView;

public final class ItemListCouponHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as ConstraintLayout because bind casts the root view
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two guidelines are bound even though they only position other views, so bind still fails
   * if either one is missing from the layout.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView dialogCouponFold;

  @NonNull
  public final ImageView itemCouponStatus;

  @NonNull
  public final TextView couponAmount;

  @NonNull
  public final TextView couponTips;

  @NonNull
  public final TextView itemCouponDate;

  @NonNull
  public final TextView itemCouponDesc;

  @NonNull
  public final TextView itemCouponDescTitle;

  @NonNull
  public final TextView itemCouponName;

  @NonNull
  public final TextView itemCouponRule;

  /**
   * findViewById takes its type from the assignment. The view with id view_item_coupon must
   * therefore be a CouponView, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CouponView couponView;

  private ItemListCouponHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBottom, @NonNull Guideline guideLine,
      @NonNull ImageView dialogCouponFold, @NonNull ImageView itemCouponStatus,
      @NonNull TextView couponAmount, @NonNull TextView couponTips, @NonNull TextView itemCouponDate,
      @NonNull TextView itemCouponDesc, @NonNull TextView itemCouponDescTitle,
      @NonNull TextView itemCouponName, @NonNull TextView itemCouponRule,
      @NonNull CouponView couponView) {
    this.rootView = rootView;
    this.guideBottom = guideBottom;
    this.guideLine = guideLine;
    this.dialogCouponFold = dialogCouponFold;
    this.itemCouponStatus = itemCouponStatus;
    this.couponAmount = couponAmount;
    this.couponTips = couponTips;
    this.itemCouponDate = itemCouponDate;
    this.itemCouponDesc = itemCouponDesc;
    this.itemCouponDescTitle = itemCouponDescTitle;
    this.itemCouponName = itemCouponName;
    this.itemCouponRule = itemCouponRule;
    this.couponView = couponView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into
    // LayoutParams. The caller must set them, or accept the defaults, when adding the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself rather than
    // the parent. A non-null parent only supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_list_coupon_history, parent, false);
    // Attaching is done by hand afterwards. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCouponHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, which is then reported.
    int id;
    missingId: {
      id = R.id.guide_bottom;
      Guideline guideBottom = rootView.findViewById(id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_dialog_coupon_fold;
      ImageView dialogCouponFold = rootView.findViewById(id);
      if (dialogCouponFold == null) {
        break missingId;
      }

      id = R.id.iv_item_coupon_status;
      ImageView itemCouponStatus = rootView.findViewById(id);
      if (itemCouponStatus == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView couponAmount = rootView.findViewById(id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView couponTips = rootView.findViewById(id);
      if (couponTips == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_date;
      TextView itemCouponDate = rootView.findViewById(id);
      if (itemCouponDate == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_desc;
      TextView itemCouponDesc = rootView.findViewById(id);
      if (itemCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_desc_title;
      TextView itemCouponDescTitle = rootView.findViewById(id);
      if (itemCouponDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_name;
      TextView itemCouponName = rootView.findViewById(id);
      if (itemCouponName == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_rule;
      TextView itemCouponRule = rootView.findViewById(id);
      if (itemCouponRule == null) {
        break missingId;
      }

      id = R.id.view_item_coupon;
      CouponView couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other view type that contains all
      // twelve ids ends in ClassCastException here.
      return new ItemListCouponHistoryBinding((ConstraintLayout) rootView, guideBottom, guideLine,
          dialogCouponFold, itemCouponStatus, couponAmount, couponTips, itemCouponDate,
          itemCouponDesc, itemCouponDescTitle, itemCouponName, itemCouponRule, couponView);
    }
    // Reached only through a break, so id holds the first id in the order above whose lookup
    // returned null. For example, if tv_coupon_tips is absent, guide_bottom through
    // tv_coupon_amount were found, its resource name is reported, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
