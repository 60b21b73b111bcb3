/*
 * Gives typed access to the views of the study_activity_lesson_download_manager layout: two
 * constraint containers, two images, a list, two text actions, two count and status texts, two
 * divider-like views and the included toolbar. Callers inflate through either inflate method or
 * pass an existing root to bind, and both paths meet in bind. bind finds each required child in a
 * fixed order, wraps the toolbar view in its own binding and passes everything to the private
 * constructor. The resulting object never changes. A missing view ends bind with an exception
 * instead of a binding with gaps.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.study.R;

public final class StudyActivityLessonDownloadManagerBinding implements ViewBinding {
  /**
   * The view bind received, handed back unchanged by getRoot. bind casts it, so the layout root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloading;

  @NonNull
  public final ConstraintLayout clOperation;

  @NonNull
  public final ImageView ivDownloading;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final TextView studyTvCheckAll;

  @NonNull
  public final TextView studyTvCheckDelete;

  /**
   * A nested binding built from the view with id toolbar. The toolbar's children are read through
   * this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvStorageStatus;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineV;

  /**
   * Private, so bind is the only producer of instances. All arguments have already been checked
   * for null there.
   */
  private StudyActivityLessonDownloadManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloading, @NonNull ConstraintLayout clOperation,
      @NonNull ImageView ivDownloading, @NonNull ImageView ivRightMore,
      @NonNull RecyclerView rvDownload, @NonNull TextView studyTvCheckAll,
      @NonNull TextView studyTvCheckDelete, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvDownloadCount, @NonNull TextView tvStorageStatus,
      @NonNull View viewLine, @NonNull View viewLineV) {
    this.rootView = rootView;
    this.clDownloading = clDownloading;
    this.clOperation = clOperation;
    this.ivDownloading = ivDownloading;
    this.ivRightMore = ivRightMore;
    this.rvDownload = rvDownload;
    this.studyTvCheckAll = studyTvCheckAll;
    this.studyTvCheckDelete = studyTvCheckDelete;
    this.toolbar = toolbar;
    this.tvDownloadCount = tvDownloadCount;
    this.tvStorageStatus = tvStorageStatus;
    this.viewLine = viewLine;
    this.viewLineV = viewLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument form.
   */
  @NonNull
  public static StudyActivityLessonDownloadManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, and attachment happens afterwards through
   * addView. This keeps the bound root equal to the layout's top view even when it is added to
   * parent. A non-null parent is required whenever attachToParent is true, since addView is called
   * on it.
   */
  @NonNull
  public static StudyActivityLessonDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_activity_lesson_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs only after all earlier ones have succeeded, so at most one missing view is
   * reported, namely the first in this order. Example: if cl_downloading, cl_operation and
   * iv_downloading are present but iv_right_more is absent, the block is left with id set to
   * R.id.iv_right_more and the exception names that resource.
   */
  @NonNull
  public static StudyActivityLessonDownloadManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Breaking out of this label jumps past the return to the throw. Normal completion of the
    // block always returns.
    missingId: {
      id = R.id.cl_downloading;
      ConstraintLayout clDownloading = rootView.findViewById(id);
      if (clDownloading == null) {
        break missingId;
      }

      id = R.id.cl_operation;
      ConstraintLayout clOperation = rootView.findViewById(id);
      if (clOperation == null) {
        break missingId;
      }

      id = R.id.iv_downloading;
      ImageView ivDownloading = rootView.findViewById(id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = rootView.findViewById(id);
      if (ivRightMore == null) {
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
      // Wraps the toolbar view in its own binding, so its children are reached through the toolbar
      // field rather than through lookups here.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_download_count;
      TextView tvDownloadCount = rootView.findViewById(id);
      if (tvDownloadCount == null) {
        break missingId;
      }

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

      // Reached only after all twelve lookups have succeeded. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new StudyActivityLessonDownloadManagerBinding((ConstraintLayout) rootView,
          clDownloading, clOperation, ivDownloading, ivRightMore, rvDownload, studyTvCheckAll,
          studyTvCheckDelete, binding_toolbar, tvDownloadCount, tvStorageStatus, viewLine, viewLineV);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
