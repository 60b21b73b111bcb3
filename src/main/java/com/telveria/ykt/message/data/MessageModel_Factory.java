/*
 * Supplies RemoteMessageDataSource for Dagger: get() and provide() both return a brand-new
 * instance on each call, and nothing is cached.
 */
package com.telveria.ykt.message.data;

import dagger.internal.Factory;

public final class MessageModel_Factory implements Factory<RemoteMessageDataSource> {
  @Override
  public RemoteMessageDataSource get() {
    return provide();
  }

  public RemoteMessageDataSource provide() {
    return newInstance();
  }

  public static MessageModel_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static RemoteMessageDataSource newInstance() {
    return new RemoteMessageDataSource();
  }

  /**
   * The holder class creates the single shared factory only when getInstance() first touches it.
   */
  private static final class SingletonHolder {
    private static final MessageModel_Factory INSTANCE = new MessageModel_Factory();
  }
}
