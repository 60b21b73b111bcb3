/*
 * Declares the binding type for R.layout.activity_feedback, with five view references fixed at
 * construction. Static factories either inflate the layout or attach to an already inflated view.
 * Each factory without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. The type has no variable fields or setters, so callers
 * use the public view fields directly.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.telveria.ykt.framework.widget.NoSwipeableViewPager;

public abstract class FeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final NoSwipeableViewPager feedbackViewPager;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only subclasses call this. localFieldCount is the number of observable slots the subclass
   * tracks, and FeedbackActivityBindingImpl passes 0.
   */
  protected FeedbackActivityBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull NoSwipeableViewPager feedbackViewPager,
      @NonNull ImageView ivToolbarBack, @NonNull TabLayout tab, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.feedbackViewPager = feedbackViewPager;
    this.ivToolbarBack = ivToolbarBack;
    this.tab = tab;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is returned
    // unattached.
    return (FeedbackActivityBinding)ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given parent layout params.
    return (FeedbackActivityBinding)ViewDataBinding.<FeedbackActivityBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static FeedbackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_feedback; the cast assumes the view came from
    // that layout.
    return (FeedbackActivityBinding)bind(component, view, R.layout.activity_feedback);
  }
}
