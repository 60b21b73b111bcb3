/*
 * Supplies AssistTeacherProvide to Dagger. get() delegates to newInstance(), so every request
 * yields a fresh object, and create() returns the single factory that InstanceHolder builds
 * lazily.
 */
package com.telveria.ykt.common.db.provide;

import dagger.internal.Factory;

public final class AssistTeacherProvide_Factory implements Factory<AssistTeacherProvide> {
  @Override
  public AssistTeacherProvide get() {
    return newInstance();
  }

  public static AssistTeacherProvide_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssistTeacherProvide newInstance() {
    return new AssistTeacherProvide();
  }

  private static final class InstanceHolder {
    private static final AssistTeacherProvide_Factory INSTANCE = new AssistTeacherProvide_Factory();
  }
}
