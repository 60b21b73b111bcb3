/*
 * Binds the question pop layout to typed fields. Both inflate methods build the view tree from
 * R.layout.pb_question_no_answer_pop and hand its root to bind. bind looks up the image view and
 * the text view by id and returns a binding holding them together with the root. Every path ends
 * in bind, so a layout that lacks either id fails when the binding is created, not later when a
 * field is used.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class PbQuestionNoAnswerPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuestionAnswerPop;

  @NonNull
  public final TextView tvQuestionAnswerPop;

  private PbQuestionNoAnswerPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQuestionAnswerPop, @NonNull TextView tvQuestionAnswerPop) {
    this.rootView = rootView;
    this.ivQuestionAnswerPop = ivQuestionAnswerPop;
    this.tvQuestionAnswerPop = tvQuestionAnswerPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbQuestionNoAnswerPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbQuestionNoAnswerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so bind always
    // receives the layout's own root, which it casts. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.pb_question_no_answer_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbQuestionNoAnswerPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in field order, so if both views are absent the exception names
    // iv_question_answer_pop.
    missingId: {
      id = R.id.iv_question_answer_pop;
      ImageView ivQuestionAnswerPop = rootView.findViewById(id);
      if (ivQuestionAnswerPop == null) {
        break missingId;
      }

      id = R.id.tv_question_answer_pop;
      TextView tvQuestionAnswerPop = rootView.findViewById(id);
      if (tvQuestionAnswerPop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new PbQuestionNoAnswerPopBinding((ConstraintLayout) rootView, ivQuestionAnswerPop,
          tvQuestionAnswerPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
