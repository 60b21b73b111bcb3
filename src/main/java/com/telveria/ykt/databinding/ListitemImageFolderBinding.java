/*
 * Base binding for one listitem_image_folder row. It exposes the count TextView and the cover
 * ImageView, and holds the ImageFolder the row shows. A caller inflates or binds a row, then
 * passes the folder to setImageFolder, which the subclass implements. getImageFolder returns the
 * last stored folder, or null before any has been stored. The subclass binds only the folder's
 * name, so count and cover are filled through these public fields by whoever holds the binding.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.framework.gallery.ImageFolder;

/**
 * The abstract base for one row of the album's folder list: cover, name (bound from the folder)
 * and image count.
 */
public abstract class ListitemImageFolderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView frontCover;

    @Bindable
    protected ImageFolder mImageFolder;

    /**
     * Views arrive with the count text first, then the cover, matching the field order.
     */
    protected ListitemImageFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         android.widget.TextView countText,
                                         android.widget.ImageView frontCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.frontCover = frontCover;
    }

    /**
     * May be null; in that case the subclass binds a null name.
     */
    public abstract void setImageFolder(@Nullable ImageFolder imageFolder);

    @Nullable
    public ImageFolder getImageFolder() {
        return mImageFolder;
    }

    @NonNull
    public static ListitemImageFolderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemImageFolderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListitemImageFolderBinding>inflateInternal(inflater, R.layout.listitem_image_folder, root, attachToRoot, component);
    }

    @NonNull
    public static ListitemImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemImageFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row comes back detached.
        return ViewDataBinding.<ListitemImageFolderBinding>inflateInternal(inflater, R.layout.listitem_image_folder, null, false, component);
    }

    public static ListitemImageFolderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListitemImageFolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a binding made for listitem_image_folder.
        return (ListitemImageFolderBinding) bind(component, view, R.layout.listitem_image_folder);
    }
}
