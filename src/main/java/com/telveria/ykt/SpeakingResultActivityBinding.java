/*
 * Exposes the activity_speaking_result layout's toolbar back icon, answer list and two action
 * texts as typed final fields. Static factories either inflate the layout or attach to an existing
 * tree. Overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * counterparts, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_speaking_result so a concrete subclass performs the view mapping.
 */
package com.telveria.ykt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.R;

/**
 * Binding for R.layout.activity_speaking_result: the list of a chapter's answers, closing and testing again.
 */
public abstract class SpeakingResultActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivToolbarBack;

    /**
     * This class only exposes the RecyclerView; it sets no adapter or layout manager, so the code
     * that uses the binding must supply both.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSpeakingList;

    @NonNull
    public final android.widget.TextView tvTestQuit;

    @NonNull
    public final android.widget.TextView tvTestAgain;

    /**
     * Parameters run ivToolbarBack, rvSpeakingList, tvTestQuit, tvTestAgain, so both TextViews
     * share a type and a subclass must pass them in exactly this order.
     */
    protected SpeakingResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivToolbarBack,
        androidx.recyclerview.widget.RecyclerView rvSpeakingList,
        android.widget.TextView tvTestQuit,
        android.widget.TextView tvTestAgain) {
        // The superclass keeps the root, the component and the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once; these fields do not follow later changes to the view tree.
        this.ivToolbarBack = ivToolbarBack;
        this.rvSpeakingList = rvSpeakingList;
        this.tvTestQuit = tvTestQuit;
        this.tvTestAgain = tvTestAgain;
    }

    @NonNull
    public static SpeakingResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root supplies layout params for the inflated root element but
        // does not receive it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeakingResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SpeakingResultActivityBinding>inflateInternal(inflater, R.layout.activity_speaking_result, root, attachToRoot, component);
    }

    @NonNull
    public static SpeakingResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root element are not resolved against
        // any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeakingResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SpeakingResultActivityBinding>inflateInternal(inflater, R.layout.activity_speaking_result, null, false, component);
    }

    public static SpeakingResultActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeakingResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated activity_speaking_result layout for this cast
        // to succeed.
        return (SpeakingResultActivityBinding)bind(component, view, R.layout.activity_speaking_result);
    }
}
