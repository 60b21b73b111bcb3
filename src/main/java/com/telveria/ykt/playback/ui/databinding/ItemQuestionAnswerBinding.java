/*
 * Binds the question-answer list item layout, rooted at a LinearLayout, to typed fields for its
 * content, name, symbol and time TextViews and a reply LinearLayout. inflate builds the tree and
 * hands its root to bind. bind checks five ids in a fixed order and builds the instance only if
 * every one is found. Otherwise it throws, naming the first id whose lookup failed. This binding
 * has no rootAlias field, so the root is reached only through getRoot.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class ItemQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView timeText;

  private ItemQuestionAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView nameText, @NonNull LinearLayout replyLayout, @NonNull TextView symbolText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.nameText = nameText;
    this.replyLayout = replyLayout;
    this.symbolText = symbolText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root that bind casts; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.fragment_question_answer_content;
      // Each lookup's type is inferred from its variable, so a view with the right id but another
      // class throws ClassCastException instead of breaking out.
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_reply;
      // The reply view must be a LinearLayout; any other class with this id fails the inferred
      // cast.
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_symbol;
      TextView symbolText = rootView.findViewById(id);
      if (symbolText == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so missing children are reported
      // before a wrong root type would raise ClassCastException.
      return new ItemQuestionAnswerBinding((LinearLayout) rootView, contentText, nameText,
          replyLayout, symbolText, timeText);
    }
    // id is the last one tried: if content, name and reply are found but
    // fragment_question_answer_symbol is not, that name is reported and time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
