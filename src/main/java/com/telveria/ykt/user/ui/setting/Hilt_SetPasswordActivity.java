/*
 * Injects SetPasswordActivity's members before BaseActivity.onCreate runs, and supplies view model
 * factories from the injection graph. onCreate calls inject, which takes the component from a
 * lazily built ActivityComponentManager, casts it to SetPasswordActivityComponent and hands it
 * this activity. The manager is built once per activity by double-checked locking and is then
 * reused.
 */
package com.telveria.ykt.user.ui.setting;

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

public abstract class Hilt_SetPasswordActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so that a manager assigned inside the lock is visible to threads making the unlocked
   * first null check.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_SetPasswordActivity(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must come before super.onCreate so that injected fields are already set when the inherited
    // onCreate runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager getHandler() {
    return new ActivityComponentManager(this);
  }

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

  protected void inject() {
    ((SetPasswordActivityComponent) generatedComponent()).inject(UnsafeCasts.<SetPasswordActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // A null result falls back to the inherited factory.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
