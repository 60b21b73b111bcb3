/*
 * Holds typed references to the image, layout and text views of the my-course row, plus two
 * bindable variables: a CourseInfo entity and a MyCourseAdapter.ViewHolder for clicks. All static
 * inflate and bind factories end in ViewDataBinding with R.layout.item_mine_course. They use
 * DataBindingUtil's default component unless one is supplied. The setters are abstract, so this
 * class only exposes the views and returns the stored variables through its getters; putting
 * values on screen is left to the subclass that implements setEntity and setClick.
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

import com.telveria.ykt.network.entity.CourseInfo;
import com.telveria.ykt.view.adapter.MyCourseAdapter;

public abstract class ItemMineCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMineCourseArrow;

  @NonNull
  public final ImageView ivMineCourseTime;

  @NonNull
  public final RelativeLayout rlMineCourseMineName;

  @NonNull
  public final RelativeLayout rlMineCourseTime;

  @NonNull
  public final TextView tvMineCourseAssistTeacher;

  @NonNull
  public final TextView tvMineCourseName;

  @NonNull
  public final TextView tvMineCourseSchedule;

  @NonNull
  public final TextView tvMineCourseSubject;

  @NonNull
  public final TextView tvMineCourseTeacher;

  @NonNull
  public final TextView tvMineCourseTimeDec;

  /**
   * Course data, and null is allowed; getEntity returns this field as stored.
   */
  @Bindable
  protected CourseInfo mEntity;

  /**
   * Object whose click method handles row taps; null is allowed, and getClick returns it as
   * stored.
   */
  @Bindable
  protected MyCourseAdapter.ViewHolder mClick;

  /**
   * Each view argument lands in the final field of the same name, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemMineCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMineCourseArrow, ImageView ivMineCourseTime, RelativeLayout rlMineCourseMineName,
      RelativeLayout rlMineCourseTime, TextView tvMineCourseAssistTeacher, TextView tvMineCourseName,
      TextView tvMineCourseSchedule, TextView tvMineCourseSubject, TextView tvMineCourseTeacher,
      TextView tvMineCourseTimeDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMineCourseArrow = ivMineCourseArrow;
    this.ivMineCourseTime = ivMineCourseTime;
    this.rlMineCourseMineName = rlMineCourseMineName;
    this.rlMineCourseTime = rlMineCourseTime;
    this.tvMineCourseAssistTeacher = tvMineCourseAssistTeacher;
    this.tvMineCourseName = tvMineCourseName;
    this.tvMineCourseSchedule = tvMineCourseSchedule;
    this.tvMineCourseSubject = tvMineCourseSubject;
    this.tvMineCourseTeacher = tvMineCourseTeacher;
    this.tvMineCourseTimeDec = tvMineCourseTimeDec;
  }

  public abstract void setEntity(@Nullable CourseInfo entity);

  @Nullable
  public CourseInfo getEntity() {
    return mEntity;
  }

  public abstract void setClick(@Nullable MyCourseAdapter.ViewHolder click);

  @Nullable
  public MyCourseAdapter.ViewHolder getClick() {
    return mClick;
  }

  @NonNull
  public static ItemMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot false, root only provides layout
    // parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineCourseBinding>inflateInternal(inflater, R.layout.item_mine_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineCourseBinding>inflateInternal(inflater, R.layout.item_mine_course, null, false, component);
  }

  public static ItemMineCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_mine_course instead of inflating a
    // new one, and casts the result to this type.
    return (ItemMineCourseBinding)bind(component, view, R.layout.item_mine_course);
  }
}
