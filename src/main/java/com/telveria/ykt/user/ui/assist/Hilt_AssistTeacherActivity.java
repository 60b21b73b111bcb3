/*
 * Base activity that wires dependency injection into AssistTeacherActivity before the BaseActivity
 * lifecycle runs. onCreate first gets the component from the lazily created
 * ActivityComponentManager. It casts the component to AssistTeacherActivityInjector, injects this
 * activity, and only then continues with the superclass. getDefaultViewModelProviderFactory
 * prefers the Hilt activity factory and falls back to the inherited one.
 */
package com.telveria.ykt.user.ui.assist;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_AssistTeacherActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_AssistTeacherActivity(Function1<? super LayoutInflater, ? extends T> inflater) {
    super(inflater);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so that injected fields are already set when the
    // BaseActivity onCreate runs.
    injectActivity();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Overridable hook that creates the manager; getComponentManager calls it at most once per
   * activity instance.
   */
  protected ActivityComponentManager getHandler() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the second check under componentLock keeps two threads from each creating a
    // manager.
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
   * unsafeCast lets this be passed as AssistTeacherActivity, and the cast requires the component
   * to implement AssistTeacherActivityInjector.
   */
  protected void injectActivity() {
    ((AssistTeacherActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // A null result means no Hilt factory is available for this activity, so the inherited default
    // is returned.
    if (factory != null) {
      return factory;
    } else {
      return super.getDefaultViewModelProviderFactory();    }
  }
}
