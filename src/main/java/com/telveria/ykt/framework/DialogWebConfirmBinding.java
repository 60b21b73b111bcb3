/*
 * Binds the dialog_web_confirm layout to a WebConfirmDialog. It exposes the layout's divider and
 * title views and holds the dialog as the layout's single bindable variable. Callers get an
 * instance through the static inflate or bind methods, which all funnel into the ViewDataBinding
 * entry points with the same layout resource; the shorter overloads supply the default binding
 * component. Subclasses implement setDialog so that a new dialog leads to the click handlers being
 * rebound.
 */
package com.telveria.ykt.framework;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.framework.webview.WebConfirmDialog;

public abstract class DialogWebConfirmBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Written by subclass setDialog implementations, returned by getDialog and read during binding
   * passes.
   */
  @Bindable
  protected WebConfirmDialog mDialog;

  protected DialogWebConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
  }

  public abstract void setDialog(@Nullable WebConfirmDialog dialog);

  @Nullable
  public WebConfirmDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogWebConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static DialogWebConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_web_confirm and returns its binding; when
    // attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<DialogWebConfirmBinding>inflateInternal(inflater, R.layout.dialog_web_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static DialogWebConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<DialogWebConfirmBinding>inflateInternal(inflater, R.layout.dialog_web_confirm, null, false, component);
  }

  public static DialogWebConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  public static DialogWebConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_web_confirm, since bind resolves the
    // binding by that layout id.
    return (DialogWebConfirmBinding)bind(component, view, R.layout.dialog_web_confirm);
  }
}
