/*
 * Dagger factory for AppStateProviderImpl that needs no inputs. getInstance returns the one
 * instance held by a nested holder class, which the JVM initializes on first access. get delegates
 * through createDependency to the static provideDependency.
 */
package com.telveria.ykt.di;

import dagger.internal.Factory;

public final class AppDependencyFactory implements Factory<AppStateProviderImpl> {

  public static AppDependencyFactory getInstance() {

    return AppDependencyHolder.INSTANCE;
  }

  private static final class AppDependencyHolder {
    private static final AppDependencyFactory INSTANCE = new AppDependencyFactory();
  }

  @Override
  public AppStateProviderImpl get() {
    // Each call builds a new AppStateProviderImpl. Only the factory is shared.
    return createDependency();
  }

  public static AppStateProviderImpl provideDependency() {
    return new AppStateProviderImpl();
  }

  public AppStateProviderImpl createDependency() {
    return provideDependency();
  }
}
