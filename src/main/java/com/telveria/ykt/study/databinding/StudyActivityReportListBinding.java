/*
 * Binds the study_activity_report_list layout, which has a ConstraintLayout root, a RecyclerView
 * and an included toolbar. inflate creates the tree and hands its root to bind. bind verifies both
 * IDs in order, wraps the toolbar in its own binding and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.study.R;

public final class StudyActivityReportListBinding implements ViewBinding {
  /**
   * The root passed to bind must be a ConstraintLayout, since it is cast to that type when the
   * instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReport;

  /**
   * This binding wraps the included toolbar layout. It is created by LayoutToolbarBinding.bind
   * from the view under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  private StudyActivityReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReport, @NonNull LayoutToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.rvReport = rvReport;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static StudyActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the binding always wraps the layout's own root. Manual
    // attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.study_activity_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityReportListBinding bind(@NonNull View rootView) {
    // Leaves the block for the exception below as soon as a required view is missing.
    int id;
    // The RecyclerView is checked before the toolbar, so when both are missing the message names
    // R.id.rv_report.
    missingId: {
      id = R.id.rv_report;
      RecyclerView rvReport = rootView.findViewById(id);
      if (rvReport == null) {
        break missingId;
      }

      // Fetched as a plain View because only the include's binding is kept. The next step checks
      // the toolbar's own children.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbar);

      // Reached only after both lookups succeeded.
      return new StudyActivityReportListBinding((ConstraintLayout) rootView, rvReport,
          toolbarBinding);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
