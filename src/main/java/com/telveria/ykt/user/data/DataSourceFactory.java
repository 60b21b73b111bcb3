package com.telveria.ykt.user.data;

import dagger.internal.Factory;

/**
 * Stateless singleton factory; each get() returns a new UserRepositoryImpl2.
 */
public final class DataSourceFactory implements Factory<UserRepositoryImpl2> {
  @Override
  public UserRepositoryImpl2 get() {
    return provideInstance();
  }

  public static DataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public UserRepositoryImpl2 provideInstance() {
    return newInstance();
  }

  public static UserRepositoryImpl2 newInstance() {
    return new UserRepositoryImpl2();
  }

  /**
   * Lazy holder, so the single factory is created thread-safely on first create().
   */
  private static final class InstanceHolder {
    private static final DataSourceFactory INSTANCE = new DataSourceFactory();
  }
}
