/*
 * Base for CourseDetailActivity that injects it through Hilt before BaseActivity sets it up.
 * onCreate takes the activity component from an ActivityComponentManager, casts it to
 * CourseDetailActivityInjector and injects the activity, and only then calls super.onCreate. The
 * manager is built lazily, once, under a lock. ViewModels use Hilt's activity factory when one
 * exists.
 */
package com.telveria.ykt.study.ui.course;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_CourseDetailActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_CourseDetailActivity(Function1<? super LayoutInflater, ? extends T> bindingDelegate) {
    super(bindingDelegate);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must precede super.onCreate, otherwise BaseActivity's onCreate would see injected fields
    // still unset.
    inject();
    super.onCreate(savedInstanceState);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Each call makes a fresh manager. getComponentManager calls it only while its field is null and
   * stores the result.
   */
  protected ActivityComponentManager getHandler() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile read avoids the lock after setup, and the inner check
    // keeps two racing threads from building separate managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = getHandler();
        }
      }
    }
    return componentManager;
  }

  /**
   * The unchecked cast assumes this is a CourseDetailActivity. The component must implement
   * CourseDetailActivityInjector or the cast fails.
   */
  protected void inject() {
    ((CourseDetailActivityInjector) generatedComponent()).inject(((CourseDetailActivity) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // When Hilt returns no factory for this activity, the BaseActivity default is used instead.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
