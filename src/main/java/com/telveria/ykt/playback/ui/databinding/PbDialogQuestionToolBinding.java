/*
 * Binds the question tool layout from pb_dialog_question_tool. bind resolves seven views under the
 * ConstraintLayout root: a nested ConstraintLayout for answer options, a CountDownView, a
 * HorizontalScrollView, a collect icon, a LinearLayout container for options, and submit and tips
 * texts. Every lookup must succeed. The first missing id ends binding with a NullPointerException
 * that names the resource.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;
import com.telveria.ykt.playback.widget.CountDownView;

public final class PbDialogQuestionToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A second ConstraintLayout, found by cl_answer_option, separate from the root field.
   */
  @NonNull
  public final ConstraintLayout answerOptionLayout;

  /**
   * A custom view type, so the view found under count_down is cast to CountDownView when it is
   * assigned in bind.
   */
  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final HorizontalScrollView answerOptionScroll;

  @NonNull
  public final ImageView collectIcon;

  /**
   * The LinearLayout found under ll_answer_option_container; bind only locates it and adds no
   * children.
   */
  @NonNull
  public final LinearLayout answerOptionContainer;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipsText;

  private PbDialogQuestionToolBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout answerOptionLayout, @NonNull CountDownView countDownView,
      @NonNull HorizontalScrollView answerOptionScroll, @NonNull ImageView collectIcon,
      @NonNull LinearLayout answerOptionContainer, @NonNull TextView submitText,
      @NonNull TextView tipsText) {
    this.root = root;
    this.answerOptionLayout = answerOptionLayout;
    this.countDownView = countDownView;
    this.answerOptionScroll = answerOptionScroll;
    this.collectIcon = collectIcon;
    this.answerOptionContainer = answerOptionContainer;
    this.submitText = submitText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static PbDialogQuestionToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbDialogQuestionToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root for bind. The parent only shapes
    // layout params, and attaching happens next when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pb_dialog_question_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbDialogQuestionToolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. A null breaks out of the block, and the throw below
    // reports the first missing view in this order, starting with cl_answer_option.
    missingId: {
      id = R.id.cl_answer_option;
      ConstraintLayout answerOptionLayout = rootView.findViewById(id);
      if (answerOptionLayout == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountDownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.hs_answer_option;
      HorizontalScrollView answerOptionScroll = rootView.findViewById(id);
      if (answerOptionScroll == null) {
        break missingId;
      }

      id = R.id.iv_live_question_collect;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.ll_answer_option_container;
      LinearLayout answerOptionContainer = rootView.findViewById(id);
      if (answerOptionContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_answer_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or bound root is not a ConstraintLayout.
      return new PbDialogQuestionToolBinding((ConstraintLayout) rootView, answerOptionLayout,
          countDownView, answerOptionScroll, collectIcon, answerOptionContainer, submitText,
          tipsText);
    }
    // The message shows the resource name of the lookup that failed, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
