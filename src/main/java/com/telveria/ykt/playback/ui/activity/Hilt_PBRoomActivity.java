/*
 * Base for PBRoomActivity that injects its dependencies before BaseActivity.onCreate runs and
 * supplies its default view model factory. The component manager is created on first use and then
 * kept. inject reaches the component through that manager and casts it to PBRoomActivityInjector.
 */
package com.telveria.ykt.playback.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PBRoomActivity extends BaseActivity implements GeneratedComponentManager<Object> {

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // inject runs before super.onCreate so that injected fields are already set when BaseActivity
    // and the framework run their creation code.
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

  // Thread-safe getter for the component manager.
  protected final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field makes a manager built under componentLock visible
    // to other threads, and the second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects the activity's dependencies.
   */
  protected void inject() {
    ((PBRoomActivityInjector) generatedComponent()).inject((PBRoomActivity) UnsafeCasts.unsafeCast(this));
  }

  /**
   * Uses the Hilt view model factory when one is available.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory hiltProviderFactory =
        DefaultViewModelFactories.getActivityFactory(this);
    return hiltProviderFactory != null
        ? hiltProviderFactory
        : super.getDefaultViewModelProviderFactory();
  }

}
