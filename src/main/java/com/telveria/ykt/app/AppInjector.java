/*
 * Declares the single method through which the application component fills an App instance's
 * injected fields.
 */
package com.telveria.ykt.app;

public interface AppInjector {
  void inject(App app);

}
