/*
 * Gives typed access to the views of the study_activity_lesson_downloaded layout, including a
 * RecyclerView, two image views, two text actions and the included toolbar. Both inflate methods
 * delegate to bind. bind finds every required child by id, wraps the toolbar view in its own
 * binding and builds the instance through the private constructor. The fields are final and set
 * once. If a required view is absent, bind throws with that view's resource name rather than
 * returning.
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

public final class StudyActivityLessonDownloadedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Because bind casts it, the layout's root element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloaded;

  @NonNull
  public final ConstraintLayout clOperation;

  @NonNull
  public final ImageView ivDownloaded;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final TextView studyTvCheckAll;

  @NonNull
  public final TextView studyTvCheckDelete;

  /**
   * Nested binding created from the view with id toolbar, used to reach the toolbar's children.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvStorageStatus;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineV;

  /**
   * Only bind calls this, passing views that have each passed its null check.
   */
  private StudyActivityLessonDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloaded, @NonNull ConstraintLayout clOperation,
      @NonNull ImageView ivDownloaded, @NonNull ImageView ivRightMore,
      @NonNull RecyclerView rvDownload, @NonNull TextView studyTvCheckAll,
      @NonNull TextView studyTvCheckDelete, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvStorageStatus, @NonNull View viewLine, @NonNull View viewLineV) {
    this.rootView = rootView;
    this.clDownloaded = clDownloaded;
    this.clOperation = clOperation;
    this.ivDownloaded = ivDownloaded;
    this.ivRightMore = ivRightMore;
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
  public static StudyActivityLessonDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself, because attachToRoot is passed as false. When
   * attachToParent is true, the root is added to parent with addView, and a null parent then
   * throws NullPointerException. A non-null parent also lets the inflater produce layout params
   * suited to that container.
   */
  @NonNull
  public static StudyActivityLessonDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_activity_lesson_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id whose view is absent, in the order written, and reports only that one.
   * Example: if cl_downloaded is found but cl_operation is not, id remains R.id.cl_operation and
   * the message ends with that view's resource name.
   */
  @NonNull
  public static StudyActivityLessonDownloadedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break from this labeled block skips the return at its end and reaches the throw below.
    missingId: {
      id = R.id.cl_downloaded;
      ConstraintLayout clDownloaded = rootView.findViewById(id);
      if (clDownloaded == null) {
        break missingId;
      }

      id = R.id.cl_operation;
      ConstraintLayout clOperation = rootView.findViewById(id);
      if (clOperation == null) {
        break missingId;
      }

      id = R.id.iv_downloaded;
      ImageView ivDownloaded = rootView.findViewById(id);
      if (ivDownloaded == null) {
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
      // The toolbar view gets its own binding, so the toolbar's children are reached through the
      // toolbar field rather than looked up in this method.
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

      // Reached only after all eleven lookups have succeeded. The cast requires a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new StudyActivityLessonDownloadedBinding((ConstraintLayout) rootView, clDownloaded,
          clOperation, ivDownloaded, ivRightMore, rvDownload, studyTvCheckAll, studyTvCheckDelete,
          binding_toolbar, tvStorageStatus, viewLine, viewLineV);
    }
    // Converts the numeric id into its package:type/entry name so the exception identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
