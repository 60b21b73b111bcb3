/*
 * Hooks MainActivity into Hilt injection so its fields are set before the activity's own setup
 * runs. onCreate calls inject. inject asks the lazily built ActivityComponentManager for the
 * activity component, casts it to MainActivityInjector and hands it this activity to fill. Only
 * after that does BaseActivity.onCreate run. The component manager is created once per instance
 * under a double-checked lock. ViewModel lookups prefer Hilt's activity factory.
 */
package com.telveria.ykt.main.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_MainActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked null test in componentManager sees a fully built manager once
     * another thread has stored it.
     */
    private volatile ActivityComponentManager component;

    private final Object componentLock = new Object();

    Hilt_MainActivity(Function1<? super LayoutInflater, ? extends T> layoutInflater) {
        super(layoutInflater);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate so that BaseActivity and subclass setup never
        // read an unset injected field.
        inject();
        super.onCreate(savedInstanceState);
    }

    /**
     * @return The generated Hilt component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager getHandler() {
        return new ActivityComponentManager(this);
    }

    /**
     * The first null test skips the lock once the manager exists. The second test, inside the
     * lock, stops two racing threads from each creating and storing a manager.
     */
    protected final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = getHandler();
                }
            }
        }
        return component;
    }

    /**
     * Relies on the component implementing MainActivityInjector and on this instance actually
     * being a MainActivity.
     */
    protected void inject() {
        ((MainActivityInjector) generatedComponent()).inject(UnsafeCasts.<MainActivity>unsafeCast(this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses BaseActivity's factory only when Hilt returns null for this activity.
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
