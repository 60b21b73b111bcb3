/*
 * Binds the agora_dialog_answer_result layout, giving typed access to its result image and result
 * text. inflate builds the tree and passes its root to bind. bind requires both ids and throws a
 * NullPointerException naming the first absent one.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

public final class AgoraDialogAnswerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgoraQuestionResult;

  @NonNull
  public final TextView tvAgoraQuestionResult;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private AgoraDialogAnswerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgoraQuestionResult, @NonNull TextView tvAgoraQuestionResult) {
    this.rootView = rootView;
    this.ivAgoraQuestionResult = ivAgoraQuestionResult;
    this.tvAgoraQuestionResult = tvAgoraQuestionResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraDialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraDialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is valid only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.agora_dialog_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraDialogAnswerResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The image is checked before the text, so if both are missing the message names
      // iv_agora_question_result.
      id = R.id.iv_agora_question_result;
      ImageView ivAgoraQuestionResult = rootView.findViewById(id);
      if (ivAgoraQuestionResult == null) {
        break missingId;
      }

      id = R.id.tv_agora_question_result;
      TextView tvAgoraQuestionResult = rootView.findViewById(id);
      if (tvAgoraQuestionResult == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new AgoraDialogAnswerResultBinding((ConstraintLayout) rootView, ivAgoraQuestionResult,
          tvAgoraQuestionResult);
    }
    // id still holds the lookup that broke out, and it is resolved to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
