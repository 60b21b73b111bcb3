package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.SwipeRecyclerView;

import com.telveria.ykt.R;
import com.telveria.ykt.ui.download.downloading.DownloadingViewModel;

/**
 * Base binding for the downloading list layout, using a swipe-capable recycler view.
 */
public abstract class DownloadingFragmentDataBinding extends ViewDataBinding {
    
    // variables
    @Bindable
    protected DownloadingViewModel viewModel;

    /**
     * Empty-state container shown alongside the list.
     */
    public final ConstraintLayout clListEmpty;
    public final ImageView ivListEmpty;
    /**
     * SwipeRecyclerView is declared in the layout, so the field uses that type, not RecyclerView.
     */
    public final SwipeRecyclerView rvCourseList;

    protected DownloadingFragmentDataBinding(final Object _bindingComponent,
        final View root      , final int localFieldCount    
        , final ConstraintLayout clListEmpty
        , final ImageView ivListEmpty
        , final SwipeRecyclerView rvCourseList) {
        // The subclass passes 1 so the viewModel can take local field 0.
        super(_bindingComponent, root, localFieldCount);
        this.clListEmpty = clListEmpty;
        this.ivListEmpty = ivListEmpty;
        this.rvCourseList = rvCourseList;
            }

    
    /**
     * Fetch viewModel variable from binding class.
     * 
     * @return  the property value.
     */
    public DownloadingViewModel getViewModel() {
        // Null until a view model is assigned.
        return this.viewModel;
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static DownloadingFragmentDataBinding inflate(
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
    public static DownloadingFragmentDataBinding inflate(
        final LayoutInflater inflater      , final ViewGroup parent      , final boolean attachToParent      , final Object bindingComponent    
    ) {
        // Inflates fragment_downloading; attachToParent decides whether root joins parent.
        return (DownloadingFragmentDataBinding) inflateInternal(inflater, R.layout.fragment_downloading, parent, attachToParent, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static DownloadingFragmentDataBinding inflate(
        final LayoutInflater inflater    
    ) {
        // Parentless inflate; the caller adds the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static DownloadingFragmentDataBinding inflate(
        final LayoutInflater inflater      , final Object bindingComponent    
    ) {
        // Null parent means root layout params are not applied.
        return (DownloadingFragmentDataBinding) inflateInternal(inflater, R.layout.fragment_downloading,  null, false, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static DownloadingFragmentDataBinding bind(
        final View root    
    ) {
        // Binds an already inflated view with the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static DownloadingFragmentDataBinding bind(
        final View root      , final Object bindingComponent    
    ) {
        // root must be the fragment_downloading root.
        return (DownloadingFragmentDataBinding) bind(bindingComponent, root, R.layout.fragment_downloading);
    }

    /**
     * Set viewModel variable to binding class.
     * 
     * @param value  the property value to set.
     */
    public abstract void setViewModel(DownloadingViewModel value);
}
