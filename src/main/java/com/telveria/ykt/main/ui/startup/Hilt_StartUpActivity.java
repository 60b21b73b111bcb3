/*
 * Hooks StartUpActivity into Hilt so that mAppProvide is set before BaseActivity's onCreate runs.
 * onCreate first calls inject. inject fetches the activity component from an
 * ActivityComponentManager, casts it to StartUpActivityInjector and injects this activity. The
 * manager is built at most once per instance behind a double-checked lock. The default ViewModel
 * factory comes from Hilt unless Hilt returns none.
 */
package com.telveria.ykt.main.ui.startup;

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

public abstract class Hilt_StartUpActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile so a thread skipping the lock still sees a completely constructed manager.
     */
    private volatile ActivityComponentManager component;

    private final Object componentLock = new Object();

    Hilt_StartUpActivity(Function1<? super LayoutInflater, ? extends T> layoutInflater) {
        super(layoutInflater);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before super.onCreate, otherwise setup code in BaseActivity or StartUpActivity
        // could read an unset field.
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

    /**
     * Subclasses may override this to supply a different manager. componentManager still stores
     * whichever one is returned the first time.
     */
    protected ActivityComponentManager getHandler() {
        return new ActivityComponentManager(this);
    }

    /**
     * The outer check avoids locking on every call. The inner check ensures concurrent first
     * callers end up sharing one manager.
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
     * Assumes the component implements StartUpActivityInjector and that this object is a
     * StartUpActivity.
     */
    protected void inject() {
        ((StartUpActivityInjector) generatedComponent()).inject(UnsafeCasts.<StartUpActivity>unsafeCast(this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to BaseActivity's factory only when Hilt returns null.
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
