/*
 * Gives typed access to the views of the activity_coupon_history_list layout. inflate() builds the
 * view tree and hands its root to bind(), which looks up a refresh header, a refresh layout, a
 * list and a toolbar and wraps them in a holder of final fields. bind() throws at once, naming the
 * first missing id, so a layout edit that drops one of these ids fails at bind time.
 */
package com.telveria.ykt.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.framework.widget.CustomRefreshHeader;
import com.telveria.ykt.coupon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCouponHistoryListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomRefreshHeader refreshHeader;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final LayoutToolbarBinding toolbarBinding;

  private ActivityCouponHistoryListBinding(ConstraintLayout rootView,
      CustomRefreshHeader refreshHeader, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, LayoutToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params declared on the root element are not resolved
   * against any container.
   */
  public static ActivityCouponHistoryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCouponHistoryListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind() always receives the inflated root itself.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCouponHistoryListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list_coupon;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View, and its own children are then bound through
      // LayoutToolbarBinding.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCouponHistoryListBinding((ConstraintLayout) rootView, refreshHeader,
          refreshLayout, recyclerView, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
