/*
 * Holds typed references to the menu_course_status layout's two RecyclerViews, statusMenuList and
 * subjectMenuList, and its five TextViews. An instance is obtained by inflating the layout with a
 * static inflate method or by binding an existing tree with bind. Every path hands ViewDataBinding
 * the R.layout.menu_course_status id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while the component-taking variants are deprecated.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MenuCourseStatusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView statusMenuList;

  @NonNull
  public final RecyclerView subjectMenuList;

  @NonNull
  public final TextView tvMenuCourseStatusTitle;

  @NonNull
  public final TextView tvMenuCourseSubjectCancel;

  @NonNull
  public final TextView tvMenuCourseSubjectEnsure;

  @NonNull
  public final TextView tvMenuCourseSubjectTitle;

  @NonNull
  public final TextView tvMenuCourseTitle;

  /**
   * Views are matched to fields by argument position. The two RecyclerViews share a type, and so
   * do the five TextViews, so reordering either group still compiles but stores the wrong view.
   * For example, swapping the first two arguments would make statusMenuList hold the subject list.
   */
  protected MenuCourseStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView statusMenuList, RecyclerView subjectMenuList, TextView tvMenuCourseStatusTitle,
      TextView tvMenuCourseSubjectCancel, TextView tvMenuCourseSubjectEnsure,
      TextView tvMenuCourseSubjectTitle, TextView tvMenuCourseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusMenuList = statusMenuList;
    this.subjectMenuList = subjectMenuList;
    this.tvMenuCourseStatusTitle = tvMenuCourseStatusTitle;
    this.tvMenuCourseSubjectCancel = tvMenuCourseSubjectCancel;
    this.tvMenuCourseSubjectEnsure = tvMenuCourseSubjectEnsure;
    this.tvMenuCourseSubjectTitle = tvMenuCourseSubjectTitle;
    this.tvMenuCourseTitle = tvMenuCourseTitle;
  }

  @NonNull
  public static MenuCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. false returns the tree detached, using a non-null
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuCourseStatusBinding>inflateInternal(inflater, R.layout.menu_course_status, root, attachToRoot, component);
  }

  @NonNull
  public static MenuCourseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so adding the root view to a container
    // is left to the caller.
    return ViewDataBinding.<MenuCourseStatusBinding>inflateInternal(inflater, R.layout.menu_course_status, null, false, component);
  }

  public static MenuCourseStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuCourseStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from menu_course_status.
    return (MenuCourseStatusBinding)bind(component, view, R.layout.menu_course_status);
  }
}
