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

import dagger.hilt.android.internal.b.c;
import dagger.hilt.android.internal.c.f;
import dagger.hilt.b.c_2;
import dagger.hilt.b.e;

import kotlin.jvm.functions.Function3;

/**
 * Base that injects AgoraChatFragment once, on first attach, and hands out a wrapped context.
 */
public abstract class Hilt_AgoraChatFragment<T extends ViewBinding> extends BaseFragment<T> implements c_2<Object> {
    private ContextWrapper componentContext;

    private volatile f componentManager;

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
        // A fragment attached again must reuse the same activity; a different one fails this
        // check.
        e.b((contextWrapper == null ||  f.a(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        // componentContext doubles as the injected flag, so inject runs once per instance.
        if (this.componentContext == null) {
            this.componentContext =  f.a(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        // Null until onAttach has run.
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater context so views inflated by this fragment see the same component.
        return LayoutInflater.from( f.a(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @NonNull
    protected f createComponentManager() {
        return new f(this);
    }

    @NonNull
    protected final f getComponentManager() {
        // Double-checked locking; componentManager is volatile so other threads see the built
        // instance.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    protected void inject() {
        ((AgoraChatFragmentInjector)generatedComponent()).inject((AgoraChatFragment)dagger.hilt.b.f.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when this returns null.
        ViewModelProvider.Factory factory = c.a(this);
        if (factory != null)
            return factory;
        return super.getDefaultViewModelProviderFactory();
    }
}
