package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.R;
import com.telveria.ykt.ui.download.downloadedLesson.DownloadLessonViewModel;

/**
 * Base binding for the downloaded lesson fragment layout; the generated subclass supplies the
 * views and the viewModel setter.
 */
public abstract class DownloadLessonFragmentDataBinding extends ViewDataBinding {
    
    // variables
    @Bindable
    protected DownloadLessonViewModel viewModel;

    /**
     * A view with an id in the layout, so it is exposed as a field; it is set once in the
     * constructor.
     */
    public final RecyclerView recyclerView;

    protected DownloadLessonFragmentDataBinding(final Object _bindingComponent,
        final View root      , final int localFieldCount    
        , final RecyclerView recyclerView) {
        // localFieldCount is how many observable slots the base class tracks; the subclass passes
        // 1 for viewModel.
        super(_bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
            }

    
    /**
     * Fetch viewModel variable from binding class.
     * 
     * @return  the property value.
     */
    public DownloadLessonViewModel getViewModel() {
        // Returns null until setViewModel is called.
        return this.viewModel;
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static DownloadLessonFragmentDataBinding inflate(
        final LayoutInflater inflater      , final ViewGroup parent      , final boolean attachToParent    
    ) {
        // Uses the app-wide default component; the overload below takes it explicitly.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static DownloadLessonFragmentDataBinding inflate(
        final LayoutInflater inflater      , final ViewGroup parent      , final boolean attachToParent      , final Object bindingComponent    
    ) {
        // Inflates the layout and, when attachToParent is true, adds the root to parent.
        return (DownloadLessonFragmentDataBinding) inflateInternal(inflater, R.layout.fragment_download_lesson, parent, attachToParent, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static DownloadLessonFragmentDataBinding inflate(
        final LayoutInflater inflater    
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static DownloadLessonFragmentDataBinding inflate(
        final LayoutInflater inflater      , final Object bindingComponent    
    ) {
        // Parent is null, so layout params of the root are not taken from any parent.
        return (DownloadLessonFragmentDataBinding) inflateInternal(inflater, R.layout.fragment_download_lesson,  null, false, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static DownloadLessonFragmentDataBinding bind(
        final View root    
    ) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static DownloadLessonFragmentDataBinding bind(
        final View root      , final Object bindingComponent    
    ) {
        // Binds a view tree that is already inflated; root must come from the
        // fragment_download_lesson layout.
        return (DownloadLessonFragmentDataBinding) bind(bindingComponent, root, R.layout.fragment_download_lesson);
    }

    /**
     * Set viewModel variable to binding class.
     * 
     * @param value  the property value to set.
     */
    public abstract void setViewModel(DownloadLessonViewModel value);
}
