/*
 * Base for MineFragment that ties Hilt injection to the fragment lifecycle on top of LazyFragment.
 * On the first attach, onReservedHook wraps the host context and calls onPostloadHook. That hook
 * gets the component through generatedComponent and the lazily built, shared manager from
 * onPreloadHook, then injects the fragment. ViewModel creation prefers Hilt's fragment factory.
 */
package com.telveria.ykt.user.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.fragment.LazyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_MineFragment<T extends ViewBinding> extends LazyFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set on the first attach and never cleared here; while it is non-null, injection counts as
     * done.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked read in onPreloadHook sees a fully built manager once another
     * thread has stored it.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    Hilt_MineFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> function) {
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
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // On a repeat attach, the stored wrapper must resolve to the same activity; a different
        // activity fails this check with the message shown.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        onReservedHook();
    }

    private void onReservedHook() {
        // This null check makes injection run once per instance, so when both onAttach overloads
        // run, the second call does nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            onPostloadHook();
        }
    }

    /**
     * Returns null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        // Between super.onAttach and onReservedHook the host context exists but the wrapper is
        // still null, so a caller in that window also gets null.
        if (super.getContext() == null) {
            return null;
        }
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Builds a new wrapper around the superclass inflater on each call, so views inflated for
        // this fragment see the wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final Object generatedComponent() {
        return onPreloadHook().generatedComponent();
    }

    protected FragmentComponentManager dispatchVisibility() {
        return new FragmentComponentManager(this);
    }

    /**
     * The first test skips the lock once the manager is set; the second stops two threads that
     * both saw null from each calling dispatchVisibility.
     */
    protected final FragmentComponentManager onPreloadHook() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = dispatchVisibility();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Runs only from onReservedHook, after contextWrapper is set; the component must implement
     * MineFragmentComponent for this cast to succeed.
     */
    protected void onPostloadHook() {
        ((MineFragmentComponent) generatedComponent()).inject((MineFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the superclass factory when Hilt returns null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
