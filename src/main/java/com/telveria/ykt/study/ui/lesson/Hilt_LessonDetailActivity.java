/*
 * Base activity that has Hilt fill LessonDetailActivity's fields before the rest of onCreate runs.
 * onCreate calls inject, which asks generatedComponent for the activity component, casts it to
 * LessonDetailActivityInjector and passes it this activity. The component comes from an
 * ActivityComponentManager that is built lazily on first use and then kept for the activity's
 * lifetime. ViewModels created with the default factory go through Hilt's activity factory when
 * one is available.
 */
package com.telveria.ykt.study.ui.lesson;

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

public abstract class Hilt_LessonDetailActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that threads taking the unlocked fast path see a manager fully published from
     * inside the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    Hilt_LessonDetailActivity(Function1<? super LayoutInflater, ? extends T> function) {
        super(function);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the injected fields are already set when the superclass
        // onCreate, and anything it triggers, runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected final ActivityComponentManager getComponentManager() {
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
        ((LessonDetailActivityInjector) generatedComponent()).inject((LessonDetailActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory mDefaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        return mDefaultFactory != null ? mDefaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
