package com.telveria.ykt.di;

import dagger.a.g;

public final class AppDependencyFactory implements g<AppDependency> {

  public static AppDependencyFactory getInstance() {

    return AppDependencyHolder.INSTANCE;
  }

  /**
   * The holder defers building INSTANCE until getInstance first runs, and class initialization
   * makes that thread-safe.
   */
  private static final class AppDependencyHolder {
    private static final AppDependencyFactory INSTANCE = new AppDependencyFactory();
  }

  @Override
  public AppDependency get() {
    // Each call builds a new AppDependency. Only the factory is shared.
    return createDependency();
  }

  public static AppDependency provideDependency() {
    return new AppDependency();
  }

  public AppDependency createDependency() {
    return provideDependency();
  }
}
