/*
 * Base activity layer that injects LessonReportActivity's dependencies before its normal creation
 * runs. onCreate calls injectSelf first, which gets the activity component through
 * getComponentManager and has it inject the concrete activity. The component manager is built
 * lazily, once per activity. View model lookups use the Hilt activity factory when one exists.
 */
package com.telveria.ykt.study.ui.report;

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

public abstract class Hilt_LessonReportActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile together with the lock in getComponentManager gives double-checked lazy creation,
     * so concurrent first calls build only one manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Package-private, so only classes in this package can extend it. The function turns a
     * LayoutInflater into the activity's view binding.
     */
    Hilt_LessonReportActivity(Function1<? super LayoutInflater, ? extends T> getViewBinding) {
        super(getViewBinding);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable hook that getComponentManager calls at most once per instance.
     */
    protected ActivityComponentManager getHandler() {
        return new ActivityComponentManager(this);
    }

    protected final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = getHandler();
                }
            }
        }
        return componentManager;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are already set for anything the
        // base onCreate does.
        injectSelf();
        super.onCreate(savedInstanceState);
    }

    protected void injectSelf() {
        LessonReportComponent component = ((LessonReportComponent)generatedComponent());
        // The cast is unchecked, so this instance must actually be a LessonReportActivity.
        component.inject(((LessonReportActivity) UnsafeCasts.unsafeCast(this)));
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the superclass factory when no Hilt activity factory is returned.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
