/*
 * Holds direct references to the views of the fragment_question_answer layout, a RelativeLayout
 * tree whose ten children include an EditText, a RecyclerView, several TextViews and two
 * ImageViews. Callers get an instance either from inflate, which builds the tree and then
 * delegates to bind, or from bind on a tree that already exists. bind looks up every child by id
 * once and throws a NullPointerException naming the first absent id, so a returned binding never
 * holds a null field. The fields are final and set only in the private constructor, so they keep
 * pointing at the same views for the binding's life.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class FragmentQuestionAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to RelativeLayout, so the layout's top element
   * must be one or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentQuestionAnswerClose;

  @NonNull
  public final LinearLayout fragmentQuestionAnswerEmpty;

  @NonNull
  public final EditText fragmentQuestionAnswerInputEdit;

  @NonNull
  public final RelativeLayout fragmentQuestionAnswerInputForbid;

  @NonNull
  public final TextView fragmentQuestionAnswerInputForbidText;

  @NonNull
  public final TextView fragmentQuestionAnswerInputTextNumber;

  @NonNull
  public final RelativeLayout fragmentQuestionAnswerInputWindow;

  @NonNull
  public final RecyclerView fragmentQuestionAnswerList;

  @NonNull
  public final TextView fragmentQuestionAnswerSend;

  @NonNull
  public final ImageView ivQuestionAnswerInputForbid;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has already
   * passed its null check there.
   */
  private FragmentQuestionAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentQuestionAnswerClose,
      @NonNull LinearLayout fragmentQuestionAnswerEmpty,
      @NonNull EditText fragmentQuestionAnswerInputEdit,
      @NonNull RelativeLayout fragmentQuestionAnswerInputForbid,
      @NonNull TextView fragmentQuestionAnswerInputForbidText,
      @NonNull TextView fragmentQuestionAnswerInputTextNumber,
      @NonNull RelativeLayout fragmentQuestionAnswerInputWindow,
      @NonNull RecyclerView fragmentQuestionAnswerList,
      @NonNull TextView fragmentQuestionAnswerSend,
      @NonNull ImageView ivQuestionAnswerInputForbid) {
    this.rootView = rootView;
    this.fragmentQuestionAnswerClose = fragmentQuestionAnswerClose;
    this.fragmentQuestionAnswerEmpty = fragmentQuestionAnswerEmpty;
    this.fragmentQuestionAnswerInputEdit = fragmentQuestionAnswerInputEdit;
    this.fragmentQuestionAnswerInputForbid = fragmentQuestionAnswerInputForbid;
    this.fragmentQuestionAnswerInputForbidText = fragmentQuestionAnswerInputForbidText;
    this.fragmentQuestionAnswerInputTextNumber = fragmentQuestionAnswerInputTextNumber;
    this.fragmentQuestionAnswerInputWindow = fragmentQuestionAnswerInputWindow;
    this.fragmentQuestionAnswerList = fragmentQuestionAnswerList;
    this.fragmentQuestionAnswerSend = fragmentQuestionAnswerSend;
    this.ivQuestionAnswerInputForbid = ivQuestionAnswerInputForbid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams built from its XML layout
   * attributes; the caller attaches getRoot() to a container itself.
   */
  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that fit parent
    // without adding the view; adding happens below only when asked. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the id checks in bind also run on every freshly inflated
    // tree.
    return bind(root);
  }

  /**
   * Runs the ten findViewById lookups in a fixed order; the first one that returns null ends the
   * labeled block, and only that id is reported even if later ones are also absent.
   */
  @NonNull
  public static FragmentQuestionAnswerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // This block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.fragment_question_answer_close;
      ImageView fragmentQuestionAnswerClose = rootView.findViewById(id);
      if (fragmentQuestionAnswerClose == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_empty;
      LinearLayout fragmentQuestionAnswerEmpty = rootView.findViewById(id);
      if (fragmentQuestionAnswerEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_input_edit;
      EditText fragmentQuestionAnswerInputEdit = rootView.findViewById(id);
      if (fragmentQuestionAnswerInputEdit == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_input_forbid;
      RelativeLayout fragmentQuestionAnswerInputForbid = rootView.findViewById(id);
      if (fragmentQuestionAnswerInputForbid == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_input_forbid_text;
      TextView fragmentQuestionAnswerInputForbidText = rootView.findViewById(id);
      if (fragmentQuestionAnswerInputForbidText == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_input_text_number;
      TextView fragmentQuestionAnswerInputTextNumber = rootView.findViewById(id);
      if (fragmentQuestionAnswerInputTextNumber == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_input_window;
      RelativeLayout fragmentQuestionAnswerInputWindow = rootView.findViewById(id);
      if (fragmentQuestionAnswerInputWindow == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_list;
      RecyclerView fragmentQuestionAnswerList = rootView.findViewById(id);
      if (fragmentQuestionAnswerList == null) {
        break missingId;
      }

      id = R.id.fragment_question_answer_send;
      TextView fragmentQuestionAnswerSend = rootView.findViewById(id);
      if (fragmentQuestionAnswerSend == null) {
        break missingId;
      }

      id = R.id.iv_question_answer_input_forbid;
      ImageView ivQuestionAnswerInputForbid = rootView.findViewById(id);
      if (ivQuestionAnswerInputForbid == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeded; a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentQuestionAnswerBinding((RelativeLayout) rootView,
          fragmentQuestionAnswerClose, fragmentQuestionAnswerEmpty, fragmentQuestionAnswerInputEdit,
          fragmentQuestionAnswerInputForbid, fragmentQuestionAnswerInputForbidText,
          fragmentQuestionAnswerInputTextNumber, fragmentQuestionAnswerInputWindow,
          fragmentQuestionAnswerList, fragmentQuestionAnswerSend, ivQuestionAnswerInputForbid);
    }
    // Example: if fragment_question_answer_send is absent, the first eight lookups succeed, id
    // holds R.id.fragment_question_answer_send, and the message reads "Missing required view with
    // ID: " followed by a name of the form package:id/fragment_question_answer_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
