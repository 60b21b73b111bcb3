/*
 * Dagger factory that builds a new EvaluationLauncherImpl on each get call. The factory itself is
 * one lazily created instance held in SingletonHolder.
 */
package com.telveria.ykt.study.di;

import dagger.internal.Factory;

public final class StudyRepositoryFactory implements Factory<EvaluationLauncherImpl> {
  @Override
  public EvaluationLauncherImpl get() {
    return getRepository();
  }

  public EvaluationLauncherImpl getRepository() {
    return createRepository();
  }

  public static StudyRepositoryFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static EvaluationLauncherImpl createRepository() {
    return new EvaluationLauncherImpl();
  }

  /**
   * The holder class loads only on the first getInstance call, which makes creation lazy and
   * thread-safe without locks.
   */
  private static final class SingletonHolder {
    private static final StudyRepositoryFactory INSTANCE = new StudyRepositoryFactory();
  }
}
