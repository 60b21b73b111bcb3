package com.telveria.ykt.main.data;

import dagger.internal.Factory;

/**
 * Stateless factory shared via create(); each get() or provide() returns a fresh
 * MainRepositoryImpl2.
 */
public final class RepositoryFactory implements Factory {
  @Override
  public MainRepositoryImpl2 get() {
    return provide();
  }

  public MainRepositoryImpl2 provide() {
    return newRepository();
  }

  public static RepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainRepositoryImpl2 newRepository() {
    return new MainRepositoryImpl2();
  }

  /**
   * Lazy holder, so the shared factory exists only once create() is first called.
   */
  private static final class InstanceHolder {
    private static final RepositoryFactory INSTANCE = new RepositoryFactory();
  }
}
