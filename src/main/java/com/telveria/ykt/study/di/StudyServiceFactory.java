/*
 * Dagger factory that returns a new DownloadManagerImpl from each get call, with no caching.
 * getInstance returns one shared factory, built lazily through SingletonHolder.
 */
package com.telveria.ykt.study.di;

import dagger.internal.Factory;

public final class StudyServiceFactory implements Factory<DownloadManagerImpl> {
  @Override
  public DownloadManagerImpl get() {
    return getService();
  }

  public DownloadManagerImpl getService() {
    return createService();
  }

  public static StudyServiceFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static DownloadManagerImpl createService() {
    return new DownloadManagerImpl();
  }

  private static final class SingletonHolder {
    private static final StudyServiceFactory INSTANCE = new StudyServiceFactory();
  }
}
