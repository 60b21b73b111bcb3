/*
 * Holds the content text view of the item_feedback_record layout. It offers an inflate that
 * creates the row from that layout and a bind that wraps an existing row view, both using the
 * default binding component.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for one feedback record row.
 */
public abstract class ItemFeedbackRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFeedbackContent;

  protected ItemFeedbackRecordBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull TextView tvFeedbackContent) {
    super(bindingComponent, root, localFieldCount);
    this.tvFeedbackContent = tvFeedbackContent;
  }

  @NonNull
  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // row itself.
    return (ItemFeedbackRecordBinding)ViewDataBinding.<ItemFeedbackRecordBinding>inflateInternal(inflater, R.layout.item_feedback_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackRecordBinding bind(@NonNull View view) {
    // Expects a view inflated from item_feedback_record; the runtime picks the binding class by
    // that layout id.
    return (ItemFeedbackRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_feedback_record);
  }
}
