package com.telveria.ykt.login.data;

import dagger.internal.Factory;

/**
 * Stateless factory; create always returns one shared instance, while get builds a new
 * LocalDataSource each time.
 */
public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  @Override
  public LocalDataSource get() {
    return newInstance();
  }

  public static LocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalDataSource newInstance() {
    return new LocalDataSource();
  }

  /**
   * Holder class makes the shared instance lazily and thread-safely on first use of create.
   */
  private static final class InstanceHolder {
    private static final LocalDataSource_Factory INSTANCE = new LocalDataSource_Factory();
  }
}
