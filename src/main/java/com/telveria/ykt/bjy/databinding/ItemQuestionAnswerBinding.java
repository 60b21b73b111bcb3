/*
 * Holds typed references to the item_question_answer layout: content, name, symbol and time text
 * views plus a nested LinearLayout named reply, all under a LinearLayout root. inflate creates the
 * tree, optionally attaches it, and passes it to bind. bind fetches the five children in order and
 * returns a binding only when every lookup succeeds. The ids used carry a fragment_question_answer
 * prefix rather than the layout's name, so renaming those ids must be matched here.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

/**
 * 问答回复
 *
 */
public final class ItemQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  /**
   * A nested LinearLayout found by id, distinct from rootView.
   */
  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView time;

  private ItemQuestionAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView name, @NonNull LinearLayout reply, @NonNull TextView symbol,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.name = name;
    this.reply = reply;
    this.symbol = symbol;
    this.time = time;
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
    // Parent only informs layout params, and the returned view is the item root needed by bind.
    View root = inflater.inflate(R.layout.item_question_answer, parent, false);
    if (attachToParent) {
      // Parent has to be non-null whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fragment_question_answer_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_reply;
      // The view under this id must be a LinearLayout, or a ClassCastException is thrown here.
      LinearLayout reply = (LinearLayout) rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_symbol;
      TextView symbol = (TextView) rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ItemQuestionAnswerBinding((LinearLayout) rootView, content, name, reply, symbol,
          time);
    }
    // Example: a layout lacking only the time view runs all four earlier lookups, then exits with
    // id set to fragment_question_answer_time, whose full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
