/*
 * Gives typed access to the views of the study_activity_lesson_detail layout, so callers never
 * look up these children themselves. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing root to bind. Both paths end in bind, which finds every
 * required child, wraps the included toolbar in its own binding and hands everything to the
 * private constructor. Once built, an instance never changes. If any required view is absent, bind
 * throws instead of returning a partial binding.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.study.R;

public final class StudyActivityLessonDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top-level element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLessonHeader;

  @NonNull
  public final ImageView ivLessonData;

  @NonNull
  public final ImageView ivLessonEvaluation;

  @NonNull
  public final ImageView ivLessonHomework;

  @NonNull
  public final ImageView ivLessonPlayback;

  @NonNull
  public final ImageView ivLessonReport;

  @NonNull
  public final View lineLessonEvaluation;

  @NonNull
  public final View lineLessonHomework;

  @NonNull
  public final View lineLessonPlayback;

  @NonNull
  public final View lineLessonReport;

  /**
   * Not a view but a nested binding. bind creates it by calling LayoutToolbarBinding.bind on the
   * view with id toolbar, so the toolbar's own children are reached through this field.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvLessonPb;

  @NonNull
  public final TextView tvLessonTime;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvLessonToData;

  @NonNull
  public final TextView tvLessonToEvaluation;

  @NonNull
  public final TextView tvLessonToHomework;

  @NonNull
  public final TextView tvLessonToPb;

  @NonNull
  public final TextView tvLessonToReport;

  @NonNull
  public final TextView tvTeName;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already passed bind's
   * null check and is stored as given.
   */
  private StudyActivityLessonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLessonHeader, @NonNull ImageView ivLessonData,
      @NonNull ImageView ivLessonEvaluation, @NonNull ImageView ivLessonHomework,
      @NonNull ImageView ivLessonPlayback, @NonNull ImageView ivLessonReport,
      @NonNull View lineLessonEvaluation, @NonNull View lineLessonHomework,
      @NonNull View lineLessonPlayback, @NonNull View lineLessonReport,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvLessonPb,
      @NonNull TextView tvLessonTime, @NonNull TextView tvLessonTitle,
      @NonNull TextView tvLessonToData, @NonNull TextView tvLessonToEvaluation,
      @NonNull TextView tvLessonToHomework, @NonNull TextView tvLessonToPb,
      @NonNull TextView tvLessonToReport, @NonNull TextView tvTeName) {
    this.rootView = rootView;
    this.clLessonHeader = clLessonHeader;
    this.ivLessonData = ivLessonData;
    this.ivLessonEvaluation = ivLessonEvaluation;
    this.ivLessonHomework = ivLessonHomework;
    this.ivLessonPlayback = ivLessonPlayback;
    this.ivLessonReport = ivLessonReport;
    this.lineLessonEvaluation = lineLessonEvaluation;
    this.lineLessonHomework = lineLessonHomework;
    this.lineLessonPlayback = lineLessonPlayback;
    this.lineLessonReport = lineLessonReport;
    this.toolbar = toolbar;
    this.tvLessonPb = tvLessonPb;
    this.tvLessonTime = tvLessonTime;
    this.tvLessonTitle = tvLessonTitle;
    this.tvLessonToData = tvLessonToData;
    this.tvLessonToEvaluation = tvLessonToEvaluation;
    this.tvLessonToHomework = tvLessonToHomework;
    this.tvLessonToPb = tvLessonToPb;
    this.tvLessonToReport = tvLessonToReport;
    this.tvTeName = tvTeName;
  }

  /**
   * Returns the exact view that bind was given, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root gets no layout params derived from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static StudyActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false and the root is added by hand
   * afterwards, so the value passed to bind is always the layout's own top view and never the
   * parent. A non-null parent still lets the inflater build layout params suited to it. When
   * attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static StudyActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_activity_lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each required id in the fixed order below and stops at the first view that is not found,
   * so only that one is reported even when several are absent. Example: cl_lesson_header is found
   * but iv_lesson_data is not, so id still holds R.id.iv_lesson_data when the block is left, and
   * the exception message ends with that view's full resource name.
   */
  @NonNull
  public static StudyActivityLessonDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves this labeled block and skips the return at its end, falling through to the
    // throw below. A block that runs to completion always returns a binding.
    missingId: {
      id = R.id.cl_lesson_header;
      // findViewById searches rootView and all its descendants, so any of these views may sit at
      // any depth in the layout.
      ConstraintLayout clLessonHeader = rootView.findViewById(id);
      if (clLessonHeader == null) {
        break missingId;
      }

      id = R.id.iv_lesson_data;
      ImageView ivLessonData = rootView.findViewById(id);
      if (ivLessonData == null) {
        break missingId;
      }

      id = R.id.iv_lesson_evaluation;
      ImageView ivLessonEvaluation = rootView.findViewById(id);
      if (ivLessonEvaluation == null) {
        break missingId;
      }

      id = R.id.iv_lesson_homework;
      ImageView ivLessonHomework = rootView.findViewById(id);
      if (ivLessonHomework == null) {
        break missingId;
      }

      id = R.id.iv_lesson_playback;
      ImageView ivLessonPlayback = rootView.findViewById(id);
      if (ivLessonPlayback == null) {
        break missingId;
      }

      id = R.id.iv_lesson_report;
      ImageView ivLessonReport = rootView.findViewById(id);
      if (ivLessonReport == null) {
        break missingId;
      }

      id = R.id.line_lesson_evaluation;
      View lineLessonEvaluation = rootView.findViewById(id);
      if (lineLessonEvaluation == null) {
        break missingId;
      }

      id = R.id.line_lesson_homework;
      View lineLessonHomework = rootView.findViewById(id);
      if (lineLessonHomework == null) {
        break missingId;
      }

      id = R.id.line_lesson_playback;
      View lineLessonPlayback = rootView.findViewById(id);
      if (lineLessonPlayback == null) {
        break missingId;
      }

      id = R.id.line_lesson_report;
      View lineLessonReport = rootView.findViewById(id);
      if (lineLessonReport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, so its inner views are reached through the
      // toolbar field and are not looked up here.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_lesson_pb;
      TextView tvLessonPb = rootView.findViewById(id);
      if (tvLessonPb == null) {
        break missingId;
      }

      id = R.id.tv_lesson_time;
      TextView tvLessonTime = rootView.findViewById(id);
      if (tvLessonTime == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = rootView.findViewById(id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tv_lesson_to_data;
      TextView tvLessonToData = rootView.findViewById(id);
      if (tvLessonToData == null) {
        break missingId;
      }

      id = R.id.tv_lesson_to_evaluation;
      TextView tvLessonToEvaluation = rootView.findViewById(id);
      if (tvLessonToEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_lesson_to_homework;
      TextView tvLessonToHomework = rootView.findViewById(id);
      if (tvLessonToHomework == null) {
        break missingId;
      }

      id = R.id.tv_lesson_to_pb;
      TextView tvLessonToPb = rootView.findViewById(id);
      if (tvLessonToPb == null) {
        break missingId;
      }

      id = R.id.tv_lesson_to_report;
      TextView tvLessonToReport = rootView.findViewById(id);
      if (tvLessonToReport == null) {
        break missingId;
      }

      id = R.id.tv_te_name;
      TextView tvTeName = rootView.findViewById(id);
      if (tvTeName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, and only after every lookup has succeeded.
      return new StudyActivityLessonDetailBinding((ConstraintLayout) rootView, clLessonHeader,
          ivLessonData, ivLessonEvaluation, ivLessonHomework, ivLessonPlayback, ivLessonReport,
          lineLessonEvaluation, lineLessonHomework, lineLessonPlayback, lineLessonReport,
          binding_toolbar, tvLessonPb, tvLessonTime, tvLessonTitle, tvLessonToData,
          tvLessonToEvaluation, tvLessonToHomework, tvLessonToPb, tvLessonToReport, tvTeName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error message
    // names the view readably instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
