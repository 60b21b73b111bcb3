/*
 * Gives typed access to the two text views of the coupon history layout, tv_coupon_history and
 * tv_no_more, under a ConstraintLayout root. inflate creates the tree from
 * R.layout.layout_coupon_history and passes it to bind. bind checks both ids before building the
 * instance, which does not change afterwards.
 */
package com.telveria.ykt.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.coupon.R;

public final class LayoutCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCouponHistory;

  @NonNull
  public final TextView tvNoMore;

  private LayoutCouponHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCouponHistory, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvCouponHistory = tvCouponHistory;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root view itself is returned. parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_coupon_history, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_coupon_history;
      TextView tvCouponHistory = rootView.findViewById(id);
      if (tvCouponHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = rootView.findViewById(id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutCouponHistoryBinding((ConstraintLayout) rootView, tvCouponHistory,
          tvNoMore);
    }
    // If tv_coupon_history is missing, tv_no_more is never looked up, so only the first missing
    // name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
