/*
 * Builds PlaybackProvide objects for Dagger, one new object per get(). create() returns a single
 * factory instance, which the JVM initializes once, on first use of InstanceHolder.
 */
package com.telveria.ykt.common.db.provide;

import dagger.internal.Factory;

public final class PlaybackProvide_Factory implements Factory<PlaybackProvide> {
  @Override
  public PlaybackProvide get() {
    return newInstance();
  }

  public static PlaybackProvide_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackProvide newInstance() {
    return new PlaybackProvide();
  }

  private static final class InstanceHolder {
    private static final PlaybackProvide_Factory INSTANCE = new PlaybackProvide_Factory();
  }
}
