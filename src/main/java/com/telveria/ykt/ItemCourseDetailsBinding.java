/*
 * Holds typed references to the child views of the course-details lesson row and two bindable
 * variables: a LessonInfo entity and a CourseDetailsAdapter.ViewHolder that handles clicks.
 * Callers get an instance through the static inflate or bind factories. All of them reach
 * ViewDataBinding with R.layout.item_course_details, using DataBindingUtil's default component
 * unless one is passed. The variable setters are abstract, so pushing values into views happens in
 * the concrete subclass. The getters here only return the protected fields.
 */
package com.telveria.ykt;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveria.ykt.network.entity.LessonInfo;
import com.telveria.ykt.view.adapter.CourseDetailsAdapter;

public abstract class ItemCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseLessonArrow;

  @NonNull
  public final ImageView ivCourseLessonTime;

  @NonNull
  public final RelativeLayout rlCourseLessonTeacher;

  @NonNull
  public final RelativeLayout rlCourseLessonTime;

  @NonNull
  public final TextView tvCourseLessonDate;

  @NonNull
  public final TextView tvCourseLessonName;

  @NonNull
  public final TextView tvCourseLessonStatus;

  @NonNull
  public final TextView tvMineCourseAssistTeacher;

  @NonNull
  public final TextView tvMineCourseTeacher;

  @NonNull
  public final View viewCourseLessonHeader;

  /**
   * Row data, and null is allowed; getEntity returns whatever the subclass's setEntity last stored
   * here.
   */
  @Bindable
  protected LessonInfo mEntity;

  /**
   * Holds the object whose click method receives taps on the row, and null is allowed; getClick
   * returns this field as stored.
   */
  @Bindable
  protected CourseDetailsAdapter.ViewHolder mClick;

  /**
   * Each view argument goes into the final field of the same name, and _localFieldCount is handed
   * to ViewDataBinding unchanged.
   */
  protected ItemCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCourseLessonArrow, ImageView ivCourseLessonTime, RelativeLayout rlCourseLessonTeacher,
      RelativeLayout rlCourseLessonTime, TextView tvCourseLessonDate, TextView tvCourseLessonName,
      TextView tvCourseLessonStatus, TextView tvMineCourseAssistTeacher, TextView tvMineCourseTeacher,
      View viewCourseLessonHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseLessonArrow = ivCourseLessonArrow;
    this.ivCourseLessonTime = ivCourseLessonTime;
    this.rlCourseLessonTeacher = rlCourseLessonTeacher;
    this.rlCourseLessonTime = rlCourseLessonTime;
    this.tvCourseLessonDate = tvCourseLessonDate;
    this.tvCourseLessonName = tvCourseLessonName;
    this.tvCourseLessonStatus = tvCourseLessonStatus;
    this.tvMineCourseAssistTeacher = tvMineCourseAssistTeacher;
    this.tvMineCourseTeacher = tvMineCourseTeacher;
    this.viewCourseLessonHeader = viewCourseLessonHeader;
  }

  public abstract void setEntity(@Nullable LessonInfo entity);

  @Nullable
  public LessonInfo getEntity() {
    return mEntity;
  }

  public abstract void setClick(@Nullable CourseDetailsAdapter.ViewHolder click);

  @Nullable
  public CourseDetailsAdapter.ViewHolder getClick() {
    return mClick;
  }

  @NonNull
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; with attachToRoot false, root
    // only provides layout parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDetailsBinding>inflateInternal(inflater, R.layout.item_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned row has no parent-derived
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDetailsBinding>inflateInternal(inflater, R.layout.item_course_details, null, false, component);
  }

  public static ItemCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_course_details instead of inflating a new one,
    // casting the result to this type.
    return (ItemCourseDetailsBinding)bind(component, view, R.layout.item_course_details);
  }
}
