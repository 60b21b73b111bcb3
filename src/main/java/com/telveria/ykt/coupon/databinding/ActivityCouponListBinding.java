/*
 * Binds the activity_coupon_list layout into typed fields. It uses the same four views, with the
 * same ids, as the coupon history binding, but reads them from a different layout resource.
 * inflate() creates the tree and defers to bind(), which checks each id in turn and either returns
 * a holder of all four views or throws.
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

public final class ActivityCouponListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CustomRefreshHeader refreshHeader;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * Wraps the toolbar's own child views; bind() builds it from the view found under R.id.toolbar.
   */
  public final LayoutToolbarBinding toolbarBinding;

  private ActivityCouponListBinding(ConstraintLayout rootView,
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

  public static ActivityCouponListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCouponListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    // Adding the root here, rather than letting the inflater attach it, keeps one path for both
    // cases. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCouponListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below. A
    // successful run leaves through the return, so the code after the block runs only when a view
    // is missing.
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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

      return new ActivityCouponListBinding((ConstraintLayout) rootView, refreshHeader, refreshLayout,
          recyclerView, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
