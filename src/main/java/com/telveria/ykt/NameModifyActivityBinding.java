/*
 * Declares the binding contract for the name-edit screen. It holds public final references to the
 * screen's edit field, clear icon, labels, save text and toolbar, plus a bindable
 * NameModifyViewModel slot. Static factories inflate or bind the activity_name_modify layout. A
 * subclass must implement setViewModel. The factories without a component argument use
 * DataBindingUtil's default component.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.ui.personalinfoedit.namemodify.NameModifyViewModel;

public abstract class NameModifyActivityBinding extends ViewDataBinding {

    public final EditText nameEdit;

    public final ImageView clearIcon;

    public final TextView titleText;

    public final TextView hintText;

    public final RelativeLayout toolbar;

    public final TextView saveText;

    public final TextView nameLabel;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It is null until a
     * model is set.
     */
    @Bindable
    protected NameModifyViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass watches. The views must be
     * passed in exactly this order, because a subclass fills them positionally.
     */
    protected NameModifyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameEdit, ImageView clearIcon, TextView titleText, TextView hintText, RelativeLayout toolbar, TextView saveText, TextView nameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
        this.hintText = hintText;
        this.toolbar = toolbar;
        this.saveText = saveText;
        this.nameLabel = nameLabel;
    }

    public abstract void setViewModel(NameModifyViewModel viewModel);

    public NameModifyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, the inflater uses root only for layout parameters and does not add
     * the new view to it.
     */
    public static NameModifyActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameModifyActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<NameModifyActivityBinding>inflateInternal(inflater, R.layout.activity_name_modify, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, so the root gets no layout parameters until it is
     * attached.
     */
    public static NameModifyActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameModifyActivityBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<NameModifyActivityBinding>inflateInternal(inflater, R.layout.activity_name_modify, null, false, component);
    }

    public static NameModifyActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameModifyActivityBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from activity_name_modify.
        return (NameModifyActivityBinding)bind(component, view, R.layout.activity_name_modify);
    }
}
