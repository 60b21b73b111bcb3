/*
 * Dagger Factory for TeacherProvide. get() and newInstance() both return a new object on each
 * call, and create() returns the one lazily created factory held in InstanceHolder.
 */
package com.telveria.ykt.common.db.provide;

import dagger.internal.Factory;

public final class TeacherProvide_Factory implements Factory<TeacherProvide> {
  @Override
  public TeacherProvide get() {
    return newInstance();
  }

  public static TeacherProvide_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeacherProvide newInstance() {
    return new TeacherProvide();
  }

  private static final class InstanceHolder {
    private static final TeacherProvide_Factory INSTANCE = new TeacherProvide_Factory();
  }
}
