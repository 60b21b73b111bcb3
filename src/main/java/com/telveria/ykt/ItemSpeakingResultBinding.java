/*
 * Declares the three text views of the item_speaking_result layout and two bindable variables, a
 * QuizSpeakingTestAnswer and a SpeakingRecordAdapter view holder. Subclasses implement the setters
 * so that a change schedules a rebind. The getters hand back the stored values, and inflate or
 * bind create the binding for that layout with the default binding component.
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

import com.telveria.ykt.network.entity.QuizSpeakingTestAnswer;
import com.telveria.ykt.ui.speakingtest.speakingresult.SpeakingRecordAdapter;

/**
 * Binding base for one row of the speaking result: the question's number, its score and when it
 * was answered; a click on the row goes to the view holder.
 */
public abstract class ItemSpeakingResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * Written by setSpeakingAnswer and readable again through getSpeakingAnswer.
   */
  @Bindable
  protected QuizSpeakingTestAnswer mSpeakingAnswer;

  /**
   * Written by setViewHolder; a null holder leaves the row without a click listener.
   */
  @Bindable
  protected SpeakingRecordAdapter.ViewHolder mViewHolder;

  /**
   * The view order here (index, score, create time) matches slots 1, 2 and 3 used by the subclass.
   */
  protected ItemSpeakingResultBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull TextView tvIndex, @NonNull TextView tvScore,
      @NonNull TextView tvCreateTime) {
    super(bindingComponent, root, localFieldCount);
    this.tvIndex = tvIndex;
    this.tvScore = tvScore;
    this.tvCreateTime = tvCreateTime;
  }

  public abstract void setSpeakingAnswer(@Nullable QuizSpeakingTestAnswer speakingAnswer);

  @Nullable
  public QuizSpeakingTestAnswer getSpeakingAnswer() {
    return mSpeakingAnswer;
  }

  public abstract void setViewHolder(@Nullable SpeakingRecordAdapter.ViewHolder viewHolder);

  @Nullable
  public SpeakingRecordAdapter.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemSpeakingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // row itself.
    return (ItemSpeakingResultBinding)ViewDataBinding.<ItemSpeakingResultBinding>inflateInternal(inflater, R.layout.item_speaking_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSpeakingResultBinding bind(@NonNull View view) {
    return (ItemSpeakingResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_speaking_result);
  }
}
