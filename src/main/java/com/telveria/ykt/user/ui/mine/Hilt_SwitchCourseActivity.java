/*
 * Base for SwitchCourseActivity that ties Hilt injection to BaseActivity. onCreate calls inject,
 * which gets the component through generatedComponent and a lazily created manager shared by later
 * calls, then fills the activity's fields. ViewModel creation prefers Hilt's activity factory.
 */
package com.telveria.ykt.user.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_SwitchCourseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked read in componentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    Hilt_SwitchCourseActivity(Function1<? super LayoutInflater, ? extends T> kFunction1) {
        super(kFunction1);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injecting before super.onCreate means the fields are already set while BaseActivity's
        // onCreate runs.
        inject();
        super.onCreate(bundle);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Not final, so a subclass can supply another manager; componentManager calls it at most once.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager getHandler() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The second test, under componentLock, stops two threads that both saw null from creating
        // two managers.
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
        ((SwitchCourseActivityComponent) generatedComponent()).inject((SwitchCourseActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the superclass factory when Hilt returns null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
