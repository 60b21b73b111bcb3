/*
 * Holds typed references to the views of the study_dialog_course_filter layout: a RelativeLayout
 * root with grade and subject lists, their labels, a title, a bottom bar, and cancel and ensure
 * texts. Callers either inflate the layout through an inflate overload or pass an existing root to
 * bind. Both paths end in bind, which looks up each view by ID and builds the object only when
 * every one is found. All fields are final and set once in the private constructor, so a binding
 * stays tied to one view tree.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

public final class StudyDialogCourseFilterBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; getRoot returns it, and unlike the
   * child fields it is not public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gradeRecyclerView;

  @NonNull
  public final RecyclerView subjectRecyclerView;

  @NonNull
  public final TextView gradeTextView;

  @NonNull
  public final TextView subjectTextView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView ensureText;

  private StudyDialogCourseFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gradeRecyclerView, @NonNull RecyclerView subjectRecyclerView,
      @NonNull TextView gradeTextView, @NonNull TextView subjectTextView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView menuTitle,
      @NonNull TextView cancelText, @NonNull TextView ensureText) {
    this.rootView = rootView;
    this.gradeRecyclerView = gradeRecyclerView;
    this.subjectRecyclerView = subjectRecyclerView;
    this.gradeTextView = gradeTextView;
    this.subjectTextView = subjectTextView;
    this.bottomLayout = bottomLayout;
    this.menuTitle = menuTitle;
    this.cancelText = cancelText;
    this.ensureText = ensureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyDialogCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and the caller has to add it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDialogCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.study_dialog_course_filter, parent, false);
    // When attachToParent is true a parent must be supplied, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so an ID missing from the layout fails at inflate time rather
    // than later.
    return bind(root);
  }

  @NonNull
  public static StudyDialogCourseFilterBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the constructor call to the error below.
    int id;
    // id is overwritten before each lookup, so at a break it holds the ID of the first view not
    // found; the checks run in field order, starting with the grade list.
    missingId: {
      id = R.id.study_menu_rv_grade;
      RecyclerView gradeRecyclerView = rootView.findViewById(id);
      if (gradeRecyclerView == null) {
        break missingId;
      }

      id = R.id.study_menu_rv_subject;
      RecyclerView subjectRecyclerView = rootView.findViewById(id);
      if (subjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.study_menu_tv_grade;
      TextView gradeTextView = rootView.findViewById(id);
      if (gradeTextView == null) {
        break missingId;
      }

      id = R.id.study_menu_tv_subject;
      TextView subjectTextView = rootView.findViewById(id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.study_pop_ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.study_tv_menu_title;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_subject_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_menu_subject_ensure;
      TextView ensureText = rootView.findViewById(id);
      if (ensureText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new StudyDialogCourseFilterBinding((RelativeLayout) rootView, gradeRecyclerView,
          subjectRecyclerView, gradeTextView, subjectTextView, bottomLayout, menuTitle,
          cancelText, ensureText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // study_menu_tv_subject is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
