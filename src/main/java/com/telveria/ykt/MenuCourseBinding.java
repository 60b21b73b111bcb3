/*
 * Holds typed references to the menu_course layout's RecyclerView, menuList, and its three
 * TextViews. An instance is created either by inflating the layout through the static inflate
 * methods or by binding an existing tree through bind. Every path hands ViewDataBinding the
 * R.layout.menu_course id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class MenuCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView tvMenuSubjectCancel;

  @NonNull
  public final TextView tvMenuSubjectEnsure;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Views are matched to fields by argument position. The three TextViews share a type, so passing
   * them in another order still compiles but puts the wrong view into tvMenuSubjectCancel,
   * tvMenuSubjectEnsure or tvMenuTitle.
   */
  protected MenuCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList, TextView tvMenuSubjectCancel, TextView tvMenuSubjectEnsure,
      TextView tvMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.tvMenuSubjectCancel = tvMenuSubjectCancel;
    this.tvMenuSubjectEnsure = tvMenuSubjectEnsure;
    this.tvMenuTitle = tvMenuTitle;
  }

  @NonNull
  public static MenuCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. false returns the tree detached, with root
    // (if not null) used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuCourseBinding>inflateInternal(inflater, R.layout.menu_course, root, attachToRoot, component);
  }

  @NonNull
  public static MenuCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<MenuCourseBinding>inflateInternal(inflater, R.layout.menu_course, null, false, component);
  }

  public static MenuCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from menu_course.
    return (MenuCourseBinding)bind(component, view, R.layout.menu_course);
  }
}
