/*
 * Typed binding for the activity_single_fragment layout, exposing its root FrameLayout as
 * fragmentContainer. It has no bindable variables, so the class carries only that view reference
 * and the static factories that inflate the layout or attach to an existing view.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

public abstract class SingleFragmentActivityBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass from binding slot 0, so it is the layout root itself rather than a
   * child view.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  protected SingleFragmentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static SingleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default component path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<SingleFragmentActivityBinding>inflateInternal(inflater, R.layout.activity_single_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static SingleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach, so the root's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<SingleFragmentActivityBinding>inflateInternal(inflater, R.layout.activity_single_fragment, null, false, component);
  }

  public static SingleFragmentActivityBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleFragmentActivityBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view; the cast relies on that view having been inflated from
    // activity_single_fragment.
    return (SingleFragmentActivityBinding)bind(component, view, R.layout.activity_single_fragment);
  }
}
