/*
 * Holds a typed reference to the single FrameLayout, flContainer, in the activity_material_play
 * layout. The static inflate methods build the view tree from that layout, and the bind methods
 * attach to a tree that already exists. All of them reach ViewDataBinding with
 * R.layout.activity_material_play, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MaterialPlayActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * The subclass passes the view it found in its bindings array. flContainer is final, so it
   * refers to that same view for the life of this binding.
   */
  protected MaterialPlayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static MaterialPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaterialPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<MaterialPlayActivityBinding>inflateInternal(inflater, R.layout.activity_material_play, root, attachToRoot, component);
  }

  @NonNull
  public static MaterialPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaterialPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller receives a detached root view and
    // adds it itself.
    return ViewDataBinding.<MaterialPlayActivityBinding>inflateInternal(inflater, R.layout.activity_material_play, null, false, component);
  }

  public static MaterialPlayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaterialPlayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's tree came from activity_material_play.
    return (MaterialPlayActivityBinding)bind(component, view, R.layout.activity_material_play);
  }
}
