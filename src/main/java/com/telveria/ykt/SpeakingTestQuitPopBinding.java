/*
 * Exposes the cancel and ensure buttons of speaking_test_quit_pop as public fields and offers
 * static factories that inflate or bind that layout through ViewDataBinding. The factories use
 * DataBindingUtil's default component unless a deprecated overload is given one.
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

public abstract class SpeakingTestQuitPopBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.Button btnEnsure;

    protected SpeakingTestQuitPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button btnCancel,
        android.widget.Button btnEnsure) {
        // Both buttons are final and set only here, by a concrete binding from its slots 1 and 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnEnsure = btnEnsure;
    }

    @NonNull
    public static SpeakingTestQuitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeakingTestQuitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SpeakingTestQuitPopBinding>inflateInternal(inflater, R.layout.speaking_test_quit_pop, root, attachToRoot, component);
    }

    @NonNull
    public static SpeakingTestQuitPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeakingTestQuitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is detached and the root's XML layout parameters are
        // not applied.
        return ViewDataBinding.<SpeakingTestQuitPopBinding>inflateInternal(inflater, R.layout.speaking_test_quit_pop, null, false, component);
    }

    public static SpeakingTestQuitPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeakingTestQuitPopBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, which holds only if view came from
        // speaking_test_quit_pop.
        return (SpeakingTestQuitPopBinding)bind(component, view, R.layout.speaking_test_quit_pop);
    }
}
