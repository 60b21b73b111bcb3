/*
 * Stateless Dagger factory for LiveRepositoryImpl. One shared factory instance is created by the
 * holder class on the first getInstance call, and its get builds a new LiveRepositoryImpl through
 * createSession and provideSession on every call.
 */
package com.telveria.ykt.agoralive.repository;

import dagger.internal.Factory;

public final class LiveSessionFactory implements Factory<LiveRepositoryImpl> {

  public static LiveSessionFactory getInstance() {

    return LiveSessionHolder.INSTANCE;
  }

  private static final class LiveSessionHolder {
    private static final LiveSessionFactory INSTANCE = new LiveSessionFactory();
  }

  @Override
  public LiveRepositoryImpl get() {
    return createSession();
  }

  public static LiveRepositoryImpl provideSession() {
    return new LiveRepositoryImpl();
  }

  public LiveRepositoryImpl createSession() {
    return provideSession();
  }
}
