package com.telveria.ykt.login.data;

import dagger.internal.Factory;

/**
 * Stateless factory; create returns one shared instance, but get creates a new RemoteDataSource2
 * on every call.
 */
public final class RemoteDataSource_Factory implements Factory<RemoteDataSource2> {
  @Override
  public RemoteDataSource2 get() {
    return newInstance();
  }

  public static RemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteDataSource2 newInstance() {
    return new RemoteDataSource2();
  }

  /**
   * The holder idiom defers creation to the first create call, with class initialisation keeping
   * it thread-safe.
   */
  private static final class InstanceHolder {
    private static final RemoteDataSource_Factory INSTANCE = new RemoteDataSource_Factory();
  }
}
