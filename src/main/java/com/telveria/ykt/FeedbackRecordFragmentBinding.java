/*
 * Declares the binding type for R.layout.fragment_feedback_record, holding a RecyclerView and a
 * SmartRefreshLayout as fields fixed at construction. It has no variables or setters. The static
 * factories inflate the layout or wrap an already inflated view. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the one that takes it.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FeedbackRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only subclasses call this; localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FeedbackRecordFragmentBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FeedbackRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view stays
    // unattached.
    return (FeedbackRecordFragmentBinding)ViewDataBinding.<FeedbackRecordFragmentBinding>inflateInternal(inflater, R.layout.fragment_feedback_record, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given parent layout params.
    return (FeedbackRecordFragmentBinding)ViewDataBinding.<FeedbackRecordFragmentBinding>inflateInternal(inflater, R.layout.fragment_feedback_record, null, false, component);
  }

  public static FeedbackRecordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackRecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for an existing fragment_feedback_record view.
    return (FeedbackRecordFragmentBinding)bind(component, view, R.layout.fragment_feedback_record);
  }
}
