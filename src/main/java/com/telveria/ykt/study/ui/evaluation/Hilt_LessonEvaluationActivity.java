/*
 * Base for LessonEvaluationActivity that runs Hilt injection at the start of onCreate. It fetches
 * the activity component from a lazily built ActivityComponentManager, casts it to
 * LessonEvaluationActivityInjector and injects the activity, then hands over to BaseActivity's
 * onCreate. The manager is created once under a lock and shared by later calls. Hilt's activity
 * ViewModel factory is preferred when present.
 */
package com.telveria.ykt.study.ui.evaluation;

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

public abstract class Hilt_LessonEvaluationActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_LessonEvaluationActivity(Function1<? super LayoutInflater, ? extends T> bindingDelegate) {
    super(bindingDelegate);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Placed before super.onCreate so the injected fields are ready for anything BaseActivity's
    // onCreate does.
    inject();
    super.onCreate(savedInstanceState);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns a new manager each time. getComponentManager invokes it only while its cached field is
   * still null.
   */
  protected ActivityComponentManager getHandler() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field makes the unlocked read see a complete manager,
    // and the second check under the lock stops a duplicate.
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
   * The unchecked cast assumes this is a LessonEvaluationActivity. The component must implement
   * LessonEvaluationActivityInjector or the cast fails.
   */
  protected void inject() {
    ((LessonEvaluationActivityInjector) generatedComponent()).inject(((LessonEvaluationActivity) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null result from Hilt falls through to the BaseActivity factory.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
