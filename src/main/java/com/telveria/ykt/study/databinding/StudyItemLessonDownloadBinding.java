/*
 * Holds typed references to the eight children of the study_item_lesson_download row, whose root
 * is a ConstraintLayout: a status icon and status text, a DownloadCircleView progress, file size,
 * lesson date and lesson name texts, a DashView line and a point view. inflate builds the tree and
 * hands its root to bind. bind looks each child up by id in a fixed order and stops at the first
 * absent one. The fields are final, so a binding stays tied to the tree it was built from, and a
 * different tree needs a fresh call to bind.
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
import androidx.viewbinding.ViewBinding;

import com.f1reking.library.dashview.DashView;
import com.telveria.ykt.study.R;
import com.telveria.ykt.study.widgets.DownloadCircleView;

public final class StudyItemLessonDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadCircleView downloadProgress;

  @NonNull
  public final ImageView downloadStatusIcon;

  @NonNull
  public final TextView downloadStatusText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final DashView lineDash;

  @NonNull
  public final TextView lessonDateText;

  @NonNull
  public final TextView lessonNameText;

  @NonNull
  public final View viewPoint;

  /**
   * Arguments arrive in bind's lookup order and are assigned to fields by name. Callers must
   * follow this signature's order, not the order in which the fields are declared.
   */
  private StudyItemLessonDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadStatusIcon, @NonNull DashView lineDash,
      @NonNull DownloadCircleView downloadProgress, @NonNull TextView downloadStatusText,
      @NonNull TextView fileSizeText, @NonNull TextView lessonDateText,
      @NonNull TextView lessonNameText, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.downloadStatusIcon = downloadStatusIcon;
    this.downloadStatusText = downloadStatusText;
    this.fileSizeText = fileSizeText;
    this.lineDash = lineDash;
    this.lessonDateText = lessonDateText;
    this.lessonNameText = lessonNameText;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemLessonDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemLessonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is set to false, which keeps root as the
    // returned view. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.study_item_lesson_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemLessonDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in this order and the first null decides the error. If iv_download_status and
      // line_dash are both absent, only iv_download_status is reported.
      id = R.id.iv_download_status;
      ImageView downloadStatusIcon = rootView.findViewById(id);
      if (downloadStatusIcon == null) {
        break missingId;
      }

      id = R.id.line_dash;
      // The generic findViewById casts to DashView on assignment, so a different widget under
      // line_dash throws ClassCastException rather than a missing-view error.
      DashView lineDash = rootView.findViewById(id);
      if (lineDash == null) {
        break missingId;
      }

      id = R.id.pb_download;
      DownloadCircleView downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView downloadStatusText = rootView.findViewById(id);
      if (downloadStatusText == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView fileSizeText = rootView.findViewById(id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.tv_lesson_date;
      TextView lessonDateText = rootView.findViewById(id);
      if (lessonDateText == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      TextView lessonNameText = rootView.findViewById(id);
      if (lessonNameText == null) {
        break missingId;
      }

      id = R.id.view_point;
      // view_point is typed as a plain View, so any widget class under that id passes; only its
      // presence is checked.
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new StudyItemLessonDownloadBinding((ConstraintLayout) rootView, downloadStatusIcon,
          lineDash, downloadProgress, downloadStatusText, fileSizeText, lessonDateText,
          lessonNameText, viewPoint);
    }
    // getResourceName turns the stored id into a package:type/name string for the message. It
    // throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
