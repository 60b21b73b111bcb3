/*
 * Builds and holds typed references to the views of the study_activity_lesson_evaluation layout,
 * so screen code can reach them without repeated lookups by ID. Callers get an instance from
 * inflate, which builds the view tree and passes its root to bind, or by calling bind on a tree
 * that already exists. bind looks up thirteen required IDs in a fixed order and wraps the included
 * toolbar in its own LayoutToolbarBinding. Only then does it call the private constructor, so
 * every instance has all fields set. If any lookup fails, binding ends with a NullPointerException
 * that names the missing resource.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.study.R;
import com.telveria.ykt.study.widgets.ProgressBarWithIcon;

public final class StudyActivityLessonEvaluationBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts whatever view it receives to LinearLayout, so a root
   * of any other type fails with a ClassCastException before any field is stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvTeacherJob;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ProgressBarWithIcon progress;

  @NonNull
  public final TextView tvProgressTip;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvScopeEndValue;

  @NonNull
  public final TextView tvScopeStartValue;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  /**
   * This is not a view but the binding of the included toolbar layout, built from the view found
   * under R.id.toolbar. The toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private StudyActivityLessonEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeacher, @NonNull TextView tvTeacherJob, @NonNull ImageView ivTime,
      @NonNull ProgressBarWithIcon progress, @NonNull TextView tvProgressTip,
      @NonNull RecyclerView rvTag, @NonNull TextView tvChapterName, @NonNull TextView tvComment,
      @NonNull TextView tvScopeEndValue, @NonNull TextView tvScopeStartValue,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTime,
      @NonNull LayoutToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.ivTeacher = ivTeacher;
    this.tvTeacherJob = tvTeacherJob;
    this.ivTime = ivTime;
    this.progress = progress;
    this.tvProgressTip = tvProgressTip;
    this.rvTag = rvTag;
    this.tvChapterName = tvChapterName;
    this.tvComment = tvComment;
    this.tvScopeEndValue = tvScopeEndValue;
    this.tvScopeStartValue = tvScopeStartValue;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Meets the ViewBinding contract with the plain View type. getRootView returns the same object
   * typed as LinearLayout.
   */
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout parameters for, so the
   * root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static StudyActivityLessonEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityLessonEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. The parent still supplies layout
    // parameters for the root, and the root is added by hand below, so the result is bound to the
    // layout's own root rather than to the parent.
    View root = inflater.inflate(R.layout.study_activity_lesson_evaluation, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing the IDs below. findViewById
   * searches the root and all of its descendants.
   */
  @NonNull
  public static StudyActivityLessonEvaluationBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required view is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. Because
    // lookups run in order, only the first missing view is reported: if both tvComment and tvTime
    // are absent, the message names study_lesson_evaluation_tv_comment.
    missingId: {
      id = R.id.study_lesson_evaluation_iv_teacher;
      ImageView ivTeacher = rootView.findViewById(id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_iv_teacher_job;
      TextView tvTeacherJob = rootView.findViewById(id);
      if (tvTeacherJob == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_progress;
      ProgressBarWithIcon progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_progress_tip;
      TextView tvProgressTip = rootView.findViewById(id);
      if (tvProgressTip == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_tv_scope_end_value;
      TextView tvScopeEndValue = rootView.findViewById(id);
      if (tvScopeEndValue == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_tv_scope_start_value;
      TextView tvScopeStartValue = rootView.findViewById(id);
      if (tvScopeStartValue == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.study_lesson_evaluation_tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because only the binding of its included layout is
      // kept.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // LayoutToolbarBinding.bind applies its own checks to the toolbar layout's children, so a
      // fault inside the include surfaces from that call.
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

      // Reached only after every lookup above returned a view.
      return new StudyActivityLessonEvaluationBinding((LinearLayout) rootView, ivTeacher,
          tvTeacherJob, ivTime, progress, tvProgressTip, rvTag, tvChapterName, tvComment,
          tvScopeEndValue, tvScopeStartValue, tvTeacherName, tvTime, toolbarBinding);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on this path, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
