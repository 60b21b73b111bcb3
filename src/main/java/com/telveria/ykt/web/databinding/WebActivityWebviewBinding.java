/*
 * Binds the web_activity_webview layout, a LinearLayout root whose fifteen required child views
 * are each found once and kept in public final fields. inflate builds the layout and hands its
 * root to bind. bind looks the children up in a fixed order and constructs the binding only after
 * all fifteen are found, so a returned binding never holds a null view. The fields keep the views
 * found at bind time and do not follow later changes to the hierarchy.
 */
package com.telveria.ykt.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.web.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public final class WebActivityWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final RelativeLayout imgDownloadLoading;

  @NonNull
  public final ImageView ivFloatBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView viewToolbar;

  /**
   * Of the imported com.tencent.smtt.sdk WebView class, so the layout's view with this id must be
   * of that class, not android.webkit.WebView.
   */
  @NonNull
  public final WebView webView;

  private WebActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnReload,
      @NonNull RelativeLayout imgDownloadLoading, @NonNull ImageView ivFloatBack,
      @NonNull ImageView ivNoData, @NonNull ImageView ivRightIcon, @NonNull ImageView ivToolbarBack,
      @NonNull RelativeLayout loading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlNoData, @NonNull TextView title, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvNoDataTip, @NonNull TextView tvSubTitle, @NonNull ImageView viewToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.imgDownloadLoading = imgDownloadLoading;
    this.ivFloatBack = ivFloatBack;
    this.ivNoData = ivNoData;
    this.ivRightIcon = ivRightIcon;
    this.ivToolbarBack = ivToolbarBack;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rlNoData = rlNoData;
    this.title = title;
    this.toolbar = toolbar;
    this.tvNoDataTip = tvNoDataTip;
    this.tvSubTitle = tvSubTitle;
    this.viewToolbar = viewToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.web_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_reload;
      // findViewById searches the whole subtree and returns the first view with this id. The
      // result is cast to Button on assignment, so a view of another class with this id throws
      // ClassCastException instead of reaching the null check.
      Button btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.img_download_loading;
      RelativeLayout imgDownloadLoading = rootView.findViewById(id);
      if (imgDownloadLoading == null) {
        break missingId;
      }

      id = R.id.iv_float_back;
      ImageView ivFloatBack = rootView.findViewById(id);
      if (ivFloatBack == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = rootView.findViewById(id);
      if (loading == null) {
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

      // Common ids such as title and toolbar are searched from the root down; if two views shared
      // one of them, the first one found would be bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = rootView.findViewById(id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      ImageView viewToolbar = rootView.findViewById(id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new WebActivityWebviewBinding((LinearLayout) rootView, btnReload, imgDownloadLoading,
          ivFloatBack, ivNoData, ivRightIcon, ivToolbarBack, loading, refreshLayout, rlNoData,
          title, toolbar, tvNoDataTip, tvSubTitle, viewToolbar, webView);
    }
    // id still holds the lookup that failed, because each step assigns it before searching;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
