/*
 * Typed binding for the listitem_photos_add layout. It holds one bindable variable, an add holder,
 * and offers static factories that either inflate the layout or attach to a view that is already
 * inflated. The subclass supplies the setter, which turns a holder change into a click listener on
 * the item's root view.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.ui.album.SelectPhotoAdapter;

public abstract class ListitemPhotosAddBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter, which also flags it dirty and schedules a rebind; getAddHolder
   * returns it as stored.
   */
  @Bindable
  protected SelectPhotoAdapter.AddHolder mAddHolder;

  protected ListitemPhotosAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAddHolder(@Nullable SelectPhotoAdapter.AddHolder addHolder);

  @Nullable
  public SelectPhotoAdapter.AddHolder getAddHolder() {
    return mAddHolder;
  }

  @NonNull
  public static ListitemPhotosAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default binding component, so callers without one take the same inflation path
    // as the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPhotosAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemPhotosAddBinding>inflateInternal(inflater, R.layout.listitem_photos_add, parent, attachToParent, component);
  }

  @NonNull
  public static ListitemPhotosAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, but without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPhotosAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root's layout parameters are not resolved against
    // any container; list items that need those parameters should use the parent overload.
    return ViewDataBinding.<ListitemPhotosAddBinding>inflateInternal(inflater, R.layout.listitem_photos_add, null, false, component);
  }

  public static ListitemPhotosAddBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPhotosAddBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view rather than inflating one; the cast assumes the view was inflated
    // from listitem_photos_add.
    return (ListitemPhotosAddBinding)bind(component, view, R.layout.listitem_photos_add);
  }
}
