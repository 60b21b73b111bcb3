/*
 * Binds the study_item_calendar_live layout, a ConstraintLayout row with countdown and status
 * icons and text views for the chapter, countdown, course, status, subject and time. The inflate
 * overloads build the row and pass it to bind. bind resolves the eight child IDs in order and
 * throws on the first one that is missing.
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

public final class StudyItemCalendarLiveBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countdownIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView chapterNameText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView timeText;

  /**
   * Only bind calls this. The six TextView parameters share a type, so their order must match the
   * call in bind or texts would land in the wrong fields without a compile error.
   */
  private StudyItemCalendarLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countdownIcon, @NonNull ImageView statusIcon,
      @NonNull TextView chapterNameText, @NonNull TextView countdownText,
      @NonNull TextView courseNameText, @NonNull TextView statusText, @NonNull TextView subjectText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.countdownIcon = countdownIcon;
    this.statusIcon = statusIcon;
    this.chapterNameText = chapterNameText;
    this.countdownText = countdownText;
    this.courseNameText = courseNameText;
    this.statusText = statusText;
    this.subjectText = subjectText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemCalendarLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemCalendarLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the row, because attachment is passed as false
    // here.
    View root = inflater.inflate(R.layout.study_item_calendar_live, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemCalendarLiveBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the constructor call to the error below.
    int id;
    // At a break, id is the last ID assigned, which is the first view that failed. The icons are
    // checked before the texts.
    missingId: {
      id = R.id.iv_countdown;
      ImageView countdownIcon = rootView.findViewById(id);
      if (countdownIcon == null) {
        break missingId;
      }

      // Each step reuses the same pattern: set id, look up the view, and leave the block if it is
      // null.
      id = R.id.iv_status;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView chapterNameText = rootView.findViewById(id);
      if (chapterNameText == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseNameText = rootView.findViewById(id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      // The final check; passing it means all eight views exist.
      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new StudyItemCalendarLiveBinding((ConstraintLayout) rootView, countdownIcon, statusIcon,
          chapterNameText, countdownText, courseNameText, statusText, subjectText, timeText);
    }
    // For example, a layout without tv_time passes seven checks, breaks with id set to tv_time,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
