/*
 * Holds typed references to the checkbox and three text views of the download-lesson row, plus one
 * bindable variable, a DownloadLessonAdapter.ViewHolder for clicks. The static inflate and bind
 * factories all go through ViewDataBinding with R.layout.item_download_lesson. They use
 * DataBindingUtil's default component unless one is passed. setClick is abstract, so the concrete
 * subclass decides how the holder reaches the views; getClick returns the stored field.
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
import android.widget.CheckBox;
import android.widget.TextView;

import com.telveria.ykt.view.adapter.DownloadLessonAdapter;

public abstract class ItemDownloadLessonBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDownloadManage;

  @NonNull
  public final TextView tvDownloadManageFinishSize;

  @NonNull
  public final TextView tvDownloadManageTitle;

  @NonNull
  public final TextView tvDownloadManageViewProgress;

  /**
   * Null is allowed; getClick returns whatever the subclass's setClick last stored here.
   */
  @Bindable
  protected DownloadLessonAdapter.ViewHolder mClick;

  /**
   * Keeps the located views in final fields of the same names and hands _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected ItemDownloadLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDownloadManage, TextView tvDownloadManageFinishSize, TextView tvDownloadManageTitle,
      TextView tvDownloadManageViewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDownloadManage = cbDownloadManage;
    this.tvDownloadManageFinishSize = tvDownloadManageFinishSize;
    this.tvDownloadManageTitle = tvDownloadManageTitle;
    this.tvDownloadManageViewProgress = tvDownloadManageViewProgress;
  }

  public abstract void setClick(@Nullable DownloadLessonAdapter.ViewHolder click);

  @Nullable
  public DownloadLessonAdapter.ViewHolder getClick() {
    return mClick;
  }

  @NonNull
  public static ItemDownloadLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadLessonBinding>inflateInternal(inflater, R.layout.item_download_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDownloadLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the row comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemDownloadLessonBinding>inflateInternal(inflater, R.layout.item_download_lesson, null, false, component);
  }

  public static ItemDownloadLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_download_lesson instead of inflating a new one,
    // casting the result to this type.
    return (ItemDownloadLessonBinding)bind(component, view, R.layout.item_download_lesson);
  }
}
