/*
 * Binds study_item_lesson_downloaded, a ConstraintLayout row with eight required children. They
 * are a check icon, a DashView line, an item view, texts for file size, lesson date, lesson name
 * and a to-view label, and a point view. inflate creates the tree and delegates to bind. bind
 * finds each child by id in the order given and builds the holder only if none is missing. The two
 * inflate overloads differ only in parent handling, and the one-argument form inflates with no
 * parent and never attaches.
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

public final class StudyItemLessonDownloadedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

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
  public final TextView toViewText;

  @NonNull
  public final View viewPoint;

  /**
   * Arguments follow bind's lookup order, with itemView third, not the field order. Six of them
   * are TextView or View, so a swapped argument would still compile.
   */
  private StudyItemLessonDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull DashView lineDash, @NonNull View itemView,
      @NonNull TextView fileSizeText, @NonNull TextView lessonDateText,
      @NonNull TextView lessonNameText, @NonNull TextView toViewText, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.fileSizeText = fileSizeText;
    this.lineDash = lineDash;
    this.lessonDateText = lessonDateText;
    this.lessonNameText = lessonNameText;
    this.itemView = itemView;
    this.toViewText = toViewText;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemLessonDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemLessonDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the inflater returns root instead of parent, while parent still
    // shapes root's layout params. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.study_item_lesson_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemLessonDownloadedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.line_dash;
      // The generic lookup casts to DashView on assignment. A different widget class under
      // line_dash throws ClassCastException rather than reaching the missing-view message.
      DashView lineDash = rootView.findViewById(id);
      if (lineDash == null) {
        break missingId;
      }

      // study_view_item is checked before the text views. If it and tv_file_size are both absent,
      // the error names study_view_item.
      id = R.id.study_view_item;
      View itemView = rootView.findViewById(id);
      if (itemView == null) {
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

      id = R.id.tv_to_view;
      TextView toViewText = rootView.findViewById(id);
      if (toViewText == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // All eight children exist here. The cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new StudyItemLessonDownloadedBinding((ConstraintLayout) rootView, checkIcon, lineDash,
          itemView, fileSizeText, lessonDateText, lessonNameText, toViewText, viewPoint);
    }
    // id holds whichever resource was assigned just before the break. For example, if only
    // view_point is absent, all seven earlier lookups pass and the message names view_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
