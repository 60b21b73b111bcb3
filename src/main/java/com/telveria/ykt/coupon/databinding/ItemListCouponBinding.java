/*
 * Exposes the item_list_coupon layout as typed fields: two Guidelines, an ImageView, eight
 * TextViews and a CouponView. inflate() builds the views and attaches them to parent only on
 * request. bind() then finds all twelve ids under the root before it constructs the holder, and
 * otherwise throws with the name of the first missing id. Several ids, such as guide_line and
 * tv_coupon_amount, are shared with the dialog item layout, so each binding resolves them within
 * its own root only.
 */
package com.telveria.ykt.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.coupon.R;
import com.telveria.ykt.coupon.widget.CouponView;

public final class ItemListCouponBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideBottom;

  public final Guideline guideLine;

  public final ImageView foldImage;

  public final TextView amountText;

  /**
   * The view under view_item_coupon must be a CouponView, or the assignment in bind() fails with
   * ClassCastException.
   */
  public final CouponView couponView;

  public final TextView dateText;

  public final TextView descText;

  public final TextView descTitleText;

  public final TextView nameText;

  public final TextView ruleText;

  public final TextView tipsText;

  public final TextView useText;

  /**
   * Takes thirteen positional arguments, eight of them TextViews, so a reordered call still
   * compiles. couponView is taken last, matching the last lookup in bind().
   */
  private ItemListCouponBinding(ConstraintLayout rootView,
      Guideline guideBottom, Guideline guideLine, ImageView foldImage,
      TextView amountText, TextView tipsText, TextView dateText,
      TextView descText, TextView descTitleText, TextView nameText,
      TextView ruleText, TextView useText, CouponView couponView) {
    this.rootView = rootView;
    this.guideBottom = guideBottom;
    this.guideLine = guideLine;
    this.foldImage = foldImage;
    this.amountText = amountText;
    this.tipsText = tipsText;
    this.dateText = dateText;
    this.descText = descText;
    this.descTitleText = descTitleText;
    this.nameText = nameText;
    this.ruleText = ruleText;
    this.useText = useText;
    this.couponView = couponView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemListCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemListCouponBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the root take layout params from parent,
    // while bind() still receives the root view itself.
    View root = inflater.inflate(R.layout.item_list_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListCouponBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, with only view_item_coupon absent, the first
    // eleven succeed and the exception names view_item_coupon, the last id checked.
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
      ImageView foldImage = rootView.findViewById(id);
      if (foldImage == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_desc_title;
      TextView descTitleText = rootView.findViewById(id);
      if (descTitleText == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_rule;
      TextView ruleText = rootView.findViewById(id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_use;
      TextView useText = rootView.findViewById(id);
      if (useText == null) {
        break missingId;
      }

      id = R.id.view_item_coupon;
      CouponView couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null, so every public field of the holder
      // is set.
      return new ItemListCouponBinding((ConstraintLayout) rootView, guideBottom, guideLine, foldImage,
          amountText, tipsText, dateText, descText, descTitleText, nameText, ruleText, useText,
          couponView);
    }
    // Runs only after a break. id then holds the lookup that returned null, and getResources()
    // comes from the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
