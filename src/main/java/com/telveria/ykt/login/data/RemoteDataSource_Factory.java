package com.telveria.ykt.login.data;

import dagger.internal.Factory;

/**
 * Stateless factory; create returns one shared instance, but get creates a new RemoteDataSource
 * on every call.
 */
public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  @Override
  public RemoteDataSource get() {
    return newInstance();
  }

  public static RemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteDataSource newInstance() {
    return new RemoteDataSource();
  }

  /**
   * The holder idiom defers creation to the first create call, with class initialisation keeping
   * it thread-safe.
   */
  private static final class InstanceHolder {
    private static final RemoteDataSource_Factory INSTANCE = new RemoteDataSource_Factory();
  }
}
