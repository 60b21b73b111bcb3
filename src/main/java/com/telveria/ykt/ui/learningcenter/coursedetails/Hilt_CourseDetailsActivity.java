/*
 * Base activity that injects CourseDetailsActivity through Hilt's activity component and supplies
 * Hilt's default view-model factory. The component manager is created lazily on first use, and
 * generatedComponent delegates to it.
 */
package com.telveria.ykt.ui.learningcenter.coursedetails;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.telveria.ykt.framework.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CourseDetailsActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields are already set when the base
    // class's creation code runs.
    injectActivity();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
   * and the lock ensures only one manager is created.
   */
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

  protected void injectActivity() {
    ((CourseDetailsActivity_GeneratedInjector) generatedComponent()).injectCourseDetailsActivity((CourseDetailsActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to the inherited factory when Hilt supplies none.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
