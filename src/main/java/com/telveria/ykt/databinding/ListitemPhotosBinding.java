/*
 * Typed binding for the listitem_photos layout. It exposes the iv_display image view directly and
 * carries three bindable variables: a photo item, a selection flag and a content holder. Static
 * factories inflate the layout or attach to an existing view, and the subclass setters decide
 * which variable changes lead to a rebind.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.ui.album.SelectPhotoAdapter;
import com.telveria.ykt.ui.album.PhotoItem;

public abstract class ListitemPhotosBinding extends ViewDataBinding {
  /**
   * Resolved by view id when the binding is built, so callers can reach this image view without
   * going through any bindable variable.
   */
  @NonNull
  public final ImageView ivDisplay;

  /**
   * Stored by setPhotoItem; the bind pass does not read it, so changing it alters no view.
   */
  @Bindable
  protected PhotoItem mPhotoItem;

  /**
   * Boxed, so null is a possible value distinct from false; the bind pass does not read it.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Source of the root and image click listeners; setting it is the change that triggers a rebind.
   */
  @Bindable
  protected SelectPhotoAdapter.ContentHolder mContentHolder;

  protected ListitemPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDisplay = ivDisplay;
  }

  public abstract void setPhotoItem(@Nullable PhotoItem photoItem);

  @Nullable
  public PhotoItem getPhotoItem() {
    return mPhotoItem;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setContentHolder(@Nullable SelectPhotoAdapter.ContentHolder contentHolder);

  @Nullable
  public SelectPhotoAdapter.ContentHolder getContentHolder() {
    return mContentHolder;
  }

  @NonNull
  public static ListitemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemPhotosBinding>inflateInternal(inflater, R.layout.listitem_photos, parent, attachToParent, component);
  }

  @NonNull
  public static ListitemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attach false, so the root's layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<ListitemPhotosBinding>inflateInternal(inflater, R.layout.listitem_photos, null, false, component);
  }

  public static ListitemPhotosBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPhotosBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from listitem_photos; the cast relies on that.
    return (ListitemPhotosBinding)bind(component, view, R.layout.listitem_photos);
  }
}
