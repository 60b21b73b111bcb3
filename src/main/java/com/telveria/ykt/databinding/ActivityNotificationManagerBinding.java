/*
 * Holds typed references to the three views of the activity_notification_manager layout: a back
 * image, a title and a message RecyclerView. The static inflate and bind methods pass the layout
 * id to ViewDataBinding, which builds the concrete subclass. There are no bindable variables, so
 * callers fill the list and title themselves.
 */
package com.telveria.ykt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telveria.ykt.R;

/**
 * Abstract, with no variables to set.
 */
public abstract class ActivityNotificationManagerBinding extends ViewDataBinding {

    // fields
    public final ImageView ivToolbarBack;

    /**
     * An adapter and layout manager must be set by the caller; nothing here sets them.
     */
    public final RecyclerView rvMsgList;

    public final TextView title;

    // methods
    protected ActivityNotificationManagerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivToolbarBack, RecyclerView rvMsgList, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivToolbarBack = ivToolbarBack;
        this.rvMsgList = rvMsgList;
        this.title = title;
    }

    /**
     * Uses the default binding component.
     */
    public static ActivityNotificationManagerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationManagerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_manager, root, attachToRoot, component);
    }

    public static ActivityNotificationManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationManagerBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_manager, null, false, component);
    }

    /**
     * Binds a view tree that is already inflated.
     */
    public static ActivityNotificationManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for views inflated from activity_notification_manager.
     */
    @Deprecated
    public static ActivityNotificationManagerBinding bind(View view,
            Object component) {
        return (ActivityNotificationManagerBinding)bind(component, view, R.layout.activity_notification_manager);
    }
}
