/*
 * Prepares WebViewActivity for Hilt injection. The first call to getComponentManager builds an
 * ActivityComponentManager through getHandler and keeps it. onCreate casts the resulting component
 * to WebViewComponent and asks it to inject the activity. The binding function given to the
 * constructor goes straight to BaseActivity.
 */
package com.telveria.ykt.web;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_WebViewActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile, together with componentLock, so the double-checked locking in getComponentManager
     * creates one manager and makes it visible to every thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    Hilt_WebViewActivity(Function1<? super LayoutInflater, ? extends T> bindind) {
        super(bindind);
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set while
        // BaseActivity's onCreate runs.
        this.inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager getHandler() {
        return new ActivityComponentManager(this);
    }

    protected final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.getHandler();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Throws ClassCastException if the component is not a WebViewComponent.
     */
    protected void inject() {
        ((WebViewComponent) this.generatedComponent()).inject((WebViewActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the inherited factory when DefaultViewModelFactories returns null.
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }
}
