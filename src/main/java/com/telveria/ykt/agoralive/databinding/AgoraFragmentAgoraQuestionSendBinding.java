/*
 * Wraps agora_fragment_agora_question_send with plain view binding. inflate builds the view tree,
 * and bind looks up the required children by id once. If any is absent, bind fails fast with an
 * exception naming the first missing id. The LinearLayout root is exposed both through getRoot and
 * as llContent.
 */
package com.telveria.ykt.agoralive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.agoralive.R;

/**
 * Holds the views of the agora_fragment_agora_question_send layout, found once by id.
 */
public final class AgoraFragmentAgoraQuestionSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final LinearLayout llSend;

  private AgoraFragmentAgoraQuestionSendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent, @NonNull EditText etQuestion, @NonNull LinearLayout llSend) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.etQuestion = etQuestion;
    this.llSend = llSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraFragmentAgoraQuestionSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraFragmentAgoraQuestionSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and attaching is done
    // separately below. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.agora_fragment_agora_question_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraFragmentAgoraQuestionSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break, id names the view that was not found.
      id = R.id.et_question;
      EditText etQuestion = rootView.findViewById(id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      // rootView is passed twice because the root itself serves as llContent. Both casts assume
      // the layout's root is a LinearLayout.
      return new AgoraFragmentAgoraQuestionSendBinding((LinearLayout) rootView, (LinearLayout) rootView, etQuestion, llSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
