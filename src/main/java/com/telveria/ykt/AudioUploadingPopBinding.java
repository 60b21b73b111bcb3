/*
 * Gives typed access to the audio-upload popup layout, audio_uploading_pop, through static inflate
 * and bind factories. The plain overloads fill in DataBindingUtil's default component and forward
 * to deprecated overloads that name the layout id.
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
 * Has no view fields, because the implementation maps only the root TextView.
 */
public abstract class AudioUploadingPopBinding extends ViewDataBinding {

    /**
     * The only state passed up is the component, the root view and the local field count.
     */
    protected AudioUploadingPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AudioUploadingPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root provides layout parameters, and attachToRoot decides whether the view is added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AudioUploadingPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AudioUploadingPopBinding>inflateInternal(inflater, R.layout.audio_uploading_pop, root, attachToRoot, component);
    }

    @NonNull
    public static AudioUploadingPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AudioUploadingPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated view detached.
        return ViewDataBinding.<AudioUploadingPopBinding>inflateInternal(inflater, R.layout.audio_uploading_pop, null, false, component);
    }

    public static AudioUploadingPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AudioUploadingPopBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result. This depends on the view having been inflated from
        // audio_uploading_pop.
        return (AudioUploadingPopBinding)bind(component, view, R.layout.audio_uploading_pop);
    }
}
