/*
 * Base activity that injects LessonDownloadActivity's fields through Hilt before the superclass
 * onCreate runs. The activity component is reached via generatedComponent and cast to
 * LessonDownloadActivityInjector. generatedComponent is backed by an ActivityComponentManager that
 * is built lazily under componentLock. ViewModels built with the default factory use Hilt's
 * activity factory when getActivityFactory returns one, and fall back to the superclass factory
 * when it returns null.
 */
package com.telveria.ykt.study.ui.lessondownload.list;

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

public abstract class Hilt_LessonDownloadActivity<T extends ViewBinding> extends BaseActivity<T> implements
    GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;

    /**
     * Dedicated lock object, so this locking does not contend with other code that synchronizes on
     * the activity itself.
     */
    private final Object componentLock = new Object();

    Hilt_LessonDownloadActivity(Function1<? super LayoutInflater, ? extends T> function) {
        super(function);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable hook that lets a subclass supply a different ActivityComponentManager;
     * getComponentManager calls it only while the cached field is still null.
     */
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
        ((LessonDownloadActivityInjector) generatedComponent()).inject((LessonDownloadActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory mDefaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        return mDefaultFactory != null ? mDefaultFactory : super.getDefaultViewModelProviderFactory();
    }
}
