/*
 * Binding for the fragment_webview layout that exposes its toolbar, web view, loading panel and
 * no-data panel as final public fields. The constructor stores each view already located by a
 * subclass, so callers reach the views through these fields instead of looking them up by id. The
 * static inflate and bind overloads resolve the same layout through ViewDataBinding, and the
 * shorter overloads use the default binding component. No bindable variables are declared.
 */
package com.telveria.ykt.framework;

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

import com.tencent.smtt.sdk.WebView;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView noDataTip;

  /**
   * This WebView type comes from the imported SDK package rather than android.webkit, so its API
   * follows that SDK.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameter order must match the subclass call, which passes slots 8, 6, 2, 9, 5, 3, 1, 7, 4.
   * Several field names differ from their view ids: titleText comes from R.id.title, loadingLayout
   * from R.id.loading and noDataLayout from R.id.rl_no_data.
   */
  protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReload, ImageView ivNoData, ImageView ivToolbarBack, RelativeLayout loadingLayout,
      RelativeLayout noDataLayout, TextView titleText, RelativeLayout toolbar, TextView noDataTip,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.ivNoData = ivNoData;
    this.ivToolbarBack = ivToolbarBack;
    this.loadingLayout = loadingLayout;
    this.noDataLayout = noDataLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.noDataTip = noDataTip;
    this.webView = webView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for fragment_webview; with attachToRoot true the inflated root is added
    // to root.
    return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned detached.
    return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static WebViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  public static WebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_webview.
    return (WebViewFragmentBinding)bind(component, view, R.layout.fragment_webview);
  }
}
