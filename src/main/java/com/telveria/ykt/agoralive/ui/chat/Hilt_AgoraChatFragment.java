/*
 * Adds Hilt dependency injection to a BaseFragment subclass. When first attached, it wraps the
 * host context in a component context and calls inject. inject fetches the fragment component from
 * a lazily created FragmentComponentManager and passes the fragment to AgoraChatFragmentInjector.
 * getContext and onGetLayoutInflater then return contexts wrapped around that component, so
 * inflated views and lookups reach it. ViewModels use Hilt's factory whenever one exists.
 */
package com.telveria.ykt.agoralive.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.fragment.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_AgoraChatFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; once assigned, it records that inject has already been called.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the manager created under the lock is safely visible to threads that read it
     * without locking.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    Hilt_AgoraChatFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends T> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects an attach to an activity other than the one the existing component context was
        // made from, because injected objects stay bound to that first activity.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        // Both onAttach overloads arrive here; this check makes inject run only on the first.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        // Null while the fragment is not attached.
        if (super.getContext() == null)
            return null;
        // Callers get the component-wrapping context built at attach, not the host context itself.
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so views inflated here can reach this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @NonNull
    protected final FragmentComponentManager getComponentManager() {
        // The outer check skips the lock after initialization; the inner check ensures a racing
        // thread does not create a second manager.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    /**
     * Casts the component to AgoraChatFragmentInjector and injects this instance after unsafeCast
     * gives it the concrete AgoraChatFragment type.
     */
    protected void inject() {
        ((AgoraChatFragmentInjector)generatedComponent()).inject((AgoraChatFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory only when Hilt provides none.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null)
            return factory;
        return super.getDefaultViewModelProviderFactory();
    }
}
