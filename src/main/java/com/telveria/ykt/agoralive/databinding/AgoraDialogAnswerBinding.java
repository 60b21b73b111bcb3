/*
 * Binds the agora_dialog_answer layout, holding option views, a CountDownView, a collect icon, and
 * submit and tips text. inflate builds the tree and calls bind, which checks seven ids in order.
 * bind builds the instance only when all are found and otherwise throws a NullPointerException
 * naming the first missing id. clAnswerOption, hsAnswerOption and llAnswerOptionContainer are each
 * looked up directly from the root, so bind makes no assumption about how they are nested.
 */
package com.telveria.ykt.agoralive.databinding;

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

import com.telveria.ykt.agoralive.R;
import com.telveria.ykt.agoralive.widget.CountDownView;

public final class AgoraDialogAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswerOption;

  /**
   * Uses the cl_count_down id, the same id name the live activity binding maps to countDownView.
   * Each binding searches only its own tree.
   */
  @NonNull
  public final CountDownView clCountDown;

  @NonNull
  public final HorizontalScrollView hsAnswerOption;

  @NonNull
  public final ImageView ivAgoraQuestionCollect;

  /**
   * Found by id like the others; bind does not look at its children, so a container with no
   * children still binds.
   */
  @NonNull
  public final LinearLayout llAnswerOptionContainer;

  @NonNull
  public final TextView tvAnswerSubmit;

  @NonNull
  public final TextView tvAnswerTips;

  private AgoraDialogAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswerOption, @NonNull CountDownView clCountDown,
      @NonNull HorizontalScrollView hsAnswerOption, @NonNull ImageView ivAgoraQuestionCollect,
      @NonNull LinearLayout llAnswerOptionContainer, @NonNull TextView tvAnswerSubmit,
      @NonNull TextView tvAnswerTips) {
    this.rootView = rootView;
    this.clAnswerOption = clAnswerOption;
    this.clCountDown = clCountDown;
    this.hsAnswerOption = hsAnswerOption;
    this.ivAgoraQuestionCollect = ivAgoraQuestionCollect;
    this.llAnswerOptionContainer = llAnswerOptionContainer;
    this.tvAnswerSubmit = tvAnswerSubmit;
    this.tvAnswerTips = tvAnswerTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraDialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraDialogAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is valid only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.agora_dialog_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraDialogAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so with both cl_answer_option and tv_answer_tips absent, the
      // error names cl_answer_option.
      id = R.id.cl_answer_option;
      ConstraintLayout clAnswerOption = rootView.findViewById(id);
      if (clAnswerOption == null) {
        break missingId;
      }

      id = R.id.cl_count_down;
      CountDownView clCountDown = rootView.findViewById(id);
      if (clCountDown == null) {
        break missingId;
      }

      id = R.id.hs_answer_option;
      // findViewById searches the whole subtree, so this lookup succeeds wherever the scroll view
      // sits under the root.
      HorizontalScrollView hsAnswerOption = rootView.findViewById(id);
      if (hsAnswerOption == null) {
        break missingId;
      }

      id = R.id.iv_agora_question_collect;
      ImageView ivAgoraQuestionCollect = rootView.findViewById(id);
      if (ivAgoraQuestionCollect == null) {
        break missingId;
      }

      id = R.id.ll_answer_option_container;
      LinearLayout llAnswerOptionContainer = rootView.findViewById(id);
      if (llAnswerOptionContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_submit;
      TextView tvAnswerSubmit = rootView.findViewById(id);
      if (tvAnswerSubmit == null) {
        break missingId;
      }

      id = R.id.tv_answer_tips;
      TextView tvAnswerTips = rootView.findViewById(id);
      if (tvAnswerTips == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the cast requires a ConstraintLayout root.
      return new AgoraDialogAnswerBinding((ConstraintLayout) rootView, clAnswerOption, clCountDown,
          hsAnswerOption, ivAgoraQuestionCollect, llAnswerOptionContainer, tvAnswerSubmit,
          tvAnswerTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
