/*
 * Declares the binding type for the notification fragment layout. It exposes the layout's image,
 * list, pull-to-refresh container, root RelativeLayout and text as public final fields, each set
 * once in the constructor. The static inflate methods inflate R.layout.fragment_notification, and
 * bind attaches to a view already inflated from it. The overloads without a bindingComponent pass
 * DataBindingUtil's default component to the deprecated ones that take one. Because the class is
 * abstract, instances come only from a concrete subclass.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
    
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * This rootLayout field is distinct from the root parameter passed to the constructor.
     */
    public final RelativeLayout rootLayout;
    public final TextView textView;

    protected FragmentNotificationBinding(final Object _bindingComponent,
        final View root      , final int localFieldCount    
        , final ImageView imageView
        , final RecyclerView recyclerView
        , final SmartRefreshLayout refreshLayout
        , final RelativeLayout rootLayout
        , final TextView textView) {
        // The base class takes the component, the root view and the observed-field count; the view
        // fields below are assigned after it returns.
        super(_bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.textView = textView;
            }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static FragmentNotificationBinding inflate(
        final LayoutInflater inflater      , final ViewGroup parent      , final boolean attachToParent    
    ) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static FragmentNotificationBinding inflate(
        final LayoutInflater inflater      , final ViewGroup parent      , final boolean attachToParent      , final Object bindingComponent    
    ) {
        // parent is passed along for inflation, and attachToParent decides whether the inflated
        // view is added to it.
        return (FragmentNotificationBinding) inflateInternal(inflater, R.layout.fragment_notification, parent, attachToParent, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static FragmentNotificationBinding inflate(
        final LayoutInflater inflater    
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static FragmentNotificationBinding inflate(
        final LayoutInflater inflater      , final Object bindingComponent    
    ) {
        // Inflates with no parent and attachToParent false, so the root is not added to any
        // ViewGroup.
        return (FragmentNotificationBinding) inflateInternal(inflater, R.layout.fragment_notification,  null, false, bindingComponent);
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    public static FragmentNotificationBinding bind(
        final View root    
    ) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Static entrance method for create instance,
     * and initialize data binding.
     */
    @Deprecated
    public static FragmentNotificationBinding bind(
        final View root      , final Object bindingComponent    
    ) {
        // Uses the given component to create the binding for a root already inflated from
        // fragment_notification.
        return (FragmentNotificationBinding) bind(bindingComponent, root, R.layout.fragment_notification);
    }
}
