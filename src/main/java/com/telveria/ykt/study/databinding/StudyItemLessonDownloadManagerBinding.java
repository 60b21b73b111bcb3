/*
 * Binds the study_item_lesson_download_manager row, whose ConstraintLayout root holds eleven
 * required children. They are a check icon, a teacher avatar, texts for course name, teacher name,
 * teacher tip, date, download status, subject and total size, a plain item view and a divider.
 * inflate creates the tree and passes it to bind. bind resolves each child by id in a fixed order
 * and returns a binding only when all eleven are present. The first missing child aborts binding
 * with a NullPointerException that names its resource.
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

import com.telveria.ykt.study.R;

public final class StudyItemLessonDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView downloadStatusText;

  @NonNull
  public final View itemView;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView teacherTipText;

  @NonNull
  public final TextView totalSizeText;

  /**
   * Parameter order follows the lookup order in bind, not the order of the field declarations. Any
   * new caller must match this signature exactly, or views of the same type, such as the nine
   * TextViews, could silently land in the wrong fields.
   */
  private StudyItemLessonDownloadManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ImageView teacherAvatar,
      @NonNull TextView courseNameText, @NonNull TextView teacherNameText,
      @NonNull TextView teacherTipText, @NonNull TextView dateText,
      @NonNull TextView downloadStatusText, @NonNull TextView subjectText,
      @NonNull TextView totalSizeText, @NonNull View itemView, @NonNull View divider) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.courseNameText = courseNameText;
    this.dateText = dateText;
    this.divider = divider;
    this.downloadStatusText = downloadStatusText;
    this.itemView = itemView;
    this.subjectText = subjectText;
    this.teacherAvatar = teacherAvatar;
    this.teacherNameText = teacherNameText;
    this.teacherTipText = teacherTipText;
    this.totalSizeText = totalSizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemLessonDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemLessonDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but attaching later by hand keeps root as the returned view while still
    // giving it layout params from parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.study_item_lesson_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemLessonDownloadManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_check;
      // Each assignment from the generic findViewById carries a cast. A view of the wrong class
      // under an id throws ClassCastException, which the missing-id path does not catch.
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.study_iv_course_teacher;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.study_tv_course_name;
      TextView courseNameText = rootView.findViewById(id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.study_tv_course_teacher;
      TextView teacherNameText = rootView.findViewById(id);
      if (teacherNameText == null) {
        break missingId;
      }

      id = R.id.study_tv_course_teacher_tip;
      TextView teacherTipText = rootView.findViewById(id);
      if (teacherTipText == null) {
        break missingId;
      }

      id = R.id.study_tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.study_tv_download_status;
      TextView downloadStatusText = rootView.findViewById(id);
      if (downloadStatusText == null) {
        break missingId;
      }

      id = R.id.study_tv_subject;
      TextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.study_tv_total_size;
      TextView totalSizeText = rootView.findViewById(id);
      if (totalSizeText == null) {
        break missingId;
      }

      id = R.id.study_view_item;
      // study_view_item and view_line are typed as plain View, so binding checks only that they
      // exist, not what widget class they are.
      View itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // At this point all eleven views are non-null. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new StudyItemLessonDownloadManagerBinding((ConstraintLayout) rootView, checkIcon,
          teacherAvatar, courseNameText, teacherNameText, teacherTipText, dateText,
          downloadStatusText, subjectText, totalSizeText, itemView, divider);
    }
    // Worked case: if the first eight lookups succeed and study_tv_total_size is absent, id was
    // last set to that resource. The message names it, and the study_view_item and view_line
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
