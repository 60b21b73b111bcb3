/*
 * Base activity that makes Hilt set LessonDownloadedActivity's fields at the start of onCreate,
 * before the superclass onCreate runs. inject gets the activity component through
 * generatedComponent and casts it to LessonDownloadedActivityInjector. generatedComponent reads an
 * ActivityComponentManager that is created on first use under a lock. The default ViewModel
 * factory comes from Hilt when DefaultViewModelFactories supplies one, and from the superclass
 * otherwise.
 */
package com.telveria.ykt.study.ui.lessondownload.downloaded;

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

public abstract class Hilt_LessonDownloadedActivity<T extends ViewBinding> extends BaseActivity<T> implements
    GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_LessonDownloadedActivity(Function1<? super LayoutInflater, ? extends T> function) {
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager getComponentManager() {
    // Double-checked lazy init: the unlocked null check keeps later calls free of the lock, and
    // the second check inside the lock stops two first callers from each building a manager.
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
    ((LessonDownloadedActivityInjector) generatedComponent()).inject((LessonDownloadedActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory mDefaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    return mDefaultFactory != null ? mDefaultFactory : super.getDefaultViewModelProviderFactory();
  }
}
