/*
 * Base class for the password-forget screen that ties Hilt injection to onCreate. inject reads the
 * component from the lazily created ActivityComponentManager, casts it to
 * PasswordForgetActivityComponent and injects PasswordForgetActivity's fields before
 * BaseActivity's onCreate runs. The default ViewModel factory is Hilt's activity factory when one
 * is available, so view models are built by their registered assisted factories.
 */
package com.telveria.ykt.login.ui.passwordforget;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_PasswordForgetActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  /**
   * Declared volatile so the first, unlocked null check in componentManager reads a fully
   * published manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_PasswordForgetActivity(Function1<? super LayoutInflater, ? extends T> inflate) {
    super(inflate);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // This must run before super.onCreate so the injected fields exist by the time BaseActivity's
    // creation code executes.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Reached at most once per activity, from componentManager while it holds componentLock.
   */
  protected ActivityComponentManager getHandler() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking
  protected final ActivityComponentManager componentManager() {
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
   * This relies on the component implementing PasswordForgetActivityComponent and on this object
   * being a PasswordForgetActivity; otherwise the casts fail at runtime.
   */
  protected void inject() {
    ((PasswordForgetActivityComponent) generatedComponent()).inject((PasswordForgetActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    // Used only when DefaultViewModelFactories returns null.
    return super.getDefaultViewModelProviderFactory();
  }
}
