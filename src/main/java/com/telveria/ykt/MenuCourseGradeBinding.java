/*
 * Holds typed references to the menu_course_grade layout's RecyclerView, menuList, and its three
 * TextViews. An instance comes either from the static inflate methods, which build the tree from
 * the layout, or from bind, which attaches to a tree that already exists. Every path passes
 * R.layout.menu_course_grade to ViewDataBinding. The overloads without a component argument fill
 * it with DataBindingUtil.getDefaultComponent(), and the ones that take a component are marked
 * deprecated.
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

public abstract class MenuCourseGradeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView tvMenuCourseGradeCancel;

  @NonNull
  public final TextView tvMenuCourseGradeEnsure;

  @NonNull
  public final TextView tvMenuCourseGradeTitle;

  /**
   * Arguments are matched by position. The three TextViews have the same type, so a reordering
   * still compiles but swaps which view ends up in tvMenuCourseGradeCancel,
   * tvMenuCourseGradeEnsure and tvMenuCourseGradeTitle.
   */
  protected MenuCourseGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList, TextView tvMenuCourseGradeCancel, TextView tvMenuCourseGradeEnsure,
      TextView tvMenuCourseGradeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.tvMenuCourseGradeCancel = tvMenuCourseGradeCancel;
    this.tvMenuCourseGradeEnsure = tvMenuCourseGradeEnsure;
    this.tvMenuCourseGradeTitle = tvMenuCourseGradeTitle;
  }

  @NonNull
  public static MenuCourseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. With false, the tree is returned detached, and a
    // non-null root supplies only its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCourseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuCourseGradeBinding>inflateInternal(inflater, R.layout.menu_course_grade, root, attachToRoot, component);
  }

  @NonNull
  public static MenuCourseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCourseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller receives a detached root view.
    return ViewDataBinding.<MenuCourseGradeBinding>inflateInternal(inflater, R.layout.menu_course_grade, null, false, component);
  }

  public static MenuCourseGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuCourseGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from menu_course_grade.
    return (MenuCourseGradeBinding)bind(component, view, R.layout.menu_course_grade);
  }
}
