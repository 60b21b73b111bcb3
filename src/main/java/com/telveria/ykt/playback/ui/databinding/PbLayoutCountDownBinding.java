/*
 * Binds the countdown layout from pb_layout_count_down. bind finds four timer TextViews and a
 * title TextView under the ConstraintLayout root and stores them in public final fields. If any id
 * is missing, binding stops with a NullPointerException naming the first absent view.
 */
package com.telveria.ykt.playback.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.playback.ui.R;

public final class PbLayoutCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The four timer fields match ids timer1 to timer4 one-to-one and are looked up in that order.
   */
  @NonNull
  public final TextView timer1Text;

  @NonNull
  public final TextView timer2Text;

  @NonNull
  public final TextView timer3Text;

  @NonNull
  public final TextView timer4Text;

  @NonNull
  public final TextView countDownTitleText;

  private PbLayoutCountDownBinding(@NonNull ConstraintLayout root, @NonNull TextView timer1Text,
      @NonNull TextView timer2Text, @NonNull TextView timer3Text, @NonNull TextView timer4Text,
      @NonNull TextView countDownTitleText) {
    this.root = root;
    this.timer1Text = timer1Text;
    this.timer2Text = timer2Text;
    this.timer3Text = timer3Text;
    this.timer4Text = timer4Text;
    this.countDownTitleText = countDownTitleText;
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
  public static PbLayoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbLayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's root for bind; the parent supplies
    // layout params, and manual attaching follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pb_layout_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbLayoutCountDownBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. A null breaks to the throw with id naming the missing
    // view, so if timer2 and the title were both missing, timer2 is the one reported.
    missingId: {
      id = R.id.tv_answer_countdown_timer1;
      TextView timer1Text = rootView.findViewById(id);
      if (timer1Text == null) {
        break missingId;
      }

      id = R.id.tv_answer_countdown_timer2;
      TextView timer2Text = rootView.findViewById(id);
      if (timer2Text == null) {
        break missingId;
      }

      id = R.id.tv_answer_countdown_timer3;
      TextView timer3Text = rootView.findViewById(id);
      if (timer3Text == null) {
        break missingId;
      }

      id = R.id.tv_answer_countdown_timer4;
      TextView timer4Text = rootView.findViewById(id);
      if (timer4Text == null) {
        break missingId;
      }

      id = R.id.tv_answer_countdown_title;
      TextView countDownTitleText = rootView.findViewById(id);
      if (countDownTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new PbLayoutCountDownBinding((ConstraintLayout) rootView, timer1Text, timer2Text,
          timer3Text, timer4Text, countDownTitleText);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
