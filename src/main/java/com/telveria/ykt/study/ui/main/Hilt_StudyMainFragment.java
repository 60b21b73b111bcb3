/*
 * Base fragment, extending LazyFragment, that has Hilt fill StudyMainFragment's fields on first
 * attach and exposes a Hilt-aware context wrapper. Both onAttach overloads call onReservedHook,
 * which builds the wrapper from the superclass context and then calls onPostloadHook to inject,
 * but only while contextWrapper is null. onPostloadHook reaches the component through
 * generatedComponent. generatedComponent uses onPreloadHook to get a FragmentComponentManager,
 * created once via dispatchVisibility under componentLock. getContext and onGetLayoutInflater
 * return wrapped contexts while the fragment is attached.
 */
package com.telveria.ykt.study.ui.main;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.fragment.LazyFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Base class that injects {@link StudyMainFragment} when it is first attached.
 */
public abstract class Hilt_StudyMainFragment<T extends ViewBinding> extends LazyFragment<T> implements GeneratedComponentManager<Object> {
    // Context wrapper created on first attach; injection runs when it is set
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    Hilt_StudyMainFragment(Function3<? super LayoutInflater,? super ViewGroup,? super Boolean,? extends T> function) {
        super(function);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onReservedHook();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After the first attach, a re-attach is accepted only when the wrapper's activity is the
        // same one; otherwise checkState throws with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        onReservedHook();
    }

    private void onReservedHook() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs inside the null guard and after the wrapper is stored, so injection happens at
            // most once per instance; if it throws, a later attach will not retry it.
            onPostloadHook();
        }

    }

    /**
     * Returns null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context on every call, so views inflated by this fragment get a
        // context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return onPreloadHook().generatedComponent();
    }

    protected FragmentComponentManager dispatchVisibility() {
        return new FragmentComponentManager(this);
    }

    protected final FragmentComponentManager onPreloadHook() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = dispatchVisibility();
                }
            }
        }
        return componentManager;
    }

    protected void onPostloadHook() {
        ((StudyMainFragmentInjector) generatedComponent()).inject((StudyMainFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory mDefaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        return mDefaultFactory != null ? mDefaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
