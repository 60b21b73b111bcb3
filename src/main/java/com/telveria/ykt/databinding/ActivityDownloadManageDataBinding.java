/*
 * Holds typed references to the views of the activity_download_manage2 layout, plus the download
 * manager view model as its one bindable variable. The layout has a toolbar with a back image, a
 * radio group with two tab buttons, a title, three action text views, a loading overlay, a
 * fragment container and the vInterval view. Callers get an instance only through the static
 * inflate and bind methods, which hand the layout id to ViewDataBinding so the data binding
 * library can build the concrete subclass. The view references are set once in the constructor and
 * are final after that.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;
import com.telveria.ykt.ui.download.main.DownloadManagerViewModel;

/**
 * Abstract, so a subclass must implement setViewModel and decide how a new view model reaches the
 * views.
 */
public abstract class ActivityDownloadManageDataBinding extends ViewDataBinding {

    // fields
    public final FrameLayout flFragmentContainer;

    public final ImageView ivToolbarBack;

    public final RelativeLayout loadingLayout;

    public final RadioButton rbDownloadManageTabDownloaded;

    public final RadioButton rbDownloadManageTabDownloading;

    public final RadioGroup rgDownloadManageTab;

    public final RelativeLayout toolbar;

    public final TextView tvAction1;

    public final TextView tvAction2;

    public final TextView tvDownloadManageTitle;

    public final TextView tvAction3;

    public final View vInterval;

    // variables
    @Bindable
    protected DownloadManagerViewModel mViewModel;

    // methods
    protected ActivityDownloadManageDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flFragmentContainer, ImageView ivToolbarBack, RelativeLayout loadingLayout,
        RadioButton rbDownloadManageTabDownloaded, RadioButton rbDownloadManageTabDownloading,
        RadioGroup rgDownloadManageTab, RelativeLayout toolbar, TextView tvAction1, TextView tvAction2,
        TextView tvDownloadManageTitle, TextView tvAction3, View vInterval) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFragmentContainer = flFragmentContainer;
        this.ivToolbarBack = ivToolbarBack;
        this.loadingLayout = loadingLayout;
        this.rbDownloadManageTabDownloaded = rbDownloadManageTabDownloaded;
        this.rbDownloadManageTabDownloading = rbDownloadManageTabDownloading;
        this.rgDownloadManageTab = rgDownloadManageTab;
        this.toolbar = toolbar;
        this.tvAction1 = tvAction1;
        this.tvAction2 = tvAction2;
        this.tvDownloadManageTitle = tvDownloadManageTitle;
        this.tvAction3 = tvAction3;
        this.vInterval = vInterval;
    }

    /**
     * Implementations must store the argument in mViewModel so that getViewModel returns it.
     */
    public abstract void setViewModel(DownloadManagerViewModel viewModel);

    /**
     * Returns whatever was last stored, or null before any view model is set.
     */
    public DownloadManagerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component, so callers need not pass one.
     */
    public static ActivityDownloadManageDataBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; root may still supply layout
     * params when false.
     */
    @Deprecated
    public static ActivityDownloadManageDataBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id picks which binding class the library builds, so it must match the layout
        // this type describes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_manage2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root carries no parent layout params.
     */
    public static ActivityDownloadManageDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDownloadManageDataBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_manage2, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated instead of inflating a new one.
     */
    public static ActivityDownloadManageDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view was inflated from activity_download_manage2.
     */
    @Deprecated
    public static ActivityDownloadManageDataBinding bind(View view, Object component) {
        return (ActivityDownloadManageDataBinding)bind(component, view, R.layout.activity_download_manage2);
    }
}
