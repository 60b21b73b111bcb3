/*
 * Binds the fragment_right_bottom_menu layout, a RelativeLayout tree of ImageViews, TextViews, a
 * FrameLayout, a LinearLayout and a CountdownCircleView. inflate creates the tree and passes it to
 * bind, which looks up nine children by id in a fixed order and throws a NullPointerException
 * naming the first id not found. The timerRoot field is not looked up: it is the root itself, so
 * it and getRoot() return one object. All fields are final and assigned once in the private
 * constructor.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;
import com.telveria.ykt.bjy.widgets.CountdownCircleView;

public final class FragmentRightBottomMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentLeftMenuQuestionAnswer;

  @NonNull
  public final RelativeLayout fragmentLeftMenuQuestionAnswerContainer;

  @NonNull
  public final TextView fragmentLeftMenuQuestionAnswerPoint;

  @NonNull
  public final LinearLayout fragmentRightBottomPanel;

  @NonNull
  public final ImageView fragmentRightBottomVideo;

  /**
   * Declared as CountdownCircleView, so the view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountdownCircleView fragmentRightHandCountdown;

  @NonNull
  public final ImageView fragmentRightSpeakApply;

  @NonNull
  public final FrameLayout fragmentRightSpeakWrapper;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot(); a change made through either one
   * affects a single view.
   */
  @NonNull
  public final RelativeLayout timerRoot;

  @NonNull
  public final TextView tvTimerCounts;

  private FragmentRightBottomMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentLeftMenuQuestionAnswer,
      @NonNull RelativeLayout fragmentLeftMenuQuestionAnswerContainer,
      @NonNull TextView fragmentLeftMenuQuestionAnswerPoint,
      @NonNull LinearLayout fragmentRightBottomPanel, @NonNull ImageView fragmentRightBottomVideo,
      @NonNull CountdownCircleView fragmentRightHandCountdown,
      @NonNull ImageView fragmentRightSpeakApply, @NonNull FrameLayout fragmentRightSpeakWrapper,
      @NonNull RelativeLayout timerRoot, @NonNull TextView tvTimerCounts) {
    this.rootView = rootView;
    this.fragmentLeftMenuQuestionAnswer = fragmentLeftMenuQuestionAnswer;
    this.fragmentLeftMenuQuestionAnswerContainer = fragmentLeftMenuQuestionAnswerContainer;
    this.fragmentLeftMenuQuestionAnswerPoint = fragmentLeftMenuQuestionAnswerPoint;
    this.fragmentRightBottomPanel = fragmentRightBottomPanel;
    this.fragmentRightBottomVideo = fragmentRightBottomVideo;
    this.fragmentRightHandCountdown = fragmentRightHandCountdown;
    this.fragmentRightSpeakApply = fragmentRightSpeakApply;
    this.fragmentRightSpeakWrapper = fragmentRightSpeakWrapper;
    this.timerRoot = timerRoot;
    this.tvTimerCounts = tvTimerCounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view is added to it by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_right_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightBottomMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookup order decides which id is reported: with both fragment_right_speak_wrapper and
    // tv_timer_counts missing, the search stops at the wrapper, the eighth lookup, and names it.
    missingId: {
      id = R.id.fragment_left_menu_question_answer;
      ImageView fragmentLeftMenuQuestionAnswer = rootView.findViewById(id);
      if (fragmentLeftMenuQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.fragment_left_menu_question_answer_container;
      RelativeLayout fragmentLeftMenuQuestionAnswerContainer = rootView.findViewById(id);
      if (fragmentLeftMenuQuestionAnswerContainer == null) {
        break missingId;
      }

      id = R.id.fragment_left_menu_question_answer_point;
      TextView fragmentLeftMenuQuestionAnswerPoint = rootView.findViewById(id);
      if (fragmentLeftMenuQuestionAnswerPoint == null) {
        break missingId;
      }

      id = R.id.fragment_right_bottom_panel;
      LinearLayout fragmentRightBottomPanel = rootView.findViewById(id);
      if (fragmentRightBottomPanel == null) {
        break missingId;
      }

      id = R.id.fragment_right_bottom_video;
      ImageView fragmentRightBottomVideo = rootView.findViewById(id);
      if (fragmentRightBottomVideo == null) {
        break missingId;
      }

      id = R.id.fragment_right_hand_countdown;
      CountdownCircleView fragmentRightHandCountdown = rootView.findViewById(id);
      if (fragmentRightHandCountdown == null) {
        break missingId;
      }

      id = R.id.fragment_right_speak_apply;
      ImageView fragmentRightSpeakApply = rootView.findViewById(id);
      if (fragmentRightSpeakApply == null) {
        break missingId;
      }

      id = R.id.fragment_right_speak_wrapper;
      FrameLayout fragmentRightSpeakWrapper = rootView.findViewById(id);
      if (fragmentRightSpeakWrapper == null) {
        break missingId;
      }

      // The root is cast here, before the last lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when tv_timer_counts is also missing; no null check is
      // needed since rootView is the argument itself.
      RelativeLayout timerRoot = (RelativeLayout) rootView;

      id = R.id.tv_timer_counts;
      TextView tvTimerCounts = rootView.findViewById(id);
      if (tvTimerCounts == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as the root and once as timerRoot.
      return new FragmentRightBottomMenuBinding((RelativeLayout) rootView,
          fragmentLeftMenuQuestionAnswer, fragmentLeftMenuQuestionAnswerContainer,
          fragmentLeftMenuQuestionAnswerPoint, fragmentRightBottomPanel, fragmentRightBottomVideo,
          fragmentRightHandCountdown, fragmentRightSpeakApply, fragmentRightSpeakWrapper, timerRoot,
          tvTimerCounts);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
