/*
 * Gives typed access to a course banner item's root and six of its child views. inflate loads the
 * layout and passes the root to bind, which finds each child by id in a fixed order. The binding
 * is built only when all six exist; the first missing one ends the lookup with an exception naming
 * its resource. Nothing is cached, so each bind call searches the view tree again.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyItemCourseBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studyBannerTvCourseSubject;

  @NonNull
  public final TextView studyBannerTvCourseTitle;

  @NonNull
  public final TextView studyBannerTvCourseTime;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView classroomButton;

  /**
   * Private, so bind is the only way to get a binding, and every field is then non-null.
   */
  private StudyItemCourseBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView studyBannerTvCourseSubject, @NonNull TextView studyBannerTvCourseTitle, @NonNull TextView studyBannerTvCourseTime, @NonNull ImageView liveIcon, @NonNull TextView statusText, @NonNull TextView classroomButton) {
    this.rootView = rootView;
    this.studyBannerTvCourseSubject = studyBannerTvCourseSubject;
    this.studyBannerTvCourseTitle = studyBannerTvCourseTitle;
    this.studyBannerTvCourseTime = studyBannerTvCourseTime;
    this.liveIcon = liveIcon;
    this.statusText = statusText;
    this.classroomButton = classroomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemCourseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and there is no parent to shape the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemCourseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, while attaching happens below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.study_item_course_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemCourseBannerBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported when several views are missing: without
    // both live_icon and status_text, live_icon is named.
    missingId: {
      id = R.id.study_banner_tv_course_subject;
      TextView studyBannerTvCourseSubject = rootView.findViewById(id);
      if (studyBannerTvCourseSubject == null) {
        break missingId;
      }

      id = R.id.study_banner_tv_course_title;
      TextView studyBannerTvCourseTitle = rootView.findViewById(id);
      if (studyBannerTvCourseTitle == null) {
        break missingId;
      }

      id = R.id.study_banner_tv_course_time;
      TextView studyBannerTvCourseTime = rootView.findViewById(id);
      if (studyBannerTvCourseTime == null) {
        break missingId;
      }

      id = R.id.live_icon;
      ImageView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.classroom_button;
      TextView classroomButton = rootView.findViewById(id);
      if (classroomButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new StudyItemCourseBannerBinding((LinearLayout) rootView, studyBannerTvCourseSubject, studyBannerTvCourseTitle, studyBannerTvCourseTime, liveIcon, statusText, classroomButton);
    }
    // id still holds the view whose lookup failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
