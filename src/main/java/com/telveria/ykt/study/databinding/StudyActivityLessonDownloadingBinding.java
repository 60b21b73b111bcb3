/*
 * Gives typed access to the views of the study_activity_lesson_downloading layout: one constraint
 * container, a list, two text actions, a status text, two plain views and the included toolbar.
 * Either inflate method ends in bind. bind looks up every child by id, wraps the toolbar view in
 * its own binding and creates the immutable instance. A missing required view makes bind throw
 * with that view's resource name.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.study.R;

public final class StudyActivityLessonDownloadingBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. bind casts it, so the layout root has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOperation;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final TextView studyTvCheckAll;

  @NonNull
  public final TextView studyTvCheckDelete;

  /**
   * Nested binding made from the view with id toolbar, giving access to the toolbar's own
   * children.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvStorageStatus;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineV;

  private StudyActivityLessonDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOperation, @NonNull RecyclerView rvDownload,
      @NonNull TextView studyTvCheckAll, @NonNull TextView studyTvCheckDelete,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvStorageStatus,
      @NonNull View viewLine, @NonNull View viewLineV) {
    this.rootView = rootView;
    this.clOperation = clOperation;
    this.rvDownload = rvDownload;
    this.studyTvCheckAll = studyTvCheckAll;
    this.studyTvCheckDelete = studyTvCheckDelete;
    this.toolbar = toolbar;
    this.tvStorageStatus = tvStorageStatus;
    this.viewLine = viewLine;
    this.viewLineV = viewLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityLessonDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToRoot false and attaches afterwards, so the bound root is
   * always the layout's top view. parent must be non-null when attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static StudyActivityLessonDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_activity_lesson_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in the order below and reports only the first missing one. For example,
   * if cl_operation and rv_download exist but study_tv_check_all does not, id holds
   * R.id.study_tv_check_all when the block is left and the exception names that resource.
   */
  @NonNull
  public static StudyActivityLessonDownloadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cl_operation;
      ConstraintLayout clOperation = rootView.findViewById(id);
      if (clOperation == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView rvDownload = rootView.findViewById(id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.study_tv_check_all;
      TextView studyTvCheckAll = rootView.findViewById(id);
      if (studyTvCheckAll == null) {
        break missingId;
      }

      id = R.id.study_tv_check_delete;
      TextView studyTvCheckDelete = rootView.findViewById(id);
      if (studyTvCheckDelete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view so that its children are reached through the toolbar field,
      // not looked up here.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_storage_status;
      TextView tvStorageStatus = rootView.findViewById(id);
      if (tvStorageStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_v;
      View viewLineV = rootView.findViewById(id);
      if (viewLineV == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new StudyActivityLessonDownloadingBinding((ConstraintLayout) rootView, clOperation,
          rvDownload, studyTvCheckAll, studyTvCheckDelete, binding_toolbar, tvStorageStatus,
          viewLine, viewLineV);
    }
    // getResourceName gives the failing id's full package:type/entry name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
