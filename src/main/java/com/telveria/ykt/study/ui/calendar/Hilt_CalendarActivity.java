/*
 * Base for CalendarActivity that connects it to Hilt. onCreate first fetches the activity
 * component from a lazily built ActivityComponentManager, casts it to CalendarActivityInjector and
 * injects the activity, then runs BaseActivity's onCreate. The manager is created once under a
 * lock and reused afterwards. ViewModels get Hilt's activity factory when one exists.
 */
package com.telveria.ykt.study.ui.calendar;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_CalendarActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_CalendarActivity(Function1<? super LayoutInflater, ? extends T> bindingDelegate) {
    super(bindingDelegate);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields are already set while BaseActivity's
    // onCreate executes.
    inject();
    super.onCreate(savedInstanceState);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Builds a new manager on every call. getComponentManager is the only caller here and keeps the
   * first result.
   */
  protected ActivityComponentManager getHandler() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager.
    // The second check inside the lock stops two threads from each creating one.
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
   * The component must implement CalendarActivityInjector or the cast fails. The unchecked cast
   * assumes this object is a CalendarActivity.
   */
  protected void inject() {
    ((CalendarActivityInjector) generatedComponent()).inject(((CalendarActivity) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to BaseActivity's factory when Hilt returns null for this activity.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
