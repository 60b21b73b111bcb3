/*
 * Binds the small answer popup from pb_question_answer_pop. bind finds an ImageView and a TextView
 * under the ConstraintLayout root and keeps them in public final fields. A missing id makes bind
 * throw a NullPointerException naming it.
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

public final class PbQuestionAnswerPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView popIcon;

  @NonNull
  public final TextView popText;

  private PbQuestionAnswerPopBinding(@NonNull ConstraintLayout root, @NonNull ImageView popIcon,
      @NonNull TextView popText) {
    this.root = root;
    this.popIcon = popIcon;
    this.popText = popText;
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
  public static PbQuestionAnswerPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbQuestionAnswerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root; attaching happens below only
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pb_question_answer_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbQuestionAnswerPopBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the text, so it is the one named if both are missing; a null
    // breaks straight to the throw.
    missingId: {
      id = R.id.iv_question_answer_pop;
      ImageView popIcon = rootView.findViewById(id);
      if (popIcon == null) {
        break missingId;
      }

      id = R.id.tv_question_answer_pop;
      TextView popText = rootView.findViewById(id);
      if (popText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PbQuestionAnswerPopBinding((ConstraintLayout) rootView, popIcon, popText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
