/*
 * Dagger Factory that yields a new DictionaryProvide on each get() call through newInstance(). The
 * factory itself is one shared instance, created when create() first loads InstanceHolder.
 */
package com.telveria.ykt.common.db.provide;

import dagger.internal.Factory;

public final class DictionaryProvide_Factory implements Factory<DictionaryProvide> {
  @Override
  public DictionaryProvide get() {
    return newInstance();
  }

  public static DictionaryProvide_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DictionaryProvide newInstance() {
    return new DictionaryProvide();
  }

  private static final class InstanceHolder {
    private static final DictionaryProvide_Factory INSTANCE = new DictionaryProvide_Factory();
  }
}
