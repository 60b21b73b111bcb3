/*
 * Declares the binding type for R.layout.fragment_feedback_edit, with five view references fixed
 * at construction and one bindable FeedbackEditViewModel. setViewModel is left to the subclass,
 * which stores the model in mViewModel and observes it; getViewModel returns that field. The
 * static factories inflate the layout or wrap an existing view. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.view.vm.FeedbackEditViewModel;

public abstract class FeedbackEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RecyclerView rlFeedbackType;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTotal;

  /**
   * Written by the subclass's setViewModel and read by its executeBindings and its text listener.
   * It is null until a model is set.
   */
  @Bindable
  protected FeedbackEditViewModel mViewModel;

  /**
   * FeedbackEditFragmentBindingImpl passes 1 here; its one observable field is the view model.
   */
  protected FeedbackEditFragmentBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull EditText content, @NonNull ImageView ivPhoto,
      @NonNull RecyclerView rlFeedbackType, @NonNull TextView tvHint, @NonNull TextView tvTotal) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
    this.ivPhoto = ivPhoto;
    this.rlFeedbackType = rlFeedbackType;
    this.tvHint = tvHint;
    this.tvTotal = tvTotal;
  }

  /**
   * Implementations store the value in mViewModel, so getViewModel and the bindings see it.
   */
  public abstract void setViewModel(@Nullable FeedbackEditViewModel viewModel);

  @Nullable
  public FeedbackEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return (FeedbackEditFragmentBinding)ViewDataBinding.<FeedbackEditFragmentBinding>inflateInternal(inflater, R.layout.fragment_feedback_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FeedbackEditFragmentBinding)ViewDataBinding.<FeedbackEditFragmentBinding>inflateInternal(inflater, R.layout.fragment_feedback_edit, null, false, component);
  }

  public static FeedbackEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for an existing fragment_feedback_edit view.
    return (FeedbackEditFragmentBinding)bind(component, view, R.layout.fragment_feedback_edit);
  }
}
