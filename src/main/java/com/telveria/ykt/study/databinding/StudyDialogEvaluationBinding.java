/*
 * Wraps the views of the study_dialog_evaluation layout, a ConstraintLayout root holding a submit
 * button, a comment EditText, close and teacher images, a ProgressBarWithIcon, a tag RecyclerView
 * and text views for the teacher, counts, scope values, tips and title. The inflate overloads
 * inflate that layout and pass its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind checks fifteen child IDs in a fixed order. It either returns a binding
 * with every field set or throws, naming the first missing ID.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;
import com.telveria.ykt.study.widgets.ProgressBarWithIcon;

public final class StudyDialogEvaluationBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  /**
   * Found by ID beneath the root, unlike rootView, which is simply the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText markCommentEditText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView teacherIcon;

  @NonNull
  public final TextView teacherJobText;

  /**
   * Typed as the module's ProgressBarWithIcon, so the layout must declare that class at this ID or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBarWithIcon progressBar;

  @NonNull
  public final TextView progressTipText;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView markCountText;

  @NonNull
  public final TextView scopeEndValueText;

  @NonNull
  public final TextView scopeStartValueText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this. The parameter order must match the argument list at the end of bind,
   * where several TextView arguments could be swapped without a compile error.
   */
  private StudyDialogEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button submitButton, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText markCommentEditText, @NonNull ImageView closeIcon,
      @NonNull ImageView teacherIcon, @NonNull TextView teacherJobText,
      @NonNull ProgressBarWithIcon progressBar, @NonNull TextView progressTipText,
      @NonNull RecyclerView tagRecyclerView, @NonNull TextView markCountText,
      @NonNull TextView scopeEndValueText, @NonNull TextView scopeStartValueText,
      @NonNull TextView teacherNameText, @NonNull TextView tipText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.markCommentEditText = markCommentEditText;
    this.closeIcon = closeIcon;
    this.teacherIcon = teacherIcon;
    this.teacherJobText = teacherJobText;
    this.progressBar = progressBar;
    this.progressTipText = progressTipText;
    this.tagRecyclerView = tagRecyclerView;
    this.markCountText = markCountText;
    this.scopeEndValueText = scopeEndValueText;
    this.scopeStartValueText = scopeStartValueText;
    this.teacherNameText = teacherNameText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyDialogEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDialogEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, because attachment is passed as false
    // and handled below.
    View root = inflater.inflate(R.layout.study_dialog_evaluation, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup happen together, so a layout missing any of the fifteen IDs fails on
    // this call.
    return bind(root);
  }

  @NonNull
  public static StudyDialogEvaluationBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the constructor call to the error below.
    int id;
    // id tracks the ID being checked, so after a break it names the view that was missing; the
    // submit button is checked first and the title last.
    missingId: {
      id = R.id.study_evaluation_btn_submit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.study_evaluation_cl_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.study_evaluation_et_mark_comment;
      EditText markCommentEditText = rootView.findViewById(id);
      if (markCommentEditText == null) {
        break missingId;
      }

      id = R.id.study_evaluation_iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.study_evaluation_iv_teacher;
      ImageView teacherIcon = rootView.findViewById(id);
      if (teacherIcon == null) {
        break missingId;
      }

      id = R.id.study_evaluation_iv_teacher_job;
      // findViewById returns whatever view carries this ID, and the assignment casts it to
      // TextView. A different view class here throws ClassCastException instead of reaching the
      // null check.
      TextView teacherJobText = rootView.findViewById(id);
      if (teacherJobText == null) {
        break missingId;
      }

      id = R.id.study_evaluation_progress;
      ProgressBarWithIcon progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.study_evaluation_progress_tip;
      TextView progressTipText = rootView.findViewById(id);
      if (progressTipText == null) {
        break missingId;
      }

      id = R.id.study_evaluation_rv_tag;
      RecyclerView tagRecyclerView = rootView.findViewById(id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.study_evaluation_tv_mark_count;
      TextView markCountText = rootView.findViewById(id);
      if (markCountText == null) {
        break missingId;
      }

      id = R.id.study_evaluation_tv_scope_end_value;
      TextView scopeEndValueText = rootView.findViewById(id);
      if (scopeEndValueText == null) {
        break missingId;
      }

      id = R.id.study_evaluation_tv_scope_start_value;
      TextView scopeStartValueText = rootView.findViewById(id);
      if (scopeStartValueText == null) {
        break missingId;
      }

      id = R.id.study_evaluation_tv_teacher_name;
      TextView teacherNameText = rootView.findViewById(id);
      if (teacherNameText == null) {
        break missingId;
      }

      id = R.id.study_evaluation_tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.study_evaluation_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Only reachable after all fifteen null checks pass; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new StudyDialogEvaluationBinding((ConstraintLayout) rootView, submitButton,
          contentLayout, markCommentEditText, closeIcon, teacherIcon, teacherJobText, progressBar,
          progressTipText, tagRecyclerView, markCountText, scopeEndValueText, scopeStartValueText,
          teacherNameText, tipText, titleText);
    }
    // Example: if the layout lacks study_evaluation_tv_tip, every earlier lookup succeeds, id
    // holds that ID at the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
