/*
 * Typed binding for a course status menu entry, with one text view and two bindable fields: the
 * choice item and the adapter view holder. The getters return whatever the subclass setters last
 * stored, or null before any call. The component-less inflate overloads pass DataBindingUtil's
 * default component on to the deprecated ones. Those inflate item_menu_course_status through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.framework.support.dialog.ChoiceItem;
import com.telveria.ykt.ui.adapter.MineCourseMenuAdapter;

public abstract class ItemMenuCourseStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  /**
   * Written only by the subclass setter. The subclass derives the entry's title, enabled state and
   * colours from it.
   */
  @Bindable
  protected ChoiceItem mMenuItem;

  /**
   * Supplies the click handler; it is kept separate from the menu item so either can change alone.
   */
  @Bindable
  protected MineCourseMenuAdapter.ViewHolder mViewHolder;

  protected ItemMenuCourseStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
  }

  public abstract void setMenuItem(@Nullable ChoiceItem menuItem);

  @Nullable
  public ChoiceItem getMenuItem() {
    return mMenuItem;
  }

  public abstract void setViewHolder(@Nullable MineCourseMenuAdapter.ViewHolder viewHolder);

  @Nullable
  public MineCourseMenuAdapter.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemMenuCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflater adds the entry to root or only uses root for
    // layout parameters.
    return ViewDataBinding.<ItemMenuCourseStatusBinding>inflateInternal(inflater, R.layout.item_menu_course_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuCourseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<ItemMenuCourseStatusBinding>inflateInternal(inflater, R.layout.item_menu_course_status, null, false, component);
  }

  public static ItemMenuCourseStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuCourseStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_menu_course_status.
    return (ItemMenuCourseStatusBinding)bind(component, view, R.layout.item_menu_course_status);
  }
}
