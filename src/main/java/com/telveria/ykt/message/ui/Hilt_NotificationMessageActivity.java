/*
 * Base for NotificationMessageActivity that has Hilt inject it at the start of onCreate, before
 * any superclass setup. inject takes the component from the lazily built ActivityComponentManager,
 * casts it to NotificationMessageActivityInjector and hands it this activity.
 * getDefaultViewModelProviderFactory prefers Hilt's factory and falls back to the superclass
 * default when Hilt returns none. The component manager is the only state, created once under a
 * lock.
 */
package com.telveria.ykt.message.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_NotificationMessageActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock in componentManager(); volatile makes that read see a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    Hilt_NotificationMessageActivity(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inject dependencies before super.onCreate.
        inject();
        // Placed after inject so code reached from super.onCreate onward can use injected fields.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates the component manager for this activity.
     */
    protected ActivityComponentManager getHandler() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Double-checked locking: the first caller builds the manager through getHandler, later
     * callers reuse it.
     */
    protected final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = getHandler();
                }
            }
        }
        return componentManager;
    }

    /**
     * Requires this to be a NotificationMessageActivity, or the cast fails.
     */
    protected void inject() {
        ((NotificationMessageActivityInjector) generatedComponent()).injectNotificationMessageActivity(((NotificationMessageActivity) UnsafeCasts.unsafeCast(this)));
    }
}
