/*
 * Binds the empty-coupon layout, a ConstraintLayout with one image and two text views, to typed
 * fields. inflate builds the tree from R.layout.layout_coupon_empty and hands it to bind. bind
 * looks up iv_coupon_empty, tv_coupon_empty and tv_coupon_history in that order and throws on the
 * first one that is absent.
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

public final class LayoutCouponEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponEmpty;

  @NonNull
  public final TextView tvCouponEmpty;

  /**
   * LayoutCouponHistoryBinding uses the same tv_coupon_history id. Each bind searches only under
   * the root view passed to it.
   */
  @NonNull
  public final TextView tvCouponHistory;

  private LayoutCouponEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCouponEmpty, @NonNull TextView tvCouponEmpty,
      @NonNull TextView tvCouponHistory) {
    this.rootView = rootView;
    this.ivCouponEmpty = ivCouponEmpty;
    this.tvCouponEmpty = tvCouponEmpty;
    this.tvCouponHistory = tvCouponHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_coupon_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponEmptyBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_coupon_history;
      TextView tvCouponHistory = rootView.findViewById(id);
      if (tvCouponHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutCouponEmptyBinding((ConstraintLayout) rootView, ivCouponEmpty, tvCouponEmpty,
          tvCouponHistory);
    }
    // id is the first missing one. For example, with the image present but tv_coupon_empty absent,
    // tv_coupon_empty's name ends the message, and tv_coupon_history is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
