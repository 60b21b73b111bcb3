/*
 * Holds typed references to ten views of the fragment_market layout, among them a
 * SmartRefreshLayout with a CustomRefreshHeader, a WebView and a DragImageView. Callers get an
 * instance in one of two ways: the static inflate methods build the view tree from the layout, and
 * the bind methods attach to a tree that already exists. Every path hands ViewDataBinding the
 * R.layout.fragment_market id. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.framework.widget.CustomRefreshHeader;
import com.telveria.ykt.widgets.DragImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public abstract class MarketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReload;

  @NonNull
  public final View headToolbar;

  @NonNull
  public final DragImageView ivCustomService;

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

  /**
   * Views are matched to fields by argument position, so the subclass must pass them in exactly
   * this order. loading and rlNoData are both RelativeLayouts, so swapping them would still
   * compile but would store the wrong view in each field. Each field is final and keeps its view
   * for the life of the binding.
   */
  protected MarketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReload, View headToolbar, DragImageView ivCustomService, ImageView ivNoData,
      RelativeLayout loading, CustomRefreshHeader refreshHeader, SmartRefreshLayout refreshLayout,
      RelativeLayout rlNoData, TextView tvNoDataTip, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.headToolbar = headToolbar;
    this.ivCustomService = ivCustomService;
    this.ivNoData = ivNoData;
    this.loading = loading;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rlNoData = rlNoData;
    this.tvNoDataTip = tvNoDataTip;
    this.webView = webView;
  }

  @NonNull
  public static MarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root (if not null)
    // only supplies layout parameters, and the root view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketFragmentBinding>inflateInternal(inflater, R.layout.fragment_market, root, attachToRoot, component);
  }

  @NonNull
  public static MarketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller receives a detached root
    // view and must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MarketFragmentBinding>inflateInternal(inflater, R.layout.fragment_market, null, false, component);
  }

  public static MarketFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view. The cast to this type
    // assumes the tree was inflated from fragment_market.
    return (MarketFragmentBinding)bind(component, view, R.layout.fragment_market);
  }
}
