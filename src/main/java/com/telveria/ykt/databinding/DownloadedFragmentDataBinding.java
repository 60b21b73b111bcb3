package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telveria.ykt.R;
import com.telveria.ykt.ui.download.downloaded.DownloadedViewModel;

/**
 * Base binding for the downloaded course list layout, exposing its id-bearing views.
 */
public abstract class DownloadedFragmentDataBinding extends ViewDataBinding {
    
    // variables
    @Bindable
    protected DownloadedViewModel viewModel;

    /**
     * Empty-state container; the layout holds it next to the course list.
     */
    public final ConstraintLayout clListEmpty;
    public final ImageView ivListEmpty;
    public final RecyclerView rvCourseList;
    public final TabLayout tab;
    /**
     * Text view in the layout, set once in the constructor.
     */
    public final TextView tvAvailableFileSize;

    protected DownloadedFragmentDataBinding(final Object _bindingComponent,
        final View root      , final int localFieldCount    
        , final ConstraintLayout clListEmpty
        , final ImageView ivListEmpty
        , final RecyclerView rvCourseList
        , final TabLayout tab
        , final TextView tvAvailableFileSize) {
        // The subclass passes a local field count of 1 for the viewModel slot.
        super(_bindingComponent, root, localFieldCount);
        this.clListEmpty = clListEmpty;
        this.ivListEmpty = ivListEmpty;
        this.rvCourseList = rvCourseList;
        this.tab = tab;
        this.tvAvailableFileSize = tvAvailableFileSize;
            }

    
    /**
     * Fetch viewModel variable from binding class.
     * 
     * @return  the property value.
     */
    public DownloadedViewModel getViewModel() {
        // Null until setViewModel is called.
        return this.viewModel;
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static DownloadedFragmentDataBinding inflate(
        final LayoutInflater inflater      , final ViewGroup parent      , final boolean attachToParent    
    ) {
        // Delegates to the overload below with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static DownloadedFragmentDataBinding inflate(
        final LayoutInflater inflater      , final ViewGroup parent      , final boolean attachToParent      , final Object bindingComponent    
    ) {
        // The cast holds because the layout resolves to this binding type.
        return (DownloadedFragmentDataBinding) inflateInternal(inflater, R.layout.fragment_downloaded, parent, attachToParent, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static DownloadedFragmentDataBinding inflate(
        final LayoutInflater inflater    
    ) {
        // Inflates without a parent; the caller attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static DownloadedFragmentDataBinding inflate(
        final LayoutInflater inflater      , final Object bindingComponent    
    ) {
        // With no parent, the root's layout params are not resolved here.
        return (DownloadedFragmentDataBinding) inflateInternal(inflater, R.layout.fragment_downloaded,  null, false, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static DownloadedFragmentDataBinding bind(
        final View root    
    ) {
        // Wraps an existing view; no inflation happens.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static DownloadedFragmentDataBinding bind(
        final View root      , final Object bindingComponent    
    ) {
        // root must come from fragment_downloaded, or the binding lookup for it fails.
        return (DownloadedFragmentDataBinding) bind(bindingComponent, root, R.layout.fragment_downloaded);
    }

    /**
     * Set viewModel variable to binding class.
     * 
     * @param value  the property value to set.
     */
    public abstract void setViewModel(DownloadedViewModel value);
}
