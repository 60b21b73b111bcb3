package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

/**
 * Base binding for the image grid layout; it declares no variables.
 */
public abstract class FragmentImageBinding extends ViewDataBinding {
    
    /**
     * The grid view with an id in the layout, set once in the constructor.
     */
    public final GridView gvImage;

    protected FragmentImageBinding(final Object _bindingComponent,
        final View root      , final int localFieldCount    
        , final GridView gvImage) {
        // The subclass passes 0 local fields since nothing is observed.
        super(_bindingComponent, root, localFieldCount);
        this.gvImage = gvImage;
            }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static FragmentImageBinding inflate(
        final LayoutInflater inflater      , final ViewGroup parent      , final boolean attachToParent    
    ) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static FragmentImageBinding inflate(
        final LayoutInflater inflater      , final ViewGroup parent      , final boolean attachToParent      , final Object bindingComponent    
    ) {
        // Inflates fragment_image, attaching to parent only if requested.
        return (FragmentImageBinding) inflateInternal(inflater, R.layout.fragment_image, parent, attachToParent, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static FragmentImageBinding inflate(
        final LayoutInflater inflater    
    ) {
        // Inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static FragmentImageBinding inflate(
        final LayoutInflater inflater      , final Object bindingComponent    
    ) {
        // No parent, so root layout params are not resolved.
        return (FragmentImageBinding) inflateInternal(inflater, R.layout.fragment_image,  null, false, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static FragmentImageBinding bind(
        final View root    
    ) {
        // Binds an existing view tree with the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static FragmentImageBinding bind(
        final View root      , final Object bindingComponent    
    ) {
        // root must come from fragment_image.
        return (FragmentImageBinding) bind(bindingComponent, root, R.layout.fragment_image);
    }
}
