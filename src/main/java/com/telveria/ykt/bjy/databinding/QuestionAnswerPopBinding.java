/*
 * Binds the question_answer_pop layout, a ConstraintLayout root with one required image view and
 * one required text view. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds both children by id and builds the binding, or throws a NullPointerException naming the
 * first missing id.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class QuestionAnswerPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id, iv_question_answer_pop, is also used by QuestionNoAnswerPopBinding and
   * RollCallResultPopBinding; lookups are limited to this binding's root, so the layouts do not
   * interfere.
   */
  @NonNull
  public final ImageView answerIcon;

  @NonNull
  public final TextView answerText;

  private QuestionAnswerPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerIcon, @NonNull TextView answerText) {
    this.rootView = rootView;
    this.answerIcon = answerIcon;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.question_answer_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerPopBinding bind(@NonNull View rootView) {
    // Binds each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_question_answer_pop;
      ImageView answerIcon = (ImageView) rootView.findViewById(id);
      if (answerIcon == null) {
        break missingId;
      }

      id = R.id.tv_question_answer_pop;
      TextView answerText = (TextView) rootView.findViewById(id);
      if (answerText == null) {
        break missingId;
      }

      return new QuestionAnswerPopBinding((ConstraintLayout) rootView, answerIcon, answerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
