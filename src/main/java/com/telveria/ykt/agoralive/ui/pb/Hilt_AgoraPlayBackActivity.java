/*
 * Connects AgoraPlayBackActivity to its Hilt activity component. The first call to
 * getComponentManager builds the manager, and later calls return the same one. inject casts the
 * component to AgoraPlayBackActivityInjector and hands it this activity to fill its fields.
 */
package com.telveria.ykt.agoralive.ui.pb;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telveria.ykt.agoralive.databinding.AgoraActivityAgoraPlayBackBinding;
import com.telveria.ykt.base.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

/**
 * A {@link BaseActivity} that injects AgoraPlayBackActivity before {@code super.onCreate(Bundle)} and
 * supplies the Hilt view model factory.
 */
public abstract class Hilt_AgoraPlayBackActivity extends BaseActivity<AgoraActivityAgoraPlayBackBinding> implements GeneratedComponentManager<Object> {
  /**
   * volatile, so a manager published under the lock is seen complete by threads that read it
   * without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_AgoraPlayBackActivity(Function1<? super LayoutInflater, ? extends AgoraActivityAgoraPlayBackBinding> function) {
    super(function);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Fields are injected first, so they are in place before BaseActivity's onCreate runs.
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
    // Double-checked: once the manager is set, no lock is taken, and the second test inside the
    // lock keeps it to a single creation.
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
    ((AgoraPlayBackActivityInjector) generatedComponent()).inject((AgoraPlayBackActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // When Hilt has no factory for this activity, BaseActivity's default is used instead.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
