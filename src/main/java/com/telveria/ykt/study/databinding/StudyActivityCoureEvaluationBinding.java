/*
 * Gives typed access to the views of the study_activity_coure_evaluation layout, whose root must
 * be a LinearLayout. inflate creates the tree and passes its root to bind. bind checks each
 * required id in a fixed order, turns the included empty-evaluation view into a
 * StudyEmptyEvaluationBinding, and builds the instance through the private constructor. The fields
 * are final and set only once, so an instance stays tied to the tree it was bound to. If a
 * required view is missing, bind throws a NullPointerException that carries the resource name of
 * the first one it failed to find.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

/**
 * Instances are made only inside bind; the constructor is private.
 */
public final class StudyActivityCoureEvaluationBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind received; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included empty-evaluation view, not the raw view, so that view's
   * children are reached through this field.
   */
  @NonNull
  public final StudyEmptyEvaluationBinding studyEmptyEvaluation;

  @NonNull
  public final ConstraintLayout studyEvaluationClContent;

  @NonNull
  public final CoordinatorLayout studyEvaluationClLayout;

  @NonNull
  public final ImageView studyEvaluationIvBack;

  @NonNull
  public final ImageView studyEvaluationIvHead;

  @NonNull
  public final LinearLayout studyEvaluationLlTip;

  @NonNull
  public final RelativeLayout studyEvaluationRlTitle;

  @NonNull
  public final RecyclerView studyEvaluationRvList;

  @NonNull
  public final TextView studyEvaluationTvTitle;

  private StudyActivityCoureEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull StudyEmptyEvaluationBinding studyEmptyEvaluation,
      @NonNull ConstraintLayout studyEvaluationClContent,
      @NonNull CoordinatorLayout studyEvaluationClLayout,
      @NonNull ImageView studyEvaluationIvBack, @NonNull ImageView studyEvaluationIvHead,
      @NonNull LinearLayout studyEvaluationLlTip,
      @NonNull RelativeLayout studyEvaluationRlTitle, @NonNull RecyclerView studyEvaluationRvList,
      @NonNull TextView studyEvaluationTvTitle) {
    this.rootView = rootView;
    this.studyEmptyEvaluation = studyEmptyEvaluation;
    this.studyEvaluationClContent = studyEvaluationClContent;
    this.studyEvaluationClLayout = studyEvaluationClLayout;
    this.studyEvaluationIvBack = studyEvaluationIvBack;
    this.studyEvaluationIvHead = studyEvaluationIvHead;
    this.studyEvaluationLlTip = studyEvaluationLlTip;
    this.studyEvaluationRlTitle = studyEvaluationRlTitle;
    this.studyEvaluationRvList = studyEvaluationRvList;
    this.studyEvaluationTvTitle = studyEvaluationTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityCoureEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root is detached and the
    // caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityCoureEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters suited
    // to that parent; attaching, if asked for, happens in addView. With attachToParent true the
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.study_activity_coure_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityCoureEvaluationBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.study_empty_evaluation;
      // The include is looked up first, so if it is missing, it is reported before any other view
      // is checked.
      View studyEmptyEvaluation = rootView.findViewById(id);
      if (studyEmptyEvaluation == null) {
        break missingId;
      }
      // Runs only once the include is known to exist; its result is what the public field holds.
      StudyEmptyEvaluationBinding binding_studyEmptyEvaluation = StudyEmptyEvaluationBinding.bind(studyEmptyEvaluation);

      id = R.id.study_evaluation_cl_content;
      ConstraintLayout studyEvaluationClContent = (ConstraintLayout) rootView.findViewById(id);
      if (studyEvaluationClContent == null) {
        break missingId;
      }

      id = R.id.study_evaluation_cl_layout;
      // The view under this id must really be a CoordinatorLayout, or the cast throws
      // ClassCastException before any null check is reached.
      CoordinatorLayout studyEvaluationClLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (studyEvaluationClLayout == null) {
        break missingId;
      }

      id = R.id.study_evaluation_iv_back;
      ImageView studyEvaluationIvBack = (ImageView) rootView.findViewById(id);
      if (studyEvaluationIvBack == null) {
        break missingId;
      }

      id = R.id.study_evaluation_iv_head;
      ImageView studyEvaluationIvHead = (ImageView) rootView.findViewById(id);
      if (studyEvaluationIvHead == null) {
        break missingId;
      }

      id = R.id.study_evaluation_ll_tip;
      LinearLayout studyEvaluationLlTip = (LinearLayout) rootView.findViewById(id);
      if (studyEvaluationLlTip == null) {
        break missingId;
      }

      id = R.id.study_evaluation_rl_title;
      RelativeLayout studyEvaluationRlTitle = (RelativeLayout) rootView.findViewById(id);
      if (studyEvaluationRlTitle == null) {
        break missingId;
      }

      id = R.id.study_evaluation_rv_list;
      RecyclerView studyEvaluationRvList = (RecyclerView) rootView.findViewById(id);
      if (studyEvaluationRvList == null) {
        break missingId;
      }

      id = R.id.study_evaluation_tv_title;
      TextView studyEvaluationTvTitle = (TextView) rootView.findViewById(id);
      if (studyEvaluationTvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new StudyActivityCoureEvaluationBinding((LinearLayout) rootView,
          binding_studyEmptyEvaluation, studyEvaluationClContent, studyEvaluationClLayout,
          studyEvaluationIvBack, studyEvaluationIvHead, studyEvaluationLlTip, studyEvaluationRlTitle,
          studyEvaluationRvList, studyEvaluationTvTitle);
    }
    // Here id still holds the last id tried, which is the missing one; for example, a missing
    // study_evaluation_rv_list makes the message end with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
