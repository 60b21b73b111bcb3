/*
 * Application base class that owns the Hilt application component and exposes it through
 * GeneratedComponentManager. The component is built by a supplier from AppComponentImpl's builder,
 * with an ApplicationContextModule wrapping this application. In onCreate the component injects
 * this instance as an App through AppInjector, and only then does BaseApplication's own startup
 * run.
 */
package com.telveria.ykt.app;

import com.telveria.ykt.base.app.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBaseApplication extends BaseApplication implements GeneratedComponentManager<Object> {

  /**
   * The manager calls the supplier when the component is first requested and returns that same
   * instance afterwards, so one component serves the whole process.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return AppComponentImpl
              .builder()
              .applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this))
              .build();
        }
      });

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject first.
    ((AppInjector) generatedComponent()).inject((App) UnsafeCasts.unsafeCast(this));
    // Runs after injection, so any code in BaseApplication.onCreate already sees injected fields
    // set; if the running instance is not an App, the cast above throws ClassCastException before
    // this line.
    super.onCreate();
  }
}
