/*
 * Abstract data-binding base for the activity_webview layout; it declares no variables, so callers
 * use it only to inflate the layout and reach its root view. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated forms, which inflate
 * R.layout.activity_webview through inflateInternal. bind wraps a view already inflated from that
 * layout.
 */
package com.telveria.ykt.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.framework.R;

/**
 * Binding for activity_webview; it has no variables and no bound expressions.
 */
public abstract class WebViewActivityDataBinding extends ViewDataBinding {

  protected WebViewActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WebViewActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by this layout id, and attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<WebViewActivityDataBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root view's layout params are not resolved against
    // any container.
    return ViewDataBinding.<WebViewActivityDataBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static WebViewActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_webview.
    return (WebViewActivityDataBinding)bind(component, view, R.layout.activity_webview);
  }
}
