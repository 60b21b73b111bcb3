/*
 * Binds the live_layout_count_down layout: a ConstraintLayout root holding four numbered timer
 * text views and a title text view. The inflate overloads create the layout and pass the root to
 * bind. bind finds the five children in a fixed order and builds the binding only if all are
 * present; the first absent child stops binding with a NullPointerException.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

public final class LiveLayoutCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * countdownTimer1 to countdownTimer4 map in order to tv_answer_countdown_timer1 to
   * tv_answer_countdown_timer4; each is a separate view and none is derived from another.
   */
  @NonNull
  public final TextView countdownTimer1;

  @NonNull
  public final TextView countdownTimer2;

  @NonNull
  public final TextView countdownTimer3;

  @NonNull
  public final TextView countdownTimer4;

  /**
   * Found by R.id.tv_answer_countdown_title.
   */
  @NonNull
  public final TextView countdownTitle;

  private LiveLayoutCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownTimer1, @NonNull TextView countdownTimer2,
      @NonNull TextView countdownTimer3, @NonNull TextView countdownTimer4,
      @NonNull TextView countdownTitle) {
    this.rootView = rootView;
    this.countdownTimer1 = countdownTimer1;
    this.countdownTimer2 = countdownTimer2;
    this.countdownTimer3 = countdownTimer3;
    this.countdownTimer4 = countdownTimer4;
    this.countdownTitle = countdownTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_layout_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutCountDownBinding bind(@NonNull View rootView) {
    // Binds each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_answer_countdown_timer1;
      TextView countdownTimer1 = (TextView) rootView.findViewById(id);
      if (countdownTimer1 == null) {
        break missingId;
      }

      id = R.id.tv_answer_countdown_timer2;
      TextView countdownTimer2 = (TextView) rootView.findViewById(id);
      if (countdownTimer2 == null) {
        break missingId;
      }

      id = R.id.tv_answer_countdown_timer3;
      TextView countdownTimer3 = (TextView) rootView.findViewById(id);
      if (countdownTimer3 == null) {
        break missingId;
      }

      id = R.id.tv_answer_countdown_timer4;
      TextView countdownTimer4 = (TextView) rootView.findViewById(id);
      if (countdownTimer4 == null) {
        break missingId;
      }

      id = R.id.tv_answer_countdown_title;
      TextView countdownTitle = (TextView) rootView.findViewById(id);
      if (countdownTitle == null) {
        break missingId;
      }

      return new LiveLayoutCountDownBinding((ConstraintLayout) rootView, countdownTimer1,
          countdownTimer2, countdownTimer3, countdownTimer4, countdownTitle);
    }
    // id holds the last id tried: if timers 1 and 2 exist but timer3 is missing, the third check
    // breaks and tv_answer_countdown_timer3 is named, even if timer4 and the title are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
