/*
 * Connects CashOutActivity to Hilt. generatedComponent goes through a component manager that is
 * built lazily on first use. injectIfNeeded casts that component to CashOutActivityInjector and
 * this instance to CashOutActivity, so the chain only works when the running class is a
 * CashOutActivity.
 */
package com.telveria.ykt.cashout.ui;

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

/**
 * A {@link BaseActivity} that injects its members before {@code super.onCreate(Bundle)} is called
 * and supplies the Hilt view model factory.
 */
public abstract class Hilt_CashOutActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Hands the binding inflate function straight to BaseActivity; the constructor is
   * package-private, so subclasses must live in this package.
   */
  Hilt_CashOutActivity(Function1<? super LayoutInflater, ? extends T> function) {
    super(function);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate so injected members are already set while BaseActivity.onCreate
    // runs.
    injectIfNeeded();

    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager getHandler() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the field is set, and the second
   * check inside the lock stops two threads from each creating a manager.
   */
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

  protected void injectIfNeeded() {
    ((CashOutActivityInjector) generatedComponent()).inject((CashOutActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // Uses Hilt's factory when it supplies one, and otherwise the base class default.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
