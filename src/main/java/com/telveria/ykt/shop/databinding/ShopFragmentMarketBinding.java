/*
 * Gives typed access to the views of the shop_fragment_market layout. inflate builds the view tree
 * and hands it to bind, which looks up each required child by ID and passes them all to the
 * private constructor. The result holds the root FrameLayout plus a reload button, a header
 * include wrapped in its own binding, a no-data panel with an icon and tip text, a loading panel,
 * a pull-to-refresh layout with its header, and a WebView. Every lookup happens once, so callers
 * read these fields instead of calling findViewById again.
 */
package com.telveria.ykt.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.framework.widget.CustomRefreshHeader;
import com.telveria.ykt.common.databinding.LayoutHeaderBinding;
import com.telveria.ykt.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public final class ShopFragmentMarketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final LayoutHeaderBinding headToolbar;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final WebView webView;

  private ShopFragmentMarketBinding(@NonNull FrameLayout rootView, @NonNull Button btnReload,
      @NonNull LayoutHeaderBinding headToolbar, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout loading, @NonNull CustomRefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvNoDataTip, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.headToolbar = headToolbar;
    this.ivNoData = ivNoData;
    this.loading = loading;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rlNoData = rlNoData;
    this.tvNoDataTip = tvNoDataTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree because no parent is given, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies layout parameters, and the
    // add happens just below. Passing true for attachToParent with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.shop_fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentMarketBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried. When a lookup fails and control breaks out of the
    // labelled block, the message below names exactly that view; for example, a layout without the
    // loading view yields a resource name ending in id/loading.
    int id;
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.head_toolbar;
      View headToolbar = rootView.findViewById(id);
      if (headToolbar == null) {
        break missingId;
      }
      // The header is an included layout, so it gets its own binding before the remaining views
      // here are looked up.
      LayoutHeaderBinding binding_headToolbar = LayoutHeaderBinding.bind(headToolbar);

      id = R.id.iv_no_data;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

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

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = rootView.findViewById(id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here even when every child is found.
      return new ShopFragmentMarketBinding((FrameLayout) rootView, btnReload, binding_headToolbar,
          ivNoData, loading, refreshHeader, refreshLayout, rlNoData, tvNoDataTip, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
