/*
 * Abstract data-binding base for the web_choose_bottom_pop layout. It holds the photoPop variable,
 * which the generated subclass turns into click listeners on the option views. The inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to the deprecated
 * forms. Callers inflate first and then set photoPop; the listeners change only on the next
 * rebind.
 */
package com.telveria.ykt.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.framework.R;

/**
 * Binding for web_choose_bottom_pop: each option calls its handler on the bound photoPop.
 */
public abstract class WebChooseBottomPopBinding extends ViewDataBinding {
  @Bindable
  protected com.telveria.ykt.framework.webview.WebChoosePhotoPop mPhotoPop;

  protected WebChooseBottomPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPhotoPop(@Nullable com.telveria.ykt.framework.webview.WebChoosePhotoPop photoPop);

  @Nullable
  public com.telveria.ykt.framework.webview.WebChoosePhotoPop getPhotoPop() {
    return mPhotoPop;
  }

  @NonNull
  public static WebChooseBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebChooseBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id, and attachToRoot decides whether the new view is
    // added to root or only uses it for layout params.
    return ViewDataBinding.<WebChooseBottomPopBinding>inflateInternal(inflater, R.layout.web_choose_bottom_pop, root, attachToRoot, component);
  }

  @NonNull
  public static WebChooseBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebChooseBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root view's layout params are not resolved against
    // any container.
    return ViewDataBinding.<WebChooseBottomPopBinding>inflateInternal(inflater, R.layout.web_choose_bottom_pop, null, false, component);
  }

  public static WebChooseBottomPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebChooseBottomPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from web_choose_bottom_pop.
    return (WebChooseBottomPopBinding)bind(component, view, R.layout.web_choose_bottom_pop);
  }
}
