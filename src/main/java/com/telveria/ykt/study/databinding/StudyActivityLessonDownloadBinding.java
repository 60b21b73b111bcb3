/*
 * Gives typed access to the views of the study_activity_lesson_download layout, including a
 * RecyclerView and the included toolbar. Both inflate methods end in bind. bind looks up every
 * required child, wraps the toolbar view in its own binding and builds the immutable instance
 * through the private constructor. If a required view is absent, the result is an exception naming
 * it, never a partly filled binding.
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

public final class StudyActivityLessonDownloadBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot. It must be a ConstraintLayout because bind casts
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clViewDownload;

  @NonNull
  public final RecyclerView rvDownload;

  /**
   * A nested binding, built from the view with id toolbar, through which the toolbar's own
   * children are reached.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAllDownload;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvStorageStatus;

  @NonNull
  public final TextView tvViewDownload;

  private StudyActivityLessonDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clViewDownload,
      @NonNull RecyclerView rvDownload, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvAllDownload, @NonNull TextView tvDownloadCount,
      @NonNull TextView tvStorageStatus, @NonNull TextView tvViewDownload) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.clViewDownload = clViewDownload;
    this.rvDownload = rvDownload;
    this.toolbar = toolbar;
    this.tvAllDownload = tvAllDownload;
    this.tvDownloadCount = tvDownloadCount;
    this.tvStorageStatus = tvStorageStatus;
    this.tvViewDownload = tvViewDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityLessonDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches by hand, so the root returned through getRoot is
   * always the layout's top view. parent must not be null when attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static StudyActivityLessonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_activity_lesson_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order written and reports only the first missing one. For example, if
   * cl_download and cl_view_download are found but rv_download is not, id holds R.id.rv_download
   * and the message carries that view's resource name.
   */
  @NonNull
  public static StudyActivityLessonDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cl_download;
      ConstraintLayout clDownload = rootView.findViewById(id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_view_download;
      ConstraintLayout clViewDownload = rootView.findViewById(id);
      if (clViewDownload == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView rvDownload = rootView.findViewById(id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view so that its children are accessed through the toolbar field
      // and not looked up in this method.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_all_download;
      TextView tvAllDownload = rootView.findViewById(id);
      if (tvAllDownload == null) {
        break missingId;
      }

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

      id = R.id.tv_view_download;
      TextView tvViewDownload = rootView.findViewById(id);
      if (tvViewDownload == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new StudyActivityLessonDownloadBinding((ConstraintLayout) rootView, clDownload,
          clViewDownload, rvDownload, binding_toolbar, tvAllDownload, tvDownloadCount,
          tvStorageStatus, tvViewDownload);
    }
    // getResourceName turns the failing numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
