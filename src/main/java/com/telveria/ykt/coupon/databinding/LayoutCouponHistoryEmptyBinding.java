/*
 * Binds the empty state of the coupon history: an image and a text view under a ConstraintLayout
 * root. inflate builds R.layout.layout_coupon_history_empty without attaching and adds it to the
 * parent only on request. It then calls bind, which resolves iv_coupon_empty and tv_coupon_empty
 * in that order and throws on the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.coupon.R;

public final class LayoutCouponHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LayoutCouponEmptyBinding uses the same id. The lookup here is limited to the root view passed
   * to bind.
   */
  @NonNull
  public final ImageView ivCouponEmpty;

  @NonNull
  public final TextView tvCouponEmpty;

  private LayoutCouponHistoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCouponEmpty, @NonNull TextView tvCouponEmpty) {
    this.rootView = rootView;
    this.ivCouponEmpty = ivCouponEmpty;
    this.tvCouponEmpty = tvCouponEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is returned. parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_coupon_history_empty, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponHistoryEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_coupon_empty;
      ImageView ivCouponEmpty = rootView.findViewById(id);
      if (ivCouponEmpty == null) {
        break missingId;
      }

      id = R.id.tv_coupon_empty;
      TextView tvCouponEmpty = rootView.findViewById(id);
      if (tvCouponEmpty == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new LayoutCouponHistoryEmptyBinding((ConstraintLayout) rootView, ivCouponEmpty,
          tvCouponEmpty);
    }
    // Only the first missing id is reported. If iv_coupon_empty is absent, tv_coupon_empty is not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
