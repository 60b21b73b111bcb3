/*
 * Base binding type for image_detail_fragment; it gives callers the photo ImageView and the
 * ProgressBar as typed fields. A concrete subclass finds both views and passes them up through the
 * constructor, where they are stored once. The inflate overloads all route to
 * ViewDataBinding.inflateInternal with this layout id, and use
 * DataBindingUtil.getDefaultComponent() when no component is given. The bind overloads wrap a view
 * tree already inflated from the same layout.
 */
package com.telveria.ykt.databinding;

import com.telveria.ykt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract base for one page of the image pager: the zoomable photo and its loading bar.
 */
public abstract class ImageDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView photoView;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Views must arrive with the photo view first and the progress bar second.
     */
    protected ImageDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  android.widget.ImageView photoView,
                                                  android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing the default one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root and attachToRoot true, the inflated tree is added to root; the binding is
        // returned either way.
        return ViewDataBinding.<ImageDetailFragmentBinding>inflateInternal(inflater, R.layout.image_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ImageDetailFragmentBinding>inflateInternal(inflater, R.layout.image_detail_fragment, null, false, component);
    }

    public static ImageDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library finds a binding for this layout id on view.
        return (ImageDetailFragmentBinding) bind(component, view, R.layout.image_detail_fragment);
    }
}
