package com.telveria.ykt.main.data;

import dagger.internal.Factory;

/**
 * Stateless factory shared via create(); each get() or provide() returns a fresh
 * MainRemoteDataSource.
 */
public final class RepositoryFactory implements Factory {
  @Override
  public MainRemoteDataSource get() {
    return provide();
  }

  public MainRemoteDataSource provide() {
    return newRepository();
  }

  public static RepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainRemoteDataSource newRepository() {
    return new MainRemoteDataSource();
  }

  /**
   * Lazy holder, so the shared factory exists only once create() is first called.
   */
  private static final class InstanceHolder {
    private static final RepositoryFactory INSTANCE = new RepositoryFactory();
  }
}
