/*
 * Holds typed, final references to the views of the study_activity_calendar layout so callers can
 * skip repeated id lookups. inflate builds the view tree from that layout and passes its root to
 * bind. bind finds each required child by id, wraps the included toolbar view in its own binding,
 * and hands everything to the private constructor. If any required view is absent, bind throws a
 * NullPointerException that names that view's resource, so a half-filled instance is never
 * returned.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.telveria.ykt.base.databinding.LayoutToolbarBinding;
import com.telveria.ykt.study.R;

/**
 * The private constructor is called only from bind, and both inflate overloads end in bind, so
 * every instance has passed all of bind's null checks.
 */
public final class StudyActivityCalendarBinding implements ViewBinding {
  /**
   * The view handed to bind, already cast to ConstraintLayout; it stays private and is exposed
   * through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clCourseContainer;

  @NonNull
  public final ImageView ivCalendarBottom;

  @NonNull
  public final ImageView ivCalendarExpand;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * A nested binding over the included toolbar view rather than the view itself, so the toolbar's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvBtnBackToToday;

  @NonNull
  public final TextView tvMonth;

  private StudyActivityCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout clCourseContainer, @NonNull ImageView ivCalendarBottom,
      @NonNull ImageView ivCalendarExpand, @NonNull RecyclerView recycleView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvBtnBackToToday,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clCourseContainer = clCourseContainer;
    this.ivCalendarBottom = ivCalendarBottom;
    this.ivCalendarExpand = ivCalendarExpand;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvBtnBackToToday = tvBtnBackToToday;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // done by the addView below. A null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.study_activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityCalendarBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.calendarLayout;
      // findViewById searches rootView and all of its descendants. The cast throws
      // ClassCastException if the view under this id has another type.
      CalendarLayout calendarLayout = (CalendarLayout) rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = (CalendarView) rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_course_container;
      ConstraintLayout clCourseContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clCourseContainer == null) {
        break missingId;
      }

      id = R.id.iv_calendar_bottom;
      ImageView ivCalendarBottom = (ImageView) rootView.findViewById(id);
      if (ivCalendarBottom == null) {
        break missingId;
      }

      id = R.id.iv_calendar_expand;
      ImageView ivCalendarExpand = (ImageView) rootView.findViewById(id);
      if (ivCalendarExpand == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because only the nested binding uses it. The nested bind runs only
      // after the null check, so it never receives null.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_btn_back_to_today;
      TextView tvBtnBackToToday = (TextView) rootView.findViewById(id);
      if (tvBtnBackToToday == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding any other root throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new StudyActivityCalendarBinding((ConstraintLayout) rootView, calendarLayout,
          calendarView, clCourseContainer, ivCalendarBottom, ivCalendarExpand, recycleView,
          binding_toolbar, tvBtnBackToToday, tvMonth);
    }
    // Turns the int id into its full resource name. For example, if calendarView is absent, id
    // still holds R.id.calendarView when the block is left, so the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
