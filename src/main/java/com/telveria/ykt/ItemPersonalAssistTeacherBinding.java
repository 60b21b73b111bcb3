/*
 * Typed binding for the personal assist teacher list row. It exposes two image views, two linear
 * layouts and two text views, and keeps the bound teacher info and adapter view holder in bindable
 * fields. getTeacherInfo and getViewHolder return whatever the subclass setters last stored, or
 * null before any call. The inflate overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which inflate item_personal_assist_teacher through
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from that layout.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.network.entity.PersonalAssistTeacherInfo;
import com.telveria.ykt.ui.adapter.PersonalAssistTeacherAdapter;

public abstract class ItemPersonalAssistTeacherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  /**
   * Protected so that the subclass setter can assign it; callers read it back through
   * getTeacherInfo.
   */
  @Bindable
  protected PersonalAssistTeacherInfo mTeacherInfo;

  /**
   * Held alongside the teacher info, so the row can reach its adapter's view holder.
   */
  @Bindable
  protected PersonalAssistTeacherAdapter.ViewHolder mViewHolder;

  /**
   * The six view references are fixed here and never reassigned. Because the subclass passes them
   * in order, swapping two parameters of the same type would compile but point the fields at the
   * wrong views.
   */
  protected ItemPersonalAssistTeacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, ImageView statusImage, LinearLayout infoLayout,
      LinearLayout actionLayout, TextView nameText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.descText = descText;
  }

  public abstract void setTeacherInfo(@Nullable PersonalAssistTeacherInfo teacherInfo);

  @Nullable
  public PersonalAssistTeacherInfo getTeacherInfo() {
    return mTeacherInfo;
  }

  public abstract void setViewHolder(@Nullable PersonalAssistTeacherAdapter.ViewHolder viewHolder);

  @Nullable
  public PersonalAssistTeacherAdapter.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemPersonalAssistTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalAssistTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the row to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemPersonalAssistTeacherBinding>inflateInternal(inflater, R.layout.item_personal_assist_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalAssistTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalAssistTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ItemPersonalAssistTeacherBinding>inflateInternal(inflater, R.layout.item_personal_assist_teacher, null, false, component);
  }

  public static ItemPersonalAssistTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalAssistTeacherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_personal_assist_teacher.
    return (ItemPersonalAssistTeacherBinding)bind(component, view, R.layout.item_personal_assist_teacher);
  }
}
