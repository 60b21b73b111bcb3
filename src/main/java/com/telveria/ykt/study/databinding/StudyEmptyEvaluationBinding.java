/*
 * Binds the study_empty_evaluation layout, whose RelativeLayout root is the only view it exposes,
 * both through getRoot and as emptyLayout.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyEmptyEvaluationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind performs no ID lookup for it.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  private StudyEmptyEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyEmptyEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyEmptyEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_empty_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyEmptyEvaluationBinding bind(@NonNull View rootView) {
    // When handed null, this throws NullPointerException with the parameter name before the casts
    // below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as emptyLayout, so a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout emptyLayout = (RelativeLayout) rootView;

    return new StudyEmptyEvaluationBinding((RelativeLayout) rootView, emptyLayout);
  }
}
