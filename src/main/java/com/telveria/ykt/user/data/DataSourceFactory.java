/*
 * Supplies UserRemoteDataSource objects to dependency injection. get() goes through
 * provideInstance() to newInstance(), which calls the no-argument constructor, and newInstance()
 * can also be called without any factory.
 */
package com.telveria.ykt.user.data;

import dagger.internal.Factory;

/**
 * Stateless singleton factory; each get() returns a new UserRemoteDataSource.
 */
public final class DataSourceFactory implements Factory<UserRemoteDataSource> {
  @Override
  public UserRemoteDataSource get() {
    return provideInstance();
  }

  public static DataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public UserRemoteDataSource provideInstance() {
    return newInstance();
  }

  public static UserRemoteDataSource newInstance() {
    return new UserRemoteDataSource();
  }

  /**
   * Class initialization sets INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DataSourceFactory INSTANCE = new DataSourceFactory();
  }
}
