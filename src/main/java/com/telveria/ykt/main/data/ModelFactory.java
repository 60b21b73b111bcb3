/*
 * Supplies a new MainLocalDataSource on every get() or provide(), while create() returns one
 * shared factory held in a lazily initialized holder class.
 */
package com.telveria.ykt.main.data;

import dagger.internal.Factory;

public final class ModelFactory implements Factory {
  @Override
  public MainLocalDataSource get() {
    return provide();
  }

  public MainLocalDataSource provide() {
    return newModel();
  }

  public static ModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainLocalDataSource newModel() {
    return new MainLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final ModelFactory INSTANCE = new ModelFactory();
  }
}
