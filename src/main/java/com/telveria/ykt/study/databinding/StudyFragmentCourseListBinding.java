/*
 * Binds the study_fragment_course_list layout, whose SmartRefreshLayout root wraps a course
 * RecyclerView. bind needs only one ID lookup, for the list. The refresh layout is the root view
 * itself, so it is exposed twice: as refreshLayout and through getRoot.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StudyFragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private StudyFragmentCourseListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView courseRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done below when requested.
    View root = inflater.inflate(R.layout.study_fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentCourseListBinding bind(@NonNull View rootView) {
    // A missing view jumps past the constructor call to the error below.
    int id;
    // With a single lookup, a break here can only mean study_course_recycler_view is absent, and
    // id still holds that ID for the message.
    missingId: {
      id = R.id.study_course_recycler_view;
      RecyclerView courseRecyclerView = rootView.findViewById(id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      // There is no lookup: the root is cast, so a root that is not a SmartRefreshLayout throws
      // ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new StudyFragmentCourseListBinding((SmartRefreshLayout) rootView, courseRecyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
