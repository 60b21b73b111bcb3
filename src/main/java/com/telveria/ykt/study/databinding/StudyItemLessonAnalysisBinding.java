/*
 * Binds the study_item_lesson_analysis row to three typed fields. inflate builds the tree under an
 * optional parent and passes the root to bind. bind finds the material type icon and the analysis
 * button by id, and the first one that is absent aborts with its resource name. contentLayout is
 * not looked up: it is the root LinearLayout itself, so it and getRoot return one object.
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
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyItemLessonAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView materialTypeIcon;

  private StudyItemLessonAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView materialTypeIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView analysisButton) {
    this.rootView = rootView;
    this.analysisButton = analysisButton;
    this.contentLayout = contentLayout;
    this.materialTypeIcon = materialTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemLessonAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemLessonAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false gives root layout params from parent
    // while keeping root as the bound view. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.study_item_lesson_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemLessonAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_lesson_material_type;
      // findViewById is generic, so the assignment casts to ImageView; a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      ImageView materialTypeIcon = rootView.findViewById(id);
      if (materialTypeIcon == null) {
        break missingId;
      }

      // contentLayout comes from casting the root rather than from an id, so it can never be
      // missing and needs no null check.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_lesson_analysis_btn;
      TextView analysisButton = rootView.findViewById(id);
      if (analysisButton == null) {
        break missingId;
      }

      return new StudyItemLessonAnalysisBinding((LinearLayout) rootView, materialTypeIcon,
          contentLayout, analysisButton);
    }
    // id still holds the last value assigned before the break. If the icon is found but the button
    // is not, id is tv_lesson_analysis_btn, so the message names exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
