/*
 * Declares the text view of the item_feedback_type layout and two bindable variables, a CodeName
 * entity and an adapter view holder. Subclasses must implement the setters so that a change
 * schedules a rebind. The getters return the stored fields directly, and the static inflate and
 * bind methods create or attach the binding for that layout with the default component.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.framework.support.dialog.CodeName;
import com.telveria.ykt.view.adapter.FeedbackTypeAdapter;

/**
 * Binding base for one feedback type choice: its name, selected state and click.
 */
public abstract class ItemFeedbackTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFeedbackType;

  /**
   * Written by setEntity and read by the pass that fills in the text and selected state.
   */
  @Bindable
  protected CodeName mEntity;

  /**
   * Written by setClick; a null holder leaves the view with no click listener.
   */
  @Bindable
  protected FeedbackTypeAdapter.ViewHolder mClick;

  protected ItemFeedbackTypeBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull TextView tvFeedbackType) {
    super(bindingComponent, root, localFieldCount);
    this.tvFeedbackType = tvFeedbackType;
  }

  public abstract void setEntity(@Nullable CodeName entity);

  @Nullable
  public CodeName getEntity() {
    return mEntity;
  }

  public abstract void setClick(@Nullable FeedbackTypeAdapter.ViewHolder click);

  @Nullable
  public FeedbackTypeAdapter.ViewHolder getClick() {
    return mClick;
  }

  @NonNull
  public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemFeedbackTypeBinding)ViewDataBinding.<ItemFeedbackTypeBinding>inflateInternal(inflater, R.layout.item_feedback_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackTypeBinding bind(@NonNull View view) {
    return (ItemFeedbackTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_feedback_type);
  }
}
