/*
 * Binds the question dialog layout, rooted at a LinearLayout, to typed fields for its title bar,
 * close control, show container and two answer texts. inflate creates the tree and hands its root
 * to bind. bind looks up six children in a fixed order and builds the instance only when all are
 * found; otherwise it throws, naming the first id that was missing. rootAlias and getRoot return
 * the same LinearLayout object.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class DialogQuestionShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final LinearLayout closeButton;

  /**
   * Holds the same object as the private root; it is taken by casting, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final LinearLayout showContainer;

  @NonNull
  public final TextView noAnswerText;

  @NonNull
  public final TextView standardAnswerText;

  private DialogQuestionShowBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @NonNull LinearLayout closeButton,
      @NonNull LinearLayout rootAlias, @NonNull LinearLayout showContainer,
      @NonNull TextView noAnswerText, @NonNull TextView standardAnswerText) {
    this.rootView = rootView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.closeButton = closeButton;
    this.rootAlias = rootAlias;
    this.showContainer = showContainer;
    this.noAnswerText = noAnswerText;
    this.standardAnswerText = standardAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_question_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionShowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_base_title;
      // findViewById matches the root itself as well as any descendant, so an id placed anywhere
      // in the tree passes the check.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dialog_base_title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      LinearLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out; a root of another type throws
      // ClassCastException instead.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.ll_show_container;
      LinearLayout showContainer = rootView.findViewById(id);
      if (showContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_answer;
      TextView noAnswerText = rootView.findViewById(id);
      if (noAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_standard_answer;
      TextView standardAnswerText = rootView.findViewById(id);
      if (standardAnswerText == null) {
        break missingId;
      }

      return new DialogQuestionShowBinding((LinearLayout) rootView, title, titleContainer,
          closeButton, rootAlias, showContainer, noAnswerText, standardAnswerText);
    }
    // id still holds the id whose lookup returned null: if title and titleContainer are found but
    // dialog_close is not, the message names dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
