/*
 * Binds the question-and-answer fragment layout, rooted at a RelativeLayout, to a LinearLayout
 * empty view and a RecyclerView list. inflate creates the tree and passes its root to bind. bind
 * resolves both ids in order and builds the instance only if both are found; otherwise it throws,
 * naming the first missing one. rootAlias and getRoot hold the same object.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class FragmentPbQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView answerList;

  /**
   * Same object as the private root, set by a cast in bind.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  private FragmentPbQuestionAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView answerList,
      @NonNull RelativeLayout rootAlias) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.answerList = answerList;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPbQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPbQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; the optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pb_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPbQuestionAnswerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.fragment_question_answer_empty;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_list;
      RecyclerView answerList = rootView.findViewById(id);
      if (answerList == null) {
        break missingId;
      }

      // Taken after both lookups, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      return new FragmentPbQuestionAnswerBinding((RelativeLayout) rootView, emptyView, answerList,
          rootAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
