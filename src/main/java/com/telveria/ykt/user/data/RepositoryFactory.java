/*
 * Supplies UserLocalDataSource objects to dependency injection, one new object per get(). create()
 * returns a single factory instance from the lazily initialized InstanceHolder.
 */
package com.telveria.ykt.user.data;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<UserLocalDataSource> {
  @Override
  public UserLocalDataSource get() {
    return provideInstance();
  }

  public static RepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public UserLocalDataSource provideInstance() {
    return newInstance();
  }

  public static UserLocalDataSource newInstance() {
    return new UserLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final RepositoryFactory INSTANCE = new RepositoryFactory();
  }
}
