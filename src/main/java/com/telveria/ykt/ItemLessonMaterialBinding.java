/*
 * Typed binding for the lesson material list row. It holds the row's type image and two text
 * views, and keeps the bound file info and adapter view holder in bindable fields. The inflate
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads. Those hand the item_lesson_material layout to ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from that layout. The subclass supplies both setters, so
 * callers create the binding first and then set the two variables for the views to pick them up.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.network.entity.ChapterFileInfo;
import com.telveria.ykt.ui.learningcenter.lessonmaterial.LessonMaterialAdapter;

public abstract class ItemLessonMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final TextView fileNameText;

  /**
   * Only the subclass setter writes this, so getFileInfo returns the last value passed in, or null
   * before any call.
   */
  @Bindable
  protected ChapterFileInfo mFileInfo;

  /**
   * Stored in the same way as the file info; the subclass turns it into the row's click handler.
   */
  @Bindable
  protected LessonMaterialAdapter.ViewHolder mViewHolder;

  /**
   * The three view references are fixed here and never reassigned. The subclass passes them from
   * its mapped view array, so a wrong argument order would point the fields at the wrong views.
   */
  protected ItemLessonMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView typeImage, TextView fileSizeText, TextView fileNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeImage = typeImage;
    this.fileSizeText = fileSizeText;
    this.fileNameText = fileNameText;
  }

  public abstract void setFileInfo(@Nullable ChapterFileInfo fileInfo);

  @Nullable
  public ChapterFileInfo getFileInfo() {
    return mFileInfo;
  }

  public abstract void setViewHolder(@Nullable LessonMaterialAdapter.ViewHolder viewHolder);

  @Nullable
  public LessonMaterialAdapter.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ItemLessonMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the row to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemLessonMaterialBinding>inflateInternal(inflater, R.layout.item_lesson_material, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLessonMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ItemLessonMaterialBinding>inflateInternal(inflater, R.layout.item_lesson_material, null, false, component);
  }

  public static ItemLessonMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_lesson_material.
    return (ItemLessonMaterialBinding)bind(component, view, R.layout.item_lesson_material);
  }
}
