/*
 * Binds the views of the study_activity_lesson_material layout to typed fields. inflate builds the
 * tree and passes its root to bind. bind checks five required IDs in order, casts the root to
 * LinearLayout and passes everything to the private constructor. A missing ID makes bind throw a
 * NullPointerException naming that resource instead of returning.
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
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout;
import com.telveria.ykt.study.R;

public final class StudyActivityLessonMaterialBinding implements ViewBinding {
  /**
   * Must be a LinearLayout. The cast in bind enforces this with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final LoadMoreSwipeRefreshLayout materialList;

  @NonNull
  public final TextView title;

  /**
   * Unlike screens that keep a LayoutToolbarBinding, this toolbar is held directly as a
   * RelativeLayout, and its back icon and title are separate fields.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private StudyActivityLessonMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout loadingLayout,
      @NonNull LoadMoreSwipeRefreshLayout materialList, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loadingLayout = loadingLayout;
    this.materialList = materialList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StudyActivityLessonMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityLessonMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root while still using parent for
    // layout parameters. Attaching is done below, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.study_activity_lesson_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityLessonMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required view is missing.
    int id;
    // The lookups run in field order, and id keeps the last ID tried. If both the loading view and
    // the title are missing, the message names R.id.loading, because it is checked first.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.material_list;
      LoadMoreSwipeRefreshLayout materialList = rootView.findViewById(id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This lookup requires the view under R.id.toolbar to be a RelativeLayout. A view of another
      // type with that ID fails the assignment with a ClassCastException, not with the
      // missing-view error.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new StudyActivityLessonMaterialBinding((LinearLayout) rootView, ivBack, loadingLayout,
          materialList, title, toolbar);
    }
    // getResourceName converts the stored ID into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
