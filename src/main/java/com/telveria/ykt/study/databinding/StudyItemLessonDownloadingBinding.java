/*
 * Binds study_item_lesson_downloading, a ConstraintLayout row with ten required children. They are
 * a check icon, a download status icon, a DashView line, a DownloadCircleView progress, an item
 * view, texts for download status, file size, lesson date and lesson name, and a point view.
 * inflate builds the tree and hands the root to bind. bind resolves every child by id in one fixed
 * order and gives up at the first that is absent. A returned binding therefore has every field
 * non-null, and a failed one throws a NullPointerException naming the missing resource.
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

public final class StudyItemLessonDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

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
  public final View itemView;

  @NonNull
  public final View viewPoint;

  /**
   * Parameters run in bind's lookup order, with checkIcon and downloadStatusIcon both ImageView
   * and four TextView arguments in a row. Swapping two of the same type compiles but binds the
   * wrong views.
   */
  private StudyItemLessonDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ImageView downloadStatusIcon,
      @NonNull DashView lineDash, @NonNull DownloadCircleView downloadProgress,
      @NonNull View itemView, @NonNull TextView downloadStatusText,
      @NonNull TextView fileSizeText, @NonNull TextView lessonDateText,
      @NonNull TextView lessonNameText, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.downloadProgress = downloadProgress;
    this.downloadStatusIcon = downloadStatusIcon;
    this.downloadStatusText = downloadStatusText;
    this.fileSizeText = fileSizeText;
    this.lineDash = lineDash;
    this.lessonDateText = lessonDateText;
    this.lessonNameText = lessonNameText;
    this.itemView = itemView;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemLessonDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemLessonDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach set to false gives root parent-derived layout params while
    // returning root itself. addView is then done here only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.study_item_lesson_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemLessonDownloadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Both iv_check and iv_download_status are ImageViews, so the lookup order decides which is
      // reported when both are missing: iv_check comes first.
      id = R.id.iv_check;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_download_status;
      ImageView downloadStatusIcon = rootView.findViewById(id);
      if (downloadStatusIcon == null) {
        break missingId;
      }

      id = R.id.line_dash;
      DashView lineDash = rootView.findViewById(id);
      if (lineDash == null) {
        break missingId;
      }

      id = R.id.pb_download;
      // findViewById is generic, so this assignment casts to DownloadCircleView. Another widget
      // class under pb_download throws ClassCastException instead of the missing-view error.
      DownloadCircleView downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.study_view_item;
      View itemView = rootView.findViewById(id);
      if (itemView == null) {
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
      // view_point and study_view_item are typed as plain View, so only their presence matters.
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new StudyItemLessonDownloadingBinding((ConstraintLayout) rootView, checkIcon,
          downloadStatusIcon, lineDash, downloadProgress, itemView, downloadStatusText, fileSizeText,
          lessonDateText, lessonNameText, viewPoint);
    }
    // id keeps the last value assigned before the break. If pb_download is absent, id is
    // pb_download and the later six lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
