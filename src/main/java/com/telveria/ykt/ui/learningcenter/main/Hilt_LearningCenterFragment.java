/*
 * Base class for LearningCenterFragment that sets up its component context on first attach and
 * injects the fragment once. Both onAttach overloads call initializeComponentContext, and the
 * contextWrapper null check there keeps inject from running twice. After attach, getContext and
 * the layout inflater are built from that wrapper. The component manager is created lazily on
 * first use and shared between threads, and the ViewModel factory falls back to the superclass
 * when none is provided.
 */
package com.telveria.ykt.ui.learningcenter.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telveria.ykt.framework.fragment.LazyFragment;

import dagger.hilt.android.internal.c.f;
import dagger.hilt.b.e;

public abstract class Hilt_LearningCenterFragment extends LazyFragment implements dagger.hilt.b.c_2<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Marked volatile so that, under double-checked locking, another thread never sees a
     * half-built manager.
     */
    private volatile f componentManager;
    private final Object componentLock = new Object();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Before setting up, this check passes only when no wrapper exists yet or when f.a of the
        // wrapper is the activity given here. Otherwise it fails with the message shown.
        e.b(wrapper == null || f.a(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // The wrapper is assigned before inject runs, so any later attach skips both steps.
            contextWrapper = f.a(super.getContext(), this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is not attached.
        if (super.getContext() == null) {
            return null;
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                f.a(
                        super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected f createComponentManager() {
        return new f(this);
    }

    // Lazily creates the component manager with double-checked locking
    protected final f componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        ((LearningCenterFragmentInjector) generatedComponent()).injectLearningCenterFragment((LearningCenterFragment) dagger.hilt.b.f.a(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.b.c_2.a(this);
        // The factory from c_2.a is used when it is non-null, and otherwise the fragment's default
        // factory is returned.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
