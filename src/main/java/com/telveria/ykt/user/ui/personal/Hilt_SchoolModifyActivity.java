/*
 * Base for SchoolModifyActivity that ties Hilt injection to BaseActivity. onCreate calls inject,
 * which gets the component through generatedComponent and a lazily built, shared manager, and then
 * injects the activity. ViewModels come from Hilt's activity factory when one exists.
 */
package com.telveria.ykt.user.ui.personal;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_SchoolModifyActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading it without the lock sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    Hilt_SchoolModifyActivity(Function1<? super LayoutInflater, ? extends T> kFunction1) {
        super(kFunction1);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Runs before super.onCreate so that BaseActivity's onCreate already sees the injected
        // fields.
        inject();
        super.onCreate(bundle);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable manager factory; componentManager calls it at most once.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager getHandler() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The unlocked test skips synchronization once the manager is set; the locked test
        // prevents a second manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = getHandler();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        ((SchoolModifyActivityComponent) generatedComponent()).inject((SchoolModifyActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the superclass factory when Hilt returns null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
