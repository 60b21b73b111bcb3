/*
 * Typed view holder for the item_dialog_coupon layout. It binds a Guideline and five TextViews for
 * amount, tips, date, name and use. inflate() produces the tree, and bind() resolves every id or
 * throws.
 */
package com.telveria.ykt.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.coupon.R;

public final class ItemDialogCouponBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView amountText;

  public final TextView dateText;

  /**
   * A Guideline is a layout helper that draws nothing of its own. bind() still requires it, so
   * removing it from the layout makes binding fail.
   */
  public final Guideline guideline;

  public final TextView nameText;

  public final TextView tipsText;

  public final TextView useText;

  /**
   * Parameter order differs from field order. The five TextViews are passed by position, so the
   * order here must match the call in bind().
   */
  private ItemDialogCouponBinding(ConstraintLayout rootView, Guideline guideline,
      TextView amountText, TextView tipsText, TextView dateText,
      TextView nameText, TextView useText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.amountText = amountText;
    this.tipsText = tipsText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.useText = useText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDialogCouponBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is still given to the inflater when attachToParent is false, so the root gets layout
   * params suited to that container.
   */
  public static ItemDialogCouponBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDialogCouponBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run from guide_line through tv_item_coupon_use, and the first null ends the block.
    // For example, a layout lacking both tv_coupon_tips and tv_item_coupon_date reports
    // tv_coupon_tips.
    missingId: {
      id = R.id.guide_line;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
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

      id = R.id.tv_item_coupon_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_use;
      TextView useText = rootView.findViewById(id);
      if (useText == null) {
        break missingId;
      }

      return new ItemDialogCouponBinding((ConstraintLayout) rootView, guideline, amountText, tipsText,
          dateText, nameText, useText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
